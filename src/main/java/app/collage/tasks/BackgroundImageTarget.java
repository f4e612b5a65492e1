/*
 * Takes a bitmap that Glide has loaded and stores it on the editor's canvas view under the
 * "CANVAS_BACKGROUND_IMAGE" attribute key.
 */
package app.collage.tasks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.velnonor.jallario.screen.editor.EditorActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundImageTarget extends CustomTarget<Bitmap> {
    public final EditorActivity activity;

    /**
     * No size is passed, so Glide's default target size for CustomTarget applies.
     */
    public BackgroundImageTarget(EditorActivity activity) {
        this.activity = activity;
    }

    /**
     * Clearing is ignored, so nothing on the canvas is reverted when Glide clears this request.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.activity.getBinding().jallaRioId.setAttribute(bitmap, "CANVAS_BACKGROUND_IMAGE");
    }
}
