// Stub: a small working replacement for the old kotlinx-coroutines CommonPool (gone from the served 1.9.0):
// a dispatcher that runs every block on the shared ForkJoinPool.
package app.coroutines;

import java.util.concurrent.ForkJoinPool;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SharedPoolDispatcher extends CoroutineDispatcher {
    public static final SharedPoolDispatcher INSTANCE = new SharedPoolDispatcher();

    private SharedPoolDispatcher() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        ForkJoinPool.commonPool().execute(block);
    }

    @Override
    public String toString() {
        return "CommonPool";
    }
}
