/*
 * A sticker-pack item that inflates item_sticker and binds the pack name label when inflation
 * finishes. Callers can recolor that label and store a listener that takes a pack name and a
 * position.
 */
package com.velnonor.jallario.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.photo_lab.collage_maker.R;

public final class StickerView extends FrameLayout {
    public StickerPackListener listener;
    public static final int DEFAULT_VALUE;
    public TextView packNameText;

    static {
        DEFAULT_VALUE = 0;
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.item_sticker, this);
    }
    private void getReferences() {
        // No null check runs here, so packNameText stays null if txt_pack_name is absent.
        packNameText = (TextView) this.findViewById(R.id.txt_pack_name);
    }
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        getReferences();
    }
    public final void setFontColor(int i) {
        TextView textView = packNameText;
        // Does nothing while the label is unbound, instead of throwing.
        if (textView != null) {
            textView.setTextColor(i);
        }
    }
    public static interface StickerPackListener {
        void onStickerPackSelected(String name, int position);
    }
    public final void setListener(StickerPackListener stickerPackListener) {
        this.listener = stickerPackListener;
    }
}
