package app.coroutines;

/**
 * A shared handle that does nothing. dispose() is empty and childCancelled() always returns false.
 */
public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
