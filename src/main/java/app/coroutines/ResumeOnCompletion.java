/*
 * Job completion node that resumes a waiting continuation with Unit once the job completes.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class ResumeOnCompletion extends JobNode<Job> {
    public final Continuation<Unit> continuation;

    public ResumeOnCompletion(Job job, CancellableContinuation resumableContinuation) {
        super(job);
        this.continuation = resumableContinuation;
    }

    @Override
    public final Unit invoke(Throwable th) {
        onCompletion(th);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "ResumeOnCompletion[" + this.continuation + "]";
    }

    /**
     * Resumes normally whatever the cause, so the waiting continuation is not told whether the job
     * failed or was cancelled.
     */
    @Override
    public final void onCompletion(Throwable th) {
        Unit unit = Unit.INSTANCE;
        continuation.resumeWith(unit);
    }
}
