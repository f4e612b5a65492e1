/*
 * Adapter that unboxes a permission result to a boolean and passes it on to the save callback,
 * returning Unit.
 */
package app.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda implements Function1 {
   public final Function1<Boolean, Unit> callback;

   public PermissionResultHandler(SaveThumbnailCallback callback) {
      super(1);
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object result) {
      // A null result would fail here when unboxed.
      boolean granted = (Boolean) result;
      this.callback.invoke(granted);
      return Unit.INSTANCE;
   }
}
