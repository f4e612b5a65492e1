package app.collage.tasks;

import functions.SingleArgFunction;
import internal.LambdaBase;
import kotlin.Unit;

/**
 * Passes a permission answer on to PermissionDialogHandler. The result must be a non-null Boolean,
 * since unboxing null throws.
 */
public final class PermissionCallback extends LambdaBase implements SingleArgFunction {
    public final SingleArgFunction<Boolean, Unit> delegate;

    public PermissionCallback(PermissionDialogHandler permissionDialogHandler) {
        super(1);
        this.delegate = permissionDialogHandler;
    }

    @Override
    public final Object invoke(Object result) {
        boolean granted = (Boolean) result;
        this.delegate.invoke(granted);
        return Unit.INSTANCE;
    }
}
