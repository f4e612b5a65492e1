/*
 * Receives a bitmap that Glide has loaded and passes it to the activity, which adds it as a
 * sticker.
 */
package app.collage.freestyle;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.velnonor.jallario.screen.free_style.FreeStyleActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadTarget extends CustomTarget {
    public final FreeStyleActivity activity;

    public ImageLoadTarget(FreeStyleActivity freeStyleActivity) {
        // Asks Glide for a resource of 100 by 300 pixels.
        super(100, 300);
        this.activity = freeStyleActivity;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The cast requires the request to load a Bitmap; any other resource type throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        FreeStyleActivity freeStyleActivity = this.activity;
        freeStyleActivity.addBitmapSticker(bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
