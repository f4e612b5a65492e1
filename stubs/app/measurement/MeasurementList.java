// Stub: stand-in for the shrunk, unserved measurement-library class whose list BindingUtils' merged library code reads.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementList {
    public static final List ITEMS = new ArrayList();

    private MeasurementList() {
    }
}
