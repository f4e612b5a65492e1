package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public final class Dispatchers {
    /**
     * Chosen once, at class load, from DebugKt.getDEBUG().
     */
    public static final CoroutineDispatcher defaultDispatcher = DebugKt.getDEBUG() ? DefaultScheduler.INSTANCE : SharedPoolDispatcher.INSTANCE;
    public static final CoroutineDispatcher IO;

    static {
        int i = TasksKt.CORE_POOL_SIZE;
        // Dereferences the field so that a null one fails before IO is assigned.
        DefaultScheduler.INSTANCE.getClass();
        IO = DefaultIoScheduler.INSTANCE;
    }
}
