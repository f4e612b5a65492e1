/*
 * Handles clicks on editor controls, where the action code fixed at construction decides what one
 * click does. Code 0 returns the editor to its main canvas look, and any other code outside 0 to 4
 * does the same and also turns the current drawing into a sticker. Code 1 asks for storage
 * permission and hands the answer through PermissionCallback to a PermissionDialogHandler. Code 2
 * opens the background sheet, code 3 opens the effect sheet, and code 4 shows the drawing layer
 * with its tool fragment.
 */
package app.collage.tasks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import com.velnonor.jallario.collage_base.features.JallaRio;
import com.velnonor.jallario.screen.editor.EditorActivity;
import com.photo_lab.collage_maker.R;

import androidx.core.content.ContextCompat;
import app.editor.DrawableSticker;
import app.collage.layout.BindingUtils;
import app.collage.util.AppUtils;

public final class BottomBarClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 each have their own case, and every other value, including negative ones, runs
     * the default branch.
     */
    public final int action;
    public final EditorActivity activity;

    public BottomBarClickListener(EditorActivity editorActivity, int action) {
        this.action = action;
        this.activity = editorActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EditorActivity editorActivity = this.activity;
        switch (action) {
            case 0:
                editorActivity.getBinding().constraintLayout.setBackgroundColor(ContextCompat.getColor(editorActivity.getApplicationContext(), R.color.canvasColorMain));
                editorActivity.getBinding().drawLayout.setVisibility(View.GONE);
                editorActivity.getBinding().textDoodle.setVisibility(View.VISIBLE);
                editorActivity.getBinding().bottomMenu.setVisibility(View.VISIBLE);
                editorActivity.getBinding().toolPanel.setVisibility(View.GONE);
                return;
            case 1: {
                PermissionDialogHandler permissionDialogHandler = new PermissionDialogHandler(editorActivity);
                // PermissionCallback unboxes the Boolean result and passes it to the handler. A
                // grant there launches the collage save, and a denial shows an alert.
                BindingUtils.requestStoragePermissions(editorActivity, new PermissionCallback(permissionDialogHandler));
                return;
            }
            case 2: {
                editorActivity.resetToolViews();
                Bundle bundle = new Bundle();
                // The arguments are set before show() so that they are in place when the sheet is
                // created.
                bundle.putBoolean("size", true);
                editorActivity.backgroundBottomSheetFragment.setArguments(bundle);
                editorActivity.backgroundBottomSheetFragment.show(editorActivity.getSupportFragmentManager(), "BGBottomSheet");
                return;
            }
            case 3:
                editorActivity.resetToolViews();
                editorActivity.effectFragment.show(editorActivity.getSupportFragmentManager(), "exampleBottomSheet");
                return;
            case 4:
                editorActivity.resetToolViews();
                editorActivity.getBinding().drawLayout.setVisibility(View.VISIBLE);
                editorActivity.showFeatureFragment(editorActivity.drawDetailsFragment);
                return;
            default: {
                String stickerPath = null;
                // This is the same view reset as case 0, after which the drawing is kept as a
                // sticker.
                editorActivity.getBinding().constraintLayout.setBackgroundColor(ContextCompat.getColor(editorActivity.getApplicationContext(), R.color.canvasColorMain));
                editorActivity.getBinding().drawLayout.setVisibility(View.GONE);
                editorActivity.getBinding().textDoodle.setVisibility(View.VISIBLE);
                editorActivity.getBinding().bottomMenu.setVisibility(View.VISIBLE);
                editorActivity.getBinding().toolPanel.setVisibility(View.GONE);
                // CollageEventListener.onStickerDeselected writes "null" back to this same setting
                // when the selection ends.
                editorActivity.getDefaultSharedPref().saveStickerType("Drawable Sticker");
                // Turn the finished drawing into a sticker and remember where it was saved
                Bitmap drawViewBitmap = editorActivity.getBinding().jallaRioId.getDrawViewBitmap();
                // The BitmapDrawable and the sticker are built and added even when
                // getDrawViewBitmap returns null. Only the cache save further down is skipped in
                // that case.
                BitmapDrawable drawable = new BitmapDrawable(editorActivity.getResources(), drawViewBitmap);
                DrawableSticker drawableSticker = new DrawableSticker(drawable);
                editorActivity.getBinding().jallaRioId.addDrawableSticker(drawableSticker);
                if (drawViewBitmap != null) {
                    stickerPath = AppUtils.saveBitmapToCache(editorActivity, drawViewBitmap);
                }
                JallaRio jallaRio = editorActivity.getBinding().jallaRioId;
                // stickerPath stays null when there is no bitmap or saveBitmapToCache returns null;
                // the sticker then keeps no path.
                if (stickerPath != null) {
                    jallaRio.setAttribute(stickerPath, "STICKER_PATH");
                }
                return;
            }
        }
    }
}
