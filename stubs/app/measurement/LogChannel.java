// Stub: stand-in for the shrunk, unserved measurement-library log channel that BindingUtils' merged database checks write
// to; it writes to the Android log under the tag "FA".
package app.measurement;

import android.util.Log;

public final class LogChannel {
    public final int level;

    public LogChannel(int level) {
        this.level = level;
    }

    public void log(String message) {
        Log.println(level, "FA", message);
    }

    public void log(Object arg, String message) {
        Log.println(level, "FA", message + ", " + arg);
    }

    public void log(Object arg1, Object arg2, String message) {
        Log.println(level, "FA", message + ", " + arg1 + ", " + arg2);
    }
}
