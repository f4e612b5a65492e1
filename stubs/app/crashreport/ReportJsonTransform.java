// Stub: stand-in for the shrunk, unserved crash-report JSON transform that BindingUtils' merged library code names: its
// encoder field and the parser interface BindingUtils implements.
package app.crashreport;

import android.util.JsonReader;

import app.encoding.DataEncoder;

import java.io.IOException;

public final class ReportJsonTransform {
    public static final DataEncoder REPORT_JSON_ENCODER = new DataEncoder();

    private ReportJsonTransform() {
    }

    public interface ObjectParser {
        Object parse(JsonReader jsonReader) throws IOException;
    }
}
