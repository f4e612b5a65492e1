/*
 * Displays one color swatch as a MaterialCardView inflated from fragment_color_item and cached in
 * onFinishInflate. setListener stores a ColorAdapter and rejects null. setStroke changes the
 * card's border width.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.collage.adapter.ColorAdapter;

import com.google.android.material.card.MaterialCardView;
import com.photo_lab.collage_maker.R;

public final class ColorView extends FrameLayout {

    public static final int initialFlag;

    static {
        initialFlag = 0;
    }
    
    public ColorAdapter listener;
    public MaterialCardView textColorCard;
    
    public ColorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_color_item, this);
    }
    
    private final void getReferences() {
        View view = this.findViewById(R.id.text_color_id);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.text_color_id)");
        this.textColorCard = (MaterialCardView)view;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }

    public final void setListener(ColorAdapter listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * strokeWidth is in pixels, which is what MaterialCardView.setStrokeWidth takes, and 0 draws
     * no border. Calling this before inflation finishes throws, because textColorCard is still
     * unset.
     */
    public final void setStroke(int strokeWidth) {
        MaterialCardView card = this.textColorCard;
        if (card == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textColorCard");
            throw null;
        }

        card.setStrokeWidth(strokeWidth);
    }
}
