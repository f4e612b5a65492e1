/*
 * Serves as the base of a coroutine that is both the Job and the completion continuation of its
 * own body. start links the parent Job found in parentContext, then launches the suspend block in
 * the chosen mode. The block's result or failure comes back through resumeWith, which asks
 * makeCompleting to settle the Job state and then calls afterCompletion. onCompletionInternal
 * routes a CompletedExceptionally to onCancelled and any other value to onSuccess; both are empty
 * hooks for subclasses.
 */
package app.coroutines;

import app.collage.canvas.CanvasUtils;
import app.collage.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.functions.SuspendBlock;
import app.lang.Result;
import kotlin.Unit;
import app.runtime.ContinuationHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class AbstractCoroutine<T> extends JobSupport implements Continuation<T>, CoroutineScope {
    /**
     * The parent context with this coroutine added, returned by both getContext and
     * getCoroutineContext, so the body runs with this coroutine in its context.
     */
    public final CoroutineContext context;
    public final CoroutineContext parentContext;

    public AbstractCoroutine(CoroutineContext coroutineContext, boolean z) {
        super(z);
        this.parentContext = coroutineContext;
        this.context = coroutineContext.plus(this);
    }

    /**
     * resumeWith calls this with the settled state; the default passes it to resume, and
     * subclasses may override it.
     */
    public void afterCompletion(Object obj) {
        resume(obj);
    }

    @Override
    public final String nameString() {
        // For a StandaloneCoroutine this yields "StandaloneCoroutine was cancelled".
        return getClass().getSimpleName().concat(" was cancelled");
    }

    public void onCancelled(Throwable th, boolean z) {
    }

    @Override
    public final void onCompletionInternal(Object obj) {
        boolean z = obj instanceof CompletedExceptionally;
        if (z) {
            CompletedExceptionally completedExceptionally = z ? (CompletedExceptionally) obj : null;
            // Passes the cause unchanged together with whether it was already marked handled.
            onCancelled(completedExceptionally != null ? completedExceptionally.cause : null, completedExceptionally != null ? completedExceptionally.isHandled() : false);
        } else {
            onSuccess((T) obj);
        }
    }

    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    /**
     * Mode i: 0 throws and 1 dispatches cancellably. 2 does nothing and 3 resumes directly. 4 runs
     * the block inline, and anything higher throws NoWhenBranchMatchedException. For example, i = 4
     * gives i2 = 3.
     */
    public final void start(int i, AbstractCoroutine abstractCoroutine, SuspendBlock suspendBlock) {
        // The parent Job is linked before any mode runs, so even the lazy mode returns with the
        // parent already set.
        initParentJob(this.parentContext.get(Job.Key));
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        if (i2 == 0) {
            try {
                // Any throw while creating or dispatching the body completes this coroutine with
                // that failure instead of escaping start.
                CanvasUtils.startCancellable(AppUtils.interceptContinuation(AppUtils.createCoroutine(abstractCoroutine, this, suspendBlock)), Unit.INSTANCE, null);
                return;
            } catch (Throwable th) {
                resumeWith(AppUtils.failure(th));
                return;
            }
        }
        // Lazy start: nothing to run until the coroutine is started explicitly.
        if (i2 == 1) {
            return;
        }
        if (i2 == 2) {
            // Resumes the intercepted continuation directly with Unit, without going through
            // startCancellable.
            AppUtils.interceptContinuation(AppUtils.createCoroutine(abstractCoroutine, this, suspendBlock)).resumeWith(Unit.INSTANCE);
            return;
        }
        if (i2 != 3) {
            throw new NoWhenBranchMatchedException();
        }
        Object obj;
        try {
            CoroutineContext coroutineContext = this.context;
            // The coroutine's thread context is in place only around the block call, and the
            // finally restores it even when the block throws.
            Object oldState = ThreadContextKt.updateThreadContext(coroutineContext, null);
            try {
                // Checks that the block takes two arguments, the receiver and the completion,
                // before invoking it inline on the current thread.
                ContinuationHelper.requireArity(2, suspendBlock);
                obj = suspendBlock.invoke(abstractCoroutine, this);
            } finally {
                ThreadContextKt.restoreThreadContext(coroutineContext, oldState);
            }
        } catch (Throwable th2) {
            resumeWith(AppUtils.failure(th2));
            return;
        }
        // A suspended block resumes this coroutine later through resumeWith; only an immediate
        // result is passed on here.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return;
        }
        resumeWith(obj);
    }

    @Override
    public final void handleException(NoWhenBranchMatchedException exception) {
        CanvasUtils.handleCoroutineException(this.context, exception);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void onStartInternal() {
        onStart();
    }

    @Override
    public final void resumeWith(Object obj) {
        // A failed Result becomes CompletedExceptionally with handled set to false, so
        // onCompletionInternal later routes it to onCancelled.
        Throwable exception = Result.exceptionOrNull(obj);
        if (exception != null) {
            obj = new CompletedExceptionally(exception, false);
        }
        Object makeCompleting = makeCompleting(obj);
        // COMPLETING_MARKER means the state is not settled yet, so afterCompletion is not called
        // at this point.
        if (makeCompleting == CanvasUtils.COMPLETING_MARKER) {
            return;
        }
        afterCompletion(makeCompleting);
    }

    @Override
    public final String stateString() {
        boolean z = DebugKt.ENABLED;
        return super.stateString();
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
