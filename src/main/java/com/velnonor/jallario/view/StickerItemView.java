/*
 * Shows one sticker thumbnail in an inflated dialog_sticker_item layout and installs a click
 * handler built from the sticker path. The constructor inflates the layout, onFinishInflate binds
 * stickerItemImage, and setSticker cancels the previous Glide load. It then starts a new load for
 * a nonempty path or hides the image for an empty one. Reading stickerItemImage before binding,
 * like reading defaultSharedPref before setDefaultSharedPref, throws Kotlin's
 * UninitializedPropertyAccessException.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.DispatchClickListener;

import collage.BaseStickerItemView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.photo_lab.collage_maker.R;

import app.prefs.AppPreferences;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class StickerItemView extends BaseStickerItemView {
    public StickerListener listener;
    public static final int DEFAULT_VALUE;
    public ImageView stickerItemImage;
    // The load of the latest setSticker call, cleared by the next call.
    private CustomTarget stickerTarget;
    public AppPreferences defaultSharedPref;

    static {
        DEFAULT_VALUE = 0;
    }

    public StickerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.dialog_sticker_item, this);
    }
    /**
     * The not-null check and the cast fail at once if dialog_sticker_item has no ImageView with id
     * img_sticker_item.
     */
    private void getReferences() {
        View findViewById = findViewById(R.id.img_sticker_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.img_sticker_item)");
        this.stickerItemImage = (ImageView) findViewById;
    }
    /**
     * There is no default value; the getter throws until setDefaultSharedPref has stored one.
     */
    public final AppPreferences getDefaultSharedPref() {
        AppPreferences defaultSharedPref = this.defaultSharedPref;
        if (defaultSharedPref != null) {
            return defaultSharedPref;
        }
        Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
        throw null;
    }
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        getReferences();
    }
    public final void setDefaultSharedPref(AppPreferences appPreferences) {
        // Null is rejected, so once set, the field stays non-null through this setter.
        Intrinsics.checkNotNullParameter(appPreferences, "<set-?>");
        this.defaultSharedPref = appPreferences;
    }
    public static interface StickerListener {
        void onStickerSelected(String stickerPath);
    }

    public final void setListener(StickerListener stickerListener) {
        // Null is accepted and clears the stored listener.
        this.listener = stickerListener;
    }
    /**
     * A null path throws at the parameter check, and an empty path hides the image. Any other
     * string is parsed as a Uri and loaded asynchronously as a 128 by 128 bitmap, which is shown
     * in onResourceReady.
     */
    public final void setSticker(String stickerPath) {
        Intrinsics.checkNotNullParameter(stickerPath, "stickerPath");
        // Thumbnail edge length in pixels.
        double size = 720;
        Double.isNaN(size);
        Double.isNaN(size);
        // 720 / 3.75 = 192 and 192 / 1.5 = 128, so i is 128. The division is exact, so the int
        // cast drops nothing. The same value is passed as both arguments of override.
        int i = (int) (size / 3.75 / 1.5d);
        // A rebound view cancels its earlier load, so a late result can't show here.
        Glide.with(getContext()).clear(stickerTarget);
        if (!Intrinsics.areEqual(stickerPath, "")) {
            // The 128-pixel override sets the decoded bitmap's size in both directions instead of
            // using the source image's size.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(getContext()).asBitmap().override(i,i);
            requestBuilder = requestBuilder.load(Uri.parse(stickerPath));
            requestBuilder.transition(BitmapTransitionOptions.withCrossFade());
            // The assignment happens before into runs, so the field already holds this target
            // while the request is in flight.
            requestBuilder.into(stickerTarget = new CustomTarget() {
                @Override
                public final void onResourceReady(Object obj, Transition fVar) {
                    Bitmap bitmap = (Bitmap) obj;
                    ImageView imageView = stickerItemImage;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerItemImage");
                        throw null;
                    }
                    // Only a finished load makes the image visible again, so after an empty path
                    // the view stays hidden until a new bitmap arrives.
                    imageView.setVisibility(View.VISIBLE);
                    ImageView imageView2 = stickerItemImage;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerItemImage");
                        throw null;
                    }
                    imageView2.setImageBitmap(bitmap);
                }
                @Override
                public final void onLoadCleared(Drawable drawable) {
                    // The cleared bitmap may be reused by Glide, so it is no longer shown.
                    if (stickerItemImage != null) stickerItemImage.setImageDrawable(drawable);
                }
            });
        } else {
            ImageView imageView = stickerItemImage;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerItemImage");
                throw null;
            }
            // GONE removes the image from layout as well as from sight.
            imageView.setVisibility(View.GONE);
        }
        View findViewById = stickerItemImage;
        if (findViewById == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerItemImage");
            throw null;
        }
        // Replaces the previous click listener on every call, empty path or not, so an item with
        // an empty path still gets a handler.
        findViewById.setOnClickListener(new DispatchClickListener(4,stickerPath,this));
    }

}
