package app.coroutines;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

/**
 * A shared handle that does nothing. dispose() is empty, childCancelled() always returns false and
 * it has no parent.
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
    public final Job getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
