// Stub: stand-in for the shrunk, unserved measurement-library log channel that BindingUtils' merged database checks write
// to; it writes to the Android log under the tag "FA".
package j3;

import android.util.Log;

public final class z2_2 {
    public final int level;

    public z2_2(int level) {
        this.level = level;
    }

    public void b(String message) {
        Log.println(level, "FA", message);
    }

    public void c(Object arg, String message) {
        Log.println(level, "FA", message + ", " + arg);
    }

    public void d(Object arg1, Object arg2, String message) {
        Log.println(level, "FA", message + ", " + arg1 + ", " + arg2);
    }
}
