/*
 * An item view that inflates item_layout and, once inflation finishes, checks that it holds
 * image_bg_item. It also keeps an int flag and an ItemListener set by callers. The flag starts at
 * 0 and changes only through its accessors.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.photo_lab.collage_maker.R;

public final class LayoutItemView extends FrameLayout {
    public ItemListener listener;
    public static final int DEFAULT_VALUE;
    public int flag;

    static {
        DEFAULT_VALUE = 0;
    }

    public LayoutItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.item_layout, this);
    }
    /**
     * The cast also fails if image_bg_item is not an ImageView, so a layout change shows up at
     * inflation time.
     */
    private void getReferences() {
        View findViewById = findViewById(R.id.image_bg_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.image_bg_item)");
        ImageView imageView = (ImageView) findViewById;
    }
    public final int getFlag() {
        return this.flag;
    }
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        getReferences();
    }
    /**
     * Any int is stored without range checks.
     */
    public final void setFlag(int i) {
        this.flag = i;
    }

    public interface ItemListener {
        void onItemSelected(int position);
    }
    public final void setListener(ItemListener itemListener) {
        this.listener = itemListener;
    }
}
