// Stub: the older kotlinx-coroutines parent link node that CompletionCheck walks: job is the parent.
package app.coroutines;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

public final class ChildNode implements ChildHandle {
    public final Job job;

    public ChildNode(Job job) {
        this.job = job;
    }

    /**
     * dispose and childCancelled do nothing here. kotlinx's ChildHandleNode unlinks itself on
     * dispose and passes childCancelled on to the parent job.
     */
    @Override
    public void dispose() {
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public Job getParent() {
        return this.job;
    }
}
