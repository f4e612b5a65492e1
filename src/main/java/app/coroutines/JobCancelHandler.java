package app.coroutines;

/**
 * A cancel handler that also counts as a PendingState.
 */
public abstract class JobCancelHandler extends CancelHandler implements PendingState {
}
