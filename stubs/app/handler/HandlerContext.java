// Stub: a small working replacement for kotlinx-coroutines-android's HandlerContext (internal there, its
// handler private): a main dispatcher that posts to a Handler, with the handler readable by
// CompletionRunnable / RemoveCallbackAction.
package app.handler;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class HandlerContext extends HandlerDispatcher {
    public final Handler handler;
    private final boolean invokeImmediately;
    private HandlerContext immediate;

    public HandlerContext(Handler handler) {
        this(handler, false);
    }

    private HandlerContext(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        if (invokeImmediately) {
            return this;
        }
        if (immediate == null) {
            immediate = new HandlerContext(handler, true);
        }
        return immediate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // kotlinx-coroutines-android cancels the coroutine and runs the block on Dispatchers.IO
        // when post returns false, but this stub ignores a refused post.
        handler.post(block);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        CompletionRunnable task = new CompletionRunnable(this, (CancellableContinuationImpl) continuation);
        // A refused postDelayed is ignored here too, as it is in invokeOnTimeout.
        handler.postDelayed(task, Math.min(timeMillis, 4611686018427387903L));
        continuation.invokeOnCancellation(new RemoveCallbackAction(this, task));
    }

    @Override
    public Object delay(long time, Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        handler.postDelayed(block, Math.min(timeMillis, 4611686018427387903L));
        return () -> handler.removeCallbacks(block);
    }

    @Override
    public String toString() {
        String name = handler.toString();
        return invokeImmediately ? name + ".immediate" : name;
    }
}
