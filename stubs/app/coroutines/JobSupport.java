// Stub: a small working stand-in for the older kotlinx-coroutines JobSupport that the tree's copies
// AbstractCoroutine, StandaloneCoroutine, CompletionCheck, JobNode and ResumeOnCompletion extend or
// read. The served kotlinx 1.9 JobSupport keeps these members internal or has dropped them, and
// nothing outside app.coroutines uses the copies. It keeps one state (an EmptyState while
// incomplete, the completed value after) and the parent link, and completes at once: it has no
// children to wait for.
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

public abstract class JobSupport implements CoroutineContext.Element {
    public static final CoroutineContext.Key<JobSupport> KEY = new CoroutineContext.Key<JobSupport>() {
    };
    public static final AtomicReferenceFieldUpdater<JobSupport, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "state");

    public volatile Object state;
    public ChildHandle parentHandle;

    public JobSupport(boolean active) {
        this.state = active ? JobStatesKt.EMPTY_ACTIVE : new EmptyState(false);
    }

    public final void initParentJob(Job parent) {
        // Only wraps the parent in a ChildNode. kotlinx's initParentJob also starts the parent and
        // attaches this job to it as a child.
        this.parentHandle = parent == null ? NonDisposableHandle.INSTANCE : new ChildNode(parent);
    }

    public final ChildHandle getNextNode() {
        return this.parentHandle;
    }

    public boolean isActive() {
        Object state = this.state;
        return state instanceof EmptyState ? ((EmptyState) state).active : state instanceof Incomplete && ((Incomplete) state).isActive();
    }

    public final boolean isIncomplete() {
        Object state = this.state;
        return state instanceof EmptyState || state instanceof Incomplete;
    }

    /**
     * Completes the job with proposedUpdate and returns it as the final state.
     */
    public final Object makeCompleting(Object proposedUpdate) {
        if (!isIncomplete()) {
            throw new IllegalStateException("Job " + this + " is already complete or completing");
        }
        // Sets the state in one plain write and notifies nothing. kotlinx's JobSupport waits for
        // children, notifies completion handlers and tries cancelParent before handleJobException.
        // Here handleJobException runs for every CompletedExceptionally.
        this.state = proposedUpdate;
        if (proposedUpdate instanceof CompletedExceptionally) {
            handleJobException(((CompletedExceptionally) proposedUpdate).cause);
        }
        onCompletionInternal(proposedUpdate);
        return proposedUpdate;
    }

    public String nameString() {
        return getClass().getSimpleName();
    }

    public String stateString() {
        return isIncomplete() ? (isActive() ? "Active" : "New") : (this.state instanceof CompletedExceptionally ? "Cancelled" : "Completed");
    }

    public void onStartInternal() {
    }

    public void onCompletionInternal(Object state) {
    }

    /**
     * The base hook AbstractCoroutine.afterCompletion forwards to; a plain job does nothing more.
     */
    public void resume(Object state) {
    }

    public void handleException(NoWhenBranchMatchedException exception) {
        throw exception;
    }

    public boolean handleJobException(Throwable exception) {
        return false;
    }

    public boolean hasActiveParent() {
        return false;
    }

    public boolean tryHandleException(Throwable exception) {
        return false;
    }

    public boolean handlesException() {
        return true;
    }

    @Override
    public String toString() {
        return nameString() + "{" + stateString() + "}";
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return KEY;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
