/*
 * Creates an active Job attached to the given parent. At construction it records whether any
 * ancestor reachable through ChildNode handles reports an active parent. hasActiveParent returns
 * that stored answer. tryHandleException always refuses, while handlesException reports true.
 */
package app.coroutines;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

public final class CompletionCheck extends JobSupport {
    /**
     * Fixed in the constructor; later changes among the ancestors do not update it.
     */
    public final boolean activeParent;

    public CompletionCheck(Job job) {
        super(true);
        boolean z = true;
        initParentJob(job);
        // Walk up the parent chain looking for an ancestor that has an active parent.
        ChildHandle parentHandle = getNextNode();
        ChildNode childNode = parentHandle instanceof ChildNode ? (ChildNode) parentHandle : null;
        if (childNode != null) {
            JobSupport parent = (JobSupport) childNode.job;
            if (parent != null) {
                do {
                    if (parent.hasActiveParent()) {
                        this.activeParent = z;
                        return;
                    }
                    ChildHandle nextHandle = parent.getNextNode();
                    ChildNode nextNode = nextHandle instanceof ChildNode ? (ChildNode) nextHandle : null;
                    // The walk stops at the first handle that is not a ChildNode, leaving
                    // activeParent false.
                    if (nextNode == null) {
                        break;
                    }
                    parent = (JobSupport) nextNode.job;
                } while (parent != null);
            }
        }
        z = false;
        this.activeParent = z;
    }

    @Override
    public final boolean tryHandleException(Throwable th) {
        return false;
    }

    @Override
    public final boolean hasActiveParent() {
        return this.activeParent;
    }

    @Override
    public final boolean handlesException() {
        return true;
    }
}
