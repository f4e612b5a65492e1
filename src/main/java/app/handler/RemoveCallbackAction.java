/*
 * Function object that, when invoked with any cause, removes a queued task from the host's handler
 * so a pending post is dropped.
 */
package app.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveCallbackAction extends Lambda implements Function1 {
   public final HandlerContext host;
   public final Runnable task;

   public RemoveCallbackAction(HandlerContext host, CompletionRunnable task) {
      super(1);
      this.host = host;
      this.task = task;
   }

   @Override
   public final Object invoke(Object cause) {
      // The cause is ignored, and removing a task that is not queued does nothing.
      this.host.handler.removeCallbacks(this.task);
      return Unit.INSTANCE;
   }
}
