/*
 * Adds each drawable that Glide delivers to the canvas view as a DrawableSticker. It then sets the
 * canvas's "STICKER_PATH" attribute to the activity's background image path.
 */
package app.collage.tasks;

import android.graphics.drawable.Drawable;

import com.velnonor.jallario.collage_base.features.JallaRio;
import com.velnonor.jallario.screen.editor.EditorActivity;

import app.editor.DrawableSticker;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class StickerImageTarget extends CustomTarget<Drawable> {
    public final EditorActivity activity;

    public StickerImageTarget(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        DrawableSticker drawableSticker = new DrawableSticker(drawable);
        JallaRio jallaRio = this.activity.getBinding().jallaRioId;
        jallaRio.addDrawableSticker(drawableSticker);
        // The path is set after the sticker is added, which is the same order
        // BottomBarClickListener uses for a drawn sticker's cached file path.
        this.activity.getBinding().jallaRioId.setAttribute(this.activity.getBackgroundImagePath(), "STICKER_PATH");
    }
}
