/*
 * Wraps a Boolean-taking function so it can be passed as a permission callback: it unboxes the
 * result, forwards it to the wrapped handler and returns Unit.
 */
package app.collage.freestyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PermissionResultCallback extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;

    public PermissionResultCallback(ThumbnailPermissionHandler permissionHandler) {
        super(1);
        callback = permissionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument would throw NullPointerException when it is unboxed.
        boolean granted = (Boolean) obj;
        callback.invoke(granted);
        return Unit.INSTANCE;
    }
}
