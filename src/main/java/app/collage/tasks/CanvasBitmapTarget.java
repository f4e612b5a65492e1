/*
 * Requests an 800 by 800 result from Glide, wraps the delivered bitmap in a DrawableSticker and
 * inserts it into the editor's canvas view. Clearing the request is ignored.
 */
package app.collage.tasks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.velnonor.jallario.screen.editor.EditorActivity;

import app.editor.DrawableSticker;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CanvasBitmapTarget extends CustomTarget {
    public final EditorActivity activity;

    public CanvasBitmapTarget(EditorActivity activity) {
        // This width and height, in pixels, are the size Glide uses when it decodes the image for
        // this target.
        super(800, 800);
        this.activity = activity;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // Because the type is raw, the resource arrives as an Object. The cast requires the
        // request to load a Bitmap and throws ClassCastException for anything else.
        Bitmap bitmap = (Bitmap) resource;
        this.activity.getBinding().jallaRioId.insertSticker(new DrawableSticker(new BitmapDrawable(this.activity.getResources(), bitmap)));
    }
}
