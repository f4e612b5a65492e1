// Stub: the older kotlinx-coroutines CompletedExceptionally state that AbstractCoroutine reads (the
// served one has getHandled(), not isHandled()): a job's exceptional final state.
package app.coroutines;

public class CompletedExceptionally {
    public final Throwable cause;
    /**
     * Fixed at construction: there is no makeHandled, which in kotlinx flips this flag from false
     * to true once.
     */
    private volatile boolean handled;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }

    public final boolean isHandled() {
        return this.handled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + this.cause + "]";
    }
}
