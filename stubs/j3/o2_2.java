// Stub: stand-in for the shrunk, unserved measurement-library class whose list BindingUtils' merged library code reads.
package j3;

import java.util.ArrayList;
import java.util.List;

public final class o2_2 {
    public static final List a = new ArrayList();

    private o2_2() {
    }
}
