/*
 * Cancel handler that removes a queued node from its lock-free list on cancellation, whatever the
 * cause.
 */
package app.coroutines;

import kotlin.Unit;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemoveOnCancel extends CancelHandler {
    public final LockFreeLinkedListNode node;

    public RemoveOnCancel(LockFreeLinkedListNode queuedNode) {
        this.node = queuedNode;
    }

    @Override
    public final void onCancellation(Throwable th) {
        this.node.remove();
    }

    /**
     * Function form of onCancellation; it returns Unit after the removal.
     */
    @Override
    public final Unit invoke(Throwable th) {
        onCancellation(th);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "RemoveOnCancel[" + this.node + "]";
    }
}
