/*
 * Shows one gradient image inside an inflated item layout and attaches a click handler built from
 * the gradient's path. The constructor inflates item_gradient_color into this view, and
 * onFinishInflate then binds backgroundGradient. Reads of that field in setGradientItem and
 * onResourceReady throw Kotlin's UninitializedPropertyAccessException if binding has not happened.
 * setGradientItem clears the previous Glide load. It then either loads the path as a 200 by 200
 * bitmap into a CustomTarget or hides the image for an empty path, and in both cases installs a
 * new click listener.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.DispatchClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.photo_lab.collage_maker.R;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class GradientColorView extends FrameLayout {
    public GradientListener listener;
    public static final int DEFAULT_VALUE;
    public ImageView backgroundGradient;
    // The load of the latest setGradientItem call, cleared by the next call.
    private CustomTarget gradientTarget;

    static {
        DEFAULT_VALUE = 0;
    }

    public GradientColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.item_gradient_color, this);
    }
    /**
     * Runs only after inflation, so findViewById can reach the child; the not-null check fails at
     * once if item_gradient_color has no img_gradient_color.
     */
    private void getReferences() {
        View findViewById = findViewById(R.id.img_gradient_color);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.img_gradient_color)");
        backgroundGradient = (ImageView) findViewById;
    }
    /**
     * An empty path hides the image. Any other string goes through Uri.parse, which does not
     * validate it, and loads asynchronously, so the bitmap appears after this method returns. A
     * null path throws at the parameter check before any work.
     */
    public final void setGradientItem(String gradientPath) {
        Intrinsics.checkNotNullParameter(gradientPath, "gradientPath");
        // A rebound view cancels its earlier load, so a late result can't show here.
        Glide.with(getContext()).clear(gradientTarget);
        if (!Intrinsics.areEqual(gradientPath, "")) {
            RequestBuilder requestBuilder = Glide.with(getContext()).asBitmap();
            BitmapTransitionOptions requestOptions = BitmapTransitionOptions.withCrossFade();
            requestBuilder.getClass();
            requestBuilder.transition(requestOptions);
            // Asks Glide for a 200 by 200 pixel bitmap instead of the target's own size.
            RequestBuilder sizedRequest = (RequestBuilder) requestBuilder.override(200, 200);
            sizedRequest = sizedRequest.load(Uri.parse(gradientPath));
            // The assignment happens before into runs, so the field already holds this target
            // while the load is in flight.
            sizedRequest.into(gradientTarget = new CustomTarget() {
                @Override
                public final void onResourceReady(Object obj, Transition fVar) {
                    Bitmap bitmap = (Bitmap) obj;
                    ImageView imageView = backgroundGradient;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backgroundGradient");
                        throw null;
                    }
                    // Only a finished load makes the image visible again, so a view hidden by an
                    // earlier empty path stays hidden until a new bitmap arrives.
                    imageView.setVisibility(View.VISIBLE);
                    ImageView imageView2 = backgroundGradient;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backgroundGradient");
                        throw null;
                    }
                    imageView2.setImageBitmap(bitmap);
                }
                @Override
                public final void onLoadCleared(Drawable drawable) {
                    // The cleared bitmap may be reused by Glide, so it is no longer shown.
                    if (backgroundGradient != null) backgroundGradient.setImageDrawable(drawable);
                }
            });
        } else {
            ImageView imageView = backgroundGradient;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backgroundGradient");
                throw null;
            }
            // GONE also removes the image from layout, so it takes no space in the frame.
            imageView.setVisibility(View.GONE);
        }
        View findViewById = backgroundGradient;
        if (findViewById == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundGradient");
            throw null;
        }
        // Replaces any earlier click listener, so the handler is always built with the path from
        // the most recent call.
        findViewById.setOnClickListener(new DispatchClickListener(3, this, gradientPath));
    }
    public interface GradientListener {
        void onGradientSelected(String gradientPath);
    }
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        getReferences();
    }
    /**
     * Null is accepted and clears the stored listener.
     */
    public final void setListener(GradientListener gradientListener) {
        this.listener = gradientListener;
    }
}
