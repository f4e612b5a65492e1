/*
 * Handles the free-style editor's bottom-bar buttons through one listener class, which picks its
 * behaviour from the integer action fixed at construction. Each branch reads fields of the
 * FreeStyleActivity, such as the view binding, dialog fragments and preferences, and opens a
 * panel, turns the current drawing into a sticker, opens a sticker picker, or redoes a path. Any
 * of those fields that is still unset makes the click throw an
 * UninitializedPropertyAccessException, so the activity must set them before a button can be
 * pressed.
 */
package app.collage.freestyle;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.collage.util.AppUtils;
import app.sticker.DrawableSticker;
import app.sticker.DrawingView;
import app.sticker2.StickerDetailsFragment;
import app.ui.ActivityFreeStyleBinding;
import com.velnonor.jallario.screen.free_style.FreeStyleActivity;
import com.photo_lab.collage_maker.R;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.StickerDialogFragment;
import app.prefs.AppPreferences;

import java.util.Stack;

/**
 * One instance is created per button, and the action code passed in decides which branch every
 * later click runs.
 */
public final class BottomBarClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 4 select their own branch; any other value, negative ones included, runs the
     * default redo branch.
     */
    public final int action;
    public final FreeStyleActivity activity;

    public BottomBarClickListener(FreeStyleActivity freeStyleActivity, int actionId) {
        action = actionId;
        activity = freeStyleActivity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                FreeStyleActivity activity = this.activity;
                // Throws if the activity reference is null, so each branch fails at once instead
                // of on a later field access.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The bottom panel is hidden before the thickness dialog opens, as in the other
                // branches that open a panel.
                activity.hideBottomPanel();
                DialogFragment thicknessDialog = activity.thicknessFragment;
                if (thicknessDialog != null) {
                    // The tag is the name the fragment manager stores this dialog under.
                    thicknessDialog.show(activity.getSupportFragmentManager(), "BorderBottomSheetFragment");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("thicknessFragment");
                    // This line is never reached, because the call above always throws; the throw
                    // only ends the branch for the compiler.
                    throw null;
                }
            case 1: // finish drawing and add the drawing as a sticker
                FreeStyleActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ActivityFreeStyleBinding binding = activity2.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // These steps undo drawing mode in order: restore the canvas colour, hide the draw
                // panel, show the toolbar and bottom bar, and hide the feature properties panel.
                int color = ContextCompat.getColor(activity2.getApplicationContext(), R.color.canvasColorMain);
                binding.frameLayoutId.setBackgroundColor(color);
                // The binding is read and null-checked again before each view change, so a null
                // binding fails at the first step that needs it.
                ActivityFreeStyleBinding binding2 = activity2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.drawPanel.setVisibility(View.GONE);
                ActivityFreeStyleBinding binding3 = activity2.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.toolbar.setVisibility(View.VISIBLE);
                ActivityFreeStyleBinding binding4 = activity2.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.bottomBarId.setVisibility(View.VISIBLE);
                ActivityFreeStyleBinding binding5 = activity2.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.featurePropertiesId.setVisibility(View.GONE);
                // The sticker type is saved before the bitmap is read, so it is kept even if
                // building the sticker later throws.
                AppPreferences appPreferences = activity2.defaultSharedPref;
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
                    throw null;
                }
                appPreferences.saveStickerType("Drawable Sticker");
                ActivityFreeStyleBinding binding6 = activity2.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The bitmap may be null. The sticker is still built and added in that case, and
                // only the cache save below is skipped.
                Bitmap drawViewBitmap = binding6.jallaRioId.getDrawViewBitmap();
                BitmapDrawable bitmapDrawable = new BitmapDrawable(activity2.getResources(), drawViewBitmap);
                DrawableSticker drawableSticker = new DrawableSticker(bitmapDrawable);
                ActivityFreeStyleBinding binding7 = activity2.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The sticker is added before the bitmap is saved, so the drawing appears on the
                // canvas even when the cache write returns no path.
                binding7.jallaRioId.addSticker(drawableSticker);
                // path stays null when there is no bitmap or saving fails; the sticker then keeps
                // no path.
                String path = null;
                if (drawViewBitmap != null) {
                    // Writes the drawing into the app cache and returns its path, which stays null
                    // when saving fails.
                    path = AppUtils.saveBitmapToCache(activity2, drawViewBitmap);
                }
                ActivityFreeStyleBinding binding8 = activity2.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (path != null) {
                    // Stores the cache path under the key "STICKER_PATH", so the file location can
                    // be looked up later through that key.
                    binding8.jallaRioId.setStickerTag(path, "STICKER_PATH");
                }
                return;
            case 2:
                FreeStyleActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                activity3.hideBottomPanel();
                // The source type is set to "sticker" before the fragment is shown; the toolbar's
                // background action sets "background" in the same way.
                activity3.sourceType = "sticker";
                StickerDetailsFragment stickerDetailsFragment = activity3.stickerFragment;
                if (stickerDetailsFragment != null) {
                    activity3.showFragment(stickerDetailsFragment);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerFragment");
                    throw null;
                }
            case 3:
                FreeStyleActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                activity4.hideBottomPanel();
                Bundle bundle = new Bundle();
                // The flag "size" is set to true in the arguments that the text fragment receives.
                bundle.putBoolean("size", true);
                Fragment fragment = activity4.textFragment;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textFragment");
                    throw null;
                }
                // The arguments are set before show(), because a fragment that is already added
                // and has saved its state rejects new arguments.
                fragment.setArguments(bundle);
                // The same textFragment field is read and checked a second time, because it has to
                // be used as a DialogFragment to show it.
                DialogFragment textDialog = activity4.textFragment;
                if (textDialog != null) {
                    textDialog.show(activity4.getSupportFragmentManager(), "TextFragment");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("textFragment");
                throw null;
            case 4:
                FreeStyleActivity activity5 = this.activity;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                FragmentManager supportFragmentManager = activity5.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // A new picker dialog is created on every click, and its title and listener are
                // set before show() so they are in place when it opens.
                StickerDialogFragment pickerDialog = new StickerDialogFragment();
                pickerDialog.title = "sticker";
                // The activity receives the picker's result; unlike the other branches, this one
                // leaves the bottom panel open.
                pickerDialog.listener = activity5;
                pickerDialog.show(supportFragmentManager, "sticker");
                return;
            default: // redo: move the last undone path back onto the drawn paths
                FreeStyleActivity activity6 = this.activity;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                ActivityFreeStyleBinding binding9 = activity6.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawingView drawView = binding9.jallaRioId.drawView;
                // When there is no drawing view, the click does nothing.
                if (drawView != null) {
                    Stack undonePaths = drawView.undonePaths;
                    // If the undone stack is empty there is nothing to redo. Otherwise its top
                    // path goes back onto paths, and invalidate() makes the view redraw with it.
                    if (!undonePaths.empty()) {
                        ((Stack) drawView.paths).push(undonePaths.pop());
                        drawView.invalidate();
                    }
                    undonePaths.empty();
                }
                return;
        }
    }
}
