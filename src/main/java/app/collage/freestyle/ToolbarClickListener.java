/*
 * Handles the free-style editor's toolbar buttons through one listener class, which picks its
 * behaviour from the integer action fixed at construction. Its branches undo a path, open the
 * effect, background or draw panels, go back, save a thumbnail after a storage-permission request,
 * or leave drawing mode. Undo moves paths onto the stack that the bottom bar's redo reads from, so
 * the two listeners share the drawing view's two stacks. Unset activity fields throw an
 * UninitializedPropertyAccessException.
 */
package app.collage.freestyle;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.draw.DrawFragment;
import app.sticker.DrawingView;
import app.ui.ActivityFreeStyleBinding;
import com.velnonor.jallario.screen.free_style.FreeStyleActivity;
import com.photo_lab.collage_maker.R;
import androidx.core.content.ContextCompat;
import app.collage.layout.BindingUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Stack;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 5 select their own branch; any other value runs the default branch, which leaves
     * drawing mode.
     */
    public final int action;
    public final FreeStyleActivity activity;

    public ToolbarClickListener(FreeStyleActivity freeStyleActivity, int actionId) {
        action = actionId;
        activity = freeStyleActivity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: // undo: move the last drawn path onto the redo stack
                FreeStyleActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityFreeStyleBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawingView drawView = binding.jallaRioId.drawView;
                if (drawView != null) {
                    Stack paths = drawView.paths;
                    // If there are no paths there is nothing to undo. Otherwise the top path moves
                    // onto undonePaths, where the bottom bar's redo can take it back, and
                    // invalidate() redraws the view.
                    if (!paths.empty()) {
                        ((Stack) drawView.undonePaths).push(paths.pop());
                        drawView.invalidate();
                    }
                    paths.empty();
                }
                return;
            case 1:
                FreeStyleActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.hideBottomPanel();
                DialogFragment effectDialog = activity2.effectFragment;
                if (effectDialog != null) {
                    // The effect dialog is stored in the fragment manager under the tag
                    // "EffectBottomSheet".
                    effectDialog.show(activity2.getSupportFragmentManager(), "EffectBottomSheet");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("effectFragment");
                    throw null;
                }
            case 2:
                FreeStyleActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Passes the click on to the activity's normal back handling.
                activity3.onBackPressed();
                return;
            case 3:
                FreeStyleActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // The permission result travels from requestStoragePermissions to
                // PermissionResultCallback and then to ThumbnailPermissionHandler, which either
                // saves the thumbnail or shows an error.
                ThumbnailPermissionHandler thumbnailPermissionHandler = new ThumbnailPermissionHandler(activity4);
                BindingUtils.requestStoragePermissions(activity4, new PermissionResultCallback(thumbnailPermissionHandler));
                return;
            case 4:
                FreeStyleActivity activity5 = this.activity;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                activity5.hideBottomPanel();
                // The source type is set to "background" before the panel opens; the bottom bar's
                // sticker action sets "sticker" in the same way.
                activity5.sourceType = "background";
                Bundle bundle = new Bundle();
                bundle.putBoolean("size", true);
                Fragment fragment = activity5.backgroundFragment;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundFragment");
                    throw null;
                }
                // The arguments are set before show(), because a fragment that is already added
                // and has saved its state rejects new arguments.
                fragment.setArguments(bundle);
                DialogFragment backgroundDialog = activity5.backgroundFragment;
                if (backgroundDialog != null) {
                    // The background dialog is stored in the fragment manager under the tag
                    // "BGFragment".
                    backgroundDialog.show(activity5.getSupportFragmentManager(), "BGFragment");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundFragment");
                    throw null;
                }
            case 5:
                FreeStyleActivity activity6 = this.activity;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                activity6.hideBottomPanel();
                ActivityFreeStyleBinding binding2 = activity6.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The draw panel opens together with the draw fragment.
                binding2.drawPanel.setVisibility(View.VISIBLE);
                DrawFragment drawFragment = activity6.drawFragment;
                if (drawFragment != null) {
                    // The drawFragment field must be set before this action is used, or the click
                    // throws.
                    activity6.showFragment(drawFragment);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawFragment");
                    throw null;
                }
            // Leaves drawing mode with the same steps as the bottom bar's finish action, but
            // without making a sticker. It restores the canvas colour, hides the draw panel and
            // empty view, and shows the toolbar and bottom panel again.
            default:
                FreeStyleActivity activity7 = this.activity;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                ActivityFreeStyleBinding binding3 = activity7.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The same colour resource as in the bottom bar's finish action is used, so the
                // canvas looks the same after either way of leaving drawing mode.
                int color = ContextCompat.getColor(activity7.getApplicationContext(), R.color.canvasColorMain);
                binding3.frameLayoutId.setBackgroundColor(color);
                // The binding is read and null-checked again before each view change, as in the
                // bottom-bar listener.
                ActivityFreeStyleBinding binding4 = activity7.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.drawPanel.setVisibility(View.GONE);
                ActivityFreeStyleBinding binding5 = activity7.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.toolbar.setVisibility(View.VISIBLE);
                ActivityFreeStyleBinding binding6 = activity7.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.bottomBarId.setVisibility(View.VISIBLE);
                ActivityFreeStyleBinding binding7 = activity7.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding7.featurePropertiesId.setVisibility(View.GONE);
                return;
        }
    }
}
