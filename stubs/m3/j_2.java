// Stub: stand-in for the shrunk, unserved task-library Tasks helper that BindingUtils' merged library code calls: b gives
// a completed task holding the result.
package m3;

public final class j_2 {
    private j_2() {
    }

    public static g_2 b(Object result) {
        return new g_2(result);
    }
}
