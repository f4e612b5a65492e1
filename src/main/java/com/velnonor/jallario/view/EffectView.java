/*
 * Shows one effect thumbnail. The constructor inflates item_effect, onFinishInflate caches its
 * img_effect_id ImageView, and setEffectItem loads a path into it and attaches a click handler.
 * Glide loads the image straight into the ImageView at 150 by 150 pixels, and the
 * DispatchClickListener is built from this view and the same path. listener holds an
 * EffectClickListener, whose callback takes that path.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.photo_lab.collage_maker.R;

import app.dialog.DispatchClickListener;

public final class EffectView extends FrameLayout {

    public static final int initialFlag;

    static {
        initialFlag = 0;
    }
    
    public EffectClickListener listener;
    public ImageView backgroundEffect;
    
    public EffectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(this.getContext()).inflate(R.layout.item_effect, this);
    }
    
    public final void setEffectItem(String effectPath) {
        Intrinsics.checkNotNullParameter(effectPath, "effectPath");
        // Uri.parse doesn't validate the string, so a bad path fails later in Glide's asynchronous
        // load rather than throwing here.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.getContext()).load(Uri.parse(effectPath)).override(150, 150);
        ImageView imageView = this.backgroundEffect;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundEffect");
            throw null;
        }
        // Loading into the ImageView itself lets Glide cancel that view's earlier request when the
        // view is rebound, so no separate target needs to be kept.
        requestBuilder.into(imageView);
        imageView = this.backgroundEffect;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundEffect");
            throw null;
        }
        // Replaces any earlier listener, so a reused view dispatches only its latest path.
        imageView.setOnClickListener(new DispatchClickListener(2, this, effectPath));
    }
    
    private final void getReferences() {
        View view = this.findViewById(R.id.img_effect_id);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.img_effect_id)");
        this.backgroundEffect = (ImageView)view;
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }
    
    public final void setListener(EffectClickListener listener) {
        this.listener = listener;
    }
    
    public interface EffectClickListener {
        
        void onEffectClick(String effectPath);
    }
}
