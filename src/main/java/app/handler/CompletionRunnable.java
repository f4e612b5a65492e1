/*
 * Resumes a suspended coroutine with Unit when run, directly on the current thread when the target
 * dispatcher is the continuation's own, instead of dispatching again.
 */
package app.handler;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CompletionRunnable implements Runnable {
   public final CancellableContinuation continuation;
   public final HandlerContext target;

   public CompletionRunnable(HandlerContext target, CancellableContinuationImpl continuation) {
      this.target = target;
      this.continuation = continuation;
   }

   @Override
   public final void run() {
      // Unit is the only value passed, so the continuation never receives another result.
      this.continuation.resumeUndispatched(this.target, Unit.INSTANCE);
   }
}
