// Stub: the shrunk kotlinx ThreadContext functions AbstractCoroutine calls around an undispatched
// start: c = updateThreadContext, a = restoreThreadContext.
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

public final class o_2 {
    private o_2() {
    }

    public static Object c(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void a(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
