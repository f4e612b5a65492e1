// Stub: stand-in for the shrunk, unserved measurement-library log whose channels BindingUtils' merged database checks
// use: warn warns, error reports errors.
package app.measurement;

import android.util.Log;

public class MeasurementLog {
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel error = new LogChannel(Log.ERROR);
}
