// Stub: stand-in for the shrunk, unserved measurement-library database helper whose log channels BindingUtils' merged
// database checks use: n warns, k reports errors.
package j3;

import android.util.Log;

public class b3_2 {
    public final z2_2 n = new z2_2(Log.WARN);
    public final z2_2 k = new z2_2(Log.ERROR);
}
