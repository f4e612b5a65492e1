package app.collage.freestyle;


import com.velnonor.jallario.screen.free_style.FreeStyleActivity;

import kotlinx.coroutines.Dispatchers;
import app.collage.canvas.CanvasUtils;
import dialog.AlertDialogBuilder;
import kotlin.jvm.functions.Function1;
import app.collage.layout.BindingUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ThumbnailPermissionHandler extends Lambda implements Function1 {
    public final FreeStyleActivity activity;

    public ThumbnailPermissionHandler(FreeStyleActivity freeStyleActivity) {
        super(1);
        this.activity = freeStyleActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // On grant, the save runs on the IO dispatcher in the activity's lifecycle scope, so it is
        // cancelled when the activity is destroyed.
        if (((Boolean) obj).booleanValue()) {
            CanvasUtils.launch(BindingUtils.getLifecycleScope(this.activity), Dispatchers.getIO(), 0, new SaveBitmapCoroutine(this.activity, null), 2);
        } else {
            // On denial, only an explanatory alert is shown. Its OK button has no listener and
            // just dismisses the alert.
            AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
            builder.setTitle("Permission error.");
            builder.setMessage("Without storage permission its not possible to save thumbnail in storage.");
            builder.setPositiveButton("OK", null);
            builder.create().show();
        }
        return Unit.INSTANCE;
    }
}
