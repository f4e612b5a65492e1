package app.coroutines;

import kotlinx.coroutines.NotCompleted;

/**
 * A cancel handler that also counts as a NotCompleted state.
 */
public abstract class JobCancelHandler extends CancelHandler implements NotCompleted {
}
