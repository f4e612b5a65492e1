package app.coroutines;

import app.channel.QueuedNode;
import kotlin.Unit;

/**
 * A cancel handler that acts on the node it was given.
 */
public final class RemoveOnCancel extends CancelHandlerBase {
    public final kotlinx.coroutines.internal.e_2 node;

    public RemoveOnCancel(QueuedNode queuedNode) {
        this.node = queuedNode;
    }

    @Override
    public final void onCancellation(Throwable th) {
        // The cause is ignored, so the same action runs for any cancellation.
        this.node.t();
    }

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
