/*
 * A ratio item that inflates fragment_ratio_item and, once inflation finishes, binds a label, a
 * ConstraintLayout and an image from it. Each lookup is checked for null and cast to a specific
 * widget type. The layout must keep those ids and types, or onFinishInflate throws. The listener
 * is a RatioAdapter instead of an interface, stored by setListener.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.collage.adapter.RatioAdapter;

import com.photo_lab.collage_maker.R;

public final class RatioView extends FrameLayout {
    public RatioAdapter listener;
    public static final int DEFAULT_VALUE;
    public ImageView textWithRatioImage;
    public ConstraintLayout ratioLayout;
    public TextView ratioText;

    static {
        DEFAULT_VALUE = 0;
    }

    public RatioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_ratio_item, this);
    }
    /**
     * layout_ratio_id goes through the same not-null check and a LinearLayout cast, so it too must
     * exist with that type.
     */
    private void getReferences() {
        View findViewById = findViewById(R.id.txt_ratio);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.txt_ratio)");
        this.ratioText = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.layout_ratio_id);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.layout_ratio_id)");
        LinearLayout ratioIdLayout = (LinearLayout) findViewById2;
        View findViewById3 = findViewById(R.id.layout_ratio);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.layout_ratio)");
        this.ratioLayout = (ConstraintLayout) findViewById3;
        View findViewById4 = findViewById(R.id.img_ratio);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.img_ratio)");
        this.textWithRatioImage = (ImageView) findViewById4;
    }
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        getReferences();
    }
    public final void setListener(RatioAdapter ratioAdapter) {
        // Null is rejected by Kotlin's parameter check before the field changes.
        Intrinsics.checkNotNullParameter(ratioAdapter, "listener");
        this.listener = ratioAdapter;
    }
}
