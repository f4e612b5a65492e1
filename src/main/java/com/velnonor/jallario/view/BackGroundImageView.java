/*
 * Shows one background image tile. The constructor inflates item_background_image into this frame,
 * onFinishInflate caches its img_background ImageView, and setGradientItem binds a path to it. A
 * non-empty path is decoded by Glide as a 200 by 200 bitmap with a cross-fade into a custom target
 * that shows the image; an empty path hides the ImageView. Each bind also installs a
 * DispatchClickListener built from this view and the path. listener holds the GradientListener
 * given to setListener.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.photo_lab.collage_maker.R;

import app.dialog.DispatchClickListener;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class BackGroundImageView extends FrameLayout {

    public static final int initialFlag;

    static {
        initialFlag = 0;
    }
    
    /**
     * Set in onFinishInflate. The bind paths throw an uninitialized-property exception if it is
     * read before then, while onLoadCleared checks it for null.
     */
    public ImageView backgroundGradient;
    // The load of the latest setGradientItem call, cleared by the next call.
    private CustomTarget imageTarget;
    public GradientListener listener;
    
    public BackGroundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(this.getContext()).inflate(R.layout.item_background_image, this);
    }
    
    /**
     * Must run after inflation finishes. Glide delivers the bitmap later, so visibility and the
     * bitmap change in onResourceReady, after this method has returned.
     */
    public final void setGradientItem(String gradientPath) {
        Intrinsics.checkNotNullParameter(gradientPath, "gradientPath");
        // A rebound view cancels its earlier load, so a late result can't show here.
        Glide.with(this.getContext()).clear(imageTarget);
        // An empty path means no image: the view is set to GONE, so it takes no layout space, and
        // no load starts.
        if (!Intrinsics.areEqual(gradientPath, "")) {
            // override(200, 200) makes Glide decode at that size rather than the source size,
            // which keeps each tile's bitmap small.
            RequestBuilder gradient = Glide.with(this.getContext()).asBitmap().transition(BitmapTransitionOptions.withCrossFade()).override(200, 200);
            RequestBuilder requestBuilder = gradient.load(Uri.parse(gradientPath));
            CustomTarget customTarget = new CustomTarget() {
                @Override
                public void onResourceReady(Object res, Transition transition) {
                    Bitmap bitmap = (Bitmap) res;
                    // The field is read from the outer view when the callback fires, which happens
                    // later than the target's creation.
                    ImageView imageView = BackGroundImageView.this.backgroundGradient;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backgroundGradient");
                        throw null;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView = BackGroundImageView.this.backgroundGradient;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backgroundGradient");
                        throw null;
                    }
                    imageView.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // The cleared bitmap may be reused by Glide, so it is no longer shown.
                    if (backgroundGradient != null) backgroundGradient.setImageDrawable(placeholder);
                }
            };
            // Each call starts a new asynchronous load into a fresh target, cleared by the next call.
            requestBuilder.into(imageTarget = customTarget);
        } else {
            ImageView imageView = this.backgroundGradient;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backgroundGradient");
                throw null;
            }
            imageView.setVisibility(View.GONE);
        }
        ImageView imageView = this.backgroundGradient;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundGradient");
            throw null;
        }
        // Set on every bind, including the empty case, so the click handler always holds the
        // latest path, even while the image is hidden.
        imageView.setOnClickListener(new DispatchClickListener(1, this, gradientPath));
    }
    
    private final void getReferences() {
        View view = this.findViewById(R.id.img_background);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.img_background)");
        this.backgroundGradient = (ImageView)view;
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child lookup can only succeed here, once the inflated children exist.
        this.getReferences();
    }
    
    public final void setListener(GradientListener listener) {
        this.listener = listener;
    }
    
    public interface GradientListener {
        
        void onGradientSelected(String gradientPath);
    }
}
