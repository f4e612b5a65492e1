/*
 * Wraps one collage row. The constructor inflates item_collage_recycler, and onFinishInflate
 * caches the collage layout and the JallaRio view by id. rowIndex records which row this view
 * shows and starts at -1, so -1 means no row has been assigned yet. The RowClickListener interface
 * takes that index.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnonor.jallario.collage_base.features.JallaRio;
import com.photo_lab.collage_maker.R;

public final class CollageItemView extends FrameLayout {

    public static final int initialFlag;

    static {
        initialFlag = 0;
    }
    
    public RowClickListener listener;
    public JallaRio jallaRio;
    public View collageLayout;
    public int rowIndex;
    
    public CollageItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Set before inflating, so the index reads -1 until setRowIndex assigns a row.
        rowIndex = -1;
        LayoutInflater.from(this.getContext()).inflate(R.layout.item_collage_recycler, this);
    }

    private final void getReferences() {
        // These lookups are not checked, so a missing id leaves the field null here instead of
        // failing.
        this.collageLayout = this.findViewById(R.id.collage_layout);
        this.jallaRio = (JallaRio) findViewById(R.id.item_collage_view);
        ConstraintLayout constraintLayout = findViewById(R.id.constraint_root);
    }

    public final int getRowIndex() {
        return this.rowIndex;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }
    
    public final void setListener(RowClickListener listener) {
        this.listener = listener;
    }

    public final void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }
    
    public interface RowClickListener {
        
        void onRowClick(int rowIndex);
    }
}
