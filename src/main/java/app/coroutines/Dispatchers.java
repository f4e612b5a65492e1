package app.coroutines;

public final class Dispatchers {
    /**
     * Chosen once, at class load, from DebugKt.ENABLED.
     */
    public static final CoroutineDispatcher defaultDispatcher = DebugKt.ENABLED ? kotlinx.coroutines.scheduling.b.i : SharedPoolDispatcher.INSTANCE;
    public static final kotlinx.coroutines.scheduling.e_2 ioDispatcher;

    static {
        int i = DispatcherDefaults.DEFAULT_VALUE;
        // Dereferences the field so that a null one fails before ioDispatcher is assigned.
        kotlinx.coroutines.scheduling.b.i.getClass();
        ioDispatcher = kotlinx.coroutines.scheduling.b.h;
    }
}
