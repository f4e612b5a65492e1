// Stub: the older kotlinx-coroutines debug flag AbstractCoroutine reads, taken from the served
// kotlinx DebugKt.
package app.coroutines;

public final class DebugKt {
    public static final boolean ENABLED = kotlinx.coroutines.DebugKt.getDEBUG();

    private DebugKt() {
    }
}
