package app.collage.tasks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.velnonor.jallario.collage_base.features.JallaRio;
import com.velnonor.jallario.screen.editor.EditorActivity;

import targets.ImageTarget;
import transitions.ResourceTransition;

/**
 * Image-load target that sets the loaded image as the canvas background. The resource must be a
 * Bitmap, or the cast throws ClassCastException.
 */
public final class BackgroundImageTarget extends ImageTarget {
    public final EditorActivity activity;

    public BackgroundImageTarget(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, ResourceTransition transition) {
        Bitmap bitmap = (Bitmap) resource;
        ((JallaRio) this.activity.getBinding().jallaRio).setAttribute(bitmap, "CANVAS_BACKGROUND_IMAGE");
    }
}
