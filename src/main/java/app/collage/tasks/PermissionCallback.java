/*
 * Adapts the permission result to a one-argument Kotlin function. invoke unboxes the Boolean,
 * forwards it to the wrapped PermissionDialogHandler and returns Unit.
 */
package app.collage.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionCallback extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> delegate;

    public PermissionCallback(PermissionDialogHandler permissionDialogHandler) {
        super(1);
        this.delegate = permissionDialogHandler;
    }

    @Override
    public final Object invoke(Object result) {
        // A null result fails on unboxing, and a result that is not a Boolean fails on the cast.
        boolean granted = (Boolean) result;
        this.delegate.invoke(granted);
        return Unit.INSTANCE;
    }
}
