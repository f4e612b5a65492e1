/*
 * Reacts to sticker events from the JallaRio canvas by switching editor panels and fragments. For
 * text stickers, a selection opens the text picker with "Double" set to false, unless columnCount
 * is 2, in which case the bottom menu is shown instead. A release of a text sticker records it as
 * selected and reopens the picker with "Double" set to true and the sticker's text. A double tap
 * launches the system image picker, and a deselection clears the stored sticker type and falls
 * back to the empty fragment. Every handler except onStickerTouchDown catches and prints
 * exceptions, so a failure partway through leaves the panels partly updated.
 */
package app.collage.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.velnonor.jallario.collage_base.features.JallaRio;
import com.velnonor.jallario.screen.editor.EditorActivity;
import com.photo_lab.collage_maker.R;

import java.util.Objects;

import androidx.core.content.ContextCompat;
import app.editor.Sticker;
import app.editor.TextSticker;
import app.common.EmptyFragment;
import app.textpicker.TextPickerFragment;

public final class CollageEventListener implements JallaRio.OnStickerOperationListener {
    public final EditorActivity activity;

    public CollageEventListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override // com.velnonor.jallario.collage_base.features.JallaRio.OnStickerOperationListener
    public final void onStickerSelected(Sticker sticker, String location) {
        try {
            if (sticker instanceof TextSticker) {
                this.activity.getBinding().stickerControls.setVisibility(View.GONE);
                this.activity.getBinding().toolPanel.setVisibility(View.GONE);
                // When columnCount is exactly 2 the bottom menu comes back in place of the text
                // picker. Any other value opens the picker.
                if (this.activity.columnCount == 2) {
                    this.activity.getBinding().bottomMenu.setVisibility(View.VISIBLE);
                } else {
                    this.activity.getBinding().toolPanel.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    // onStickerReleased sets this same key to true and also passes the text. Here
                    // it is false and no text is given.
                    bundle.putBoolean("Double", false);
                    TextPickerFragment textPickerFragment = this.activity.textFragment;
                    textPickerFragment.setArguments(bundle);
                    EditorActivity editorActivity = this.activity;
                    TextPickerFragment textPickerFragment2 = editorActivity.textFragment;
                    editorActivity.showFeatureFragment(textPickerFragment2);
                }
            } else {
                Objects.equals(location, "Drawable Sticker");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override // com.velnonor.jallario.collage_base.features.JallaRio.OnStickerOperationListener
    public final void onStickerDoubleTap() {
        try {
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setFlags(536870912);
            // The picked image comes back to the activity's onActivityResult with request code 1.
            this.activity.startActivityForResult(intent, 1);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override // com.velnonor.jallario.collage_base.features.JallaRio.OnStickerOperationListener
    public final void onStickerTouchDown() {
        // Touching a sticker restores the main canvas color and shows the text doodle view again.
        // This undoes the dark background and hidden doodle that ToolbarClickListener's grid
        // action sets.
        this.activity.getBinding().constraintLayout.setBackgroundColor(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.canvasColorMain));
        this.activity.getBinding().textDoodle.setVisibility(View.VISIBLE);
    }

    @Override // com.velnonor.jallario.collage_base.features.JallaRio.OnStickerOperationListener
    public final void onStickerReleased(Sticker sticker) {
        try {
            // A release on any sticker that is not a TextSticker does nothing.
            if (sticker instanceof TextSticker) {
                EditorActivity editorActivity = this.activity;
                editorActivity.setSelectedSticker(sticker);
                Bundle bundle = new Bundle();
                bundle.putBoolean("Double", true);
                bundle.putString("text", ((TextSticker) sticker).text);
                TextPickerFragment textPickerFragment = editorActivity.textFragment;
                textPickerFragment.setArguments(bundle);
                EditorActivity editorActivity2 = this.activity;
                TextPickerFragment textPickerFragment2 = editorActivity2.textFragment;
                editorActivity2.showFeatureFragment(textPickerFragment2);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override // com.velnonor.jallario.collage_base.features.JallaRio.OnStickerOperationListener
    public final void onStickerDeselected() {
        try {
            // The literal string "null" is stored here, not a null reference.
            // BottomBarClickListener writes "Drawable Sticker" to the same setting.
            this.activity.getDefaultSharedPref().saveStickerType("null");
            this.activity.getBinding().bottomMenu.setVisibility(View.VISIBLE);
            this.activity.getBinding().toolPanel.setVisibility(View.GONE);
            EditorActivity editorActivity = this.activity;
            EmptyFragment emptyFragment = editorActivity.emptyFragment;
            editorActivity.showFeatureFragment(emptyFragment);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
