// Stub: stand-in for the shrunk, unserved crash-report JSON transform that BindingUtils' merged library code names: its
// encoder field and the parser interface BindingUtils implements.
package d5;

import android.util.JsonReader;

import java.io.IOException;

public final class e_2 {
    public static final o5.d_2 a = new o5.d_2();

    private e_2() {
    }

    public interface a_2 {
        Object d(JsonReader jsonReader) throws IOException;
    }
}
