/*
 * Shows a category with a title, a subcategory title and a RecyclerView, and passes image picks
 * from the child adapter on to its own ItemSelectListener. The layout is inflated in the
 * constructor and its three views are cached in onFinishInflate. categoryChildAdapter is a public
 * field with no setter here. When the adapter reports an image through onImageSelected, the
 * subcategory and path are forwarded unchanged, or dropped if no listener is set.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.collage.adapter.CategoryChildAdapter;

import com.photo_lab.collage_maker.R;

public final class CategoryView extends FrameLayout implements CategoryChildAdapter.OnChildImageSelectedListener {
    
    public TextView titleView;
    public TextView subcategoryTitleView;
    public RecyclerView recyclerView;
    public ItemSelectListener listener;
    public CategoryChildAdapter categoryChildAdapter;
    
    public CategoryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(this.getContext()).inflate(R.layout.item_category, this);
    }
    
    private final void getReferences() {
        View view = this.findViewById(R.id.categoryTitleView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.categoryTitleView)");
        this.titleView = (TextView)view;
        view = this.findViewById(R.id.subcategoryTitleView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.subcategoryTitleView)");
        this.subcategoryTitleView = (TextView)view;
        view = this.findViewById(R.id.categoryRecyclerView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.categoryRecyclerView)");
        this.recyclerView = (RecyclerView)view;
    }
    
    @Override
    public void onImageSelected(String subcategory, String imagePath) {
        // Only imagePath is checked for null; subcategory may be null and is passed on as it is.
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        ItemSelectListener itemSelectListener = this.listener;
        // A pick made before setListener is called is lost, not queued.
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(subcategory, imagePath);
        }
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }
    
    /**
     * Accepts null, which stops forwarding.
     */
    public final void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }
    
    public interface ItemSelectListener {
        
        void onItemSelected(String subcategory, String imagePath);
    }
}
