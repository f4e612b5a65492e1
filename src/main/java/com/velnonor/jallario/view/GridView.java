/*
 * A FrameLayout that inflates item_collage into itself on construction, so that layout's views
 * become its children.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.collage.adapter.PlaceholderAdapter;

import com.photo_lab.collage_maker.R;

public final class GridView extends FrameLayout {

    public GridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.item_collage, this);
    }

    // The grid item is never set, so this always fails.
    public final void setCollage(int path) {
        Intrinsics.throwUninitializedPropertyAccessException("gridItem");
        throw null;
    }
    public final void setListener(PlaceholderAdapter placeholderAdapter) {
        // A null adapter is rejected here by Kotlin's parameter check.
        Intrinsics.checkNotNullParameter(placeholderAdapter, "listener");
        throw null;
    }
}
