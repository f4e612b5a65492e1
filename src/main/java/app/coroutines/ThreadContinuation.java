/*
 * Event loop bound to the thread passed to its constructor, which getThread returns.
 */
package app.coroutines;

import kotlinx.coroutines.EventLoopImplBase;

public final class ThreadContinuation extends EventLoopImplBase {
    public final Thread thread;

    public ThreadContinuation(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
