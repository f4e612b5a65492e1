/*
 * Cancel handler that disposes the wrapped handle when cancellation happens, whatever the cause.
 */
package app.coroutines;

import kotlin.Unit;

public final class DisposeOnCancel extends JobCancelHandler {
    public final DisposableHandle handle;

    public DisposeOnCancel(DisposableHandle disposableHandle) {
        this.handle = disposableHandle;
    }

    @Override
    public final void onCancellation(Throwable th) {
        handle.dispose();
    }

    @Override
    public final Unit invoke(Throwable th) {
        // Calling the handler as a function runs the same disposal and returns Unit.
        onCancellation(th);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "DisposeOnCancel[" + this.handle + "]";
    }
}
