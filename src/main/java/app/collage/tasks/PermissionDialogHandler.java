/*
 * Acts on the storage permission result. When permission is granted it launches saveCollage as a
 * coroutine in the activity's lifecycle scope on the IO dispatcher. When it is denied it shows a
 * one-button alert saying the save is not possible.
 */
package app.collage.tasks;

import androidx.appcompat.app.AlertDialog;

import com.velnonor.jallario.screen.editor.EditorActivity;

import app.collage.canvas.CanvasUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import app.collage.layout.BindingUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PermissionDialogHandler extends Lambda implements Function1 {
    public final EditorActivity activity;

    public PermissionDialogHandler(EditorActivity editorActivity) {
        super(1);
        this.activity = editorActivity;
    }

    @Override
    public final Object invoke(Object result) {
        boolean granted = (Boolean) result;
        EditorActivity editorActivity = this.activity;
        if (granted) {
            // The save work is given Dispatchers.IO, so it runs off the main thread.
            CanvasUtils.launch(BindingUtils.getLifecycleScope(editorActivity), Dispatchers.getIO(), 0, (scope, continuation) -> SaveCollageCoroutineKt.saveCollage(editorActivity, continuation), 2);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(editorActivity);
            builder.setTitle("Permission error.");
            builder.setMessage("Without storage permission its not possible to save thumbnail in storage.");
            // Because the listener is null, pressing OK only dismisses the dialog.
            builder.setPositiveButton("OK", null);
            builder.create().show();
        }
        return Unit.INSTANCE;
    }
}
