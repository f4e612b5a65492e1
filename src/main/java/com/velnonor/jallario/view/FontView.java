/*
 * Shows one font sample. item_font is inflated in the constructor, and its txt_font_id TextView is
 * cached once inflation finishes. setFontColor recolors that text and does nothing if the TextView
 * isn't there yet. setListener stores the owning FontAdapter and rejects null.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.collage.adapter.FontAdapter;

import com.photo_lab.collage_maker.R;

public final class FontView extends FrameLayout {

    public static final int initialFlag;

    static {
        initialFlag = 0;
    }

    public TextView fontTextView;
    public FontAdapter listener;

    public FontView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(this.getContext()).inflate(R.layout.item_font, this);
    }

    private final void getReferences() {
        this.fontTextView = (TextView)this.findViewById(R.id.txt_font_id);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }

    public final void setFontColor(int fontColor) {
        TextView textView = this.fontTextView;
        if (textView != null) {
            // fontColor is a packed ARGB int, so 0xFF000000 gives opaque black, while a value
            // whose alpha byte is zero makes the text invisible.
            textView.setTextColor(fontColor);
        }
    }

    public final void setListener(FontAdapter listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
