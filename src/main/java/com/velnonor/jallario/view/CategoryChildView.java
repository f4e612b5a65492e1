/*
 * Inflates item_category_child into this ConstraintLayout and, once inflation finishes, caches
 * four child views: the category image, its card, the root layout and the card's root layout.
 * These public fields stay null until onFinishInflate runs, so code using them must wait until
 * then. setListener stores a CategoryItemListener, whose callback takes a subcategory and an image
 * path.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.photo_lab.collage_maker.R;

public final class CategoryChildView extends ConstraintLayout {

    public static final int initialFlag;

    static {
        initialFlag = 0;
    }
    
    public ConstraintLayout rootLayout;
    public ConstraintLayout layoutCardRoot;
    public ImageView backgroundImage;
    public CardView cardImage;
    public CategoryItemListener listener;
    
    public CategoryChildView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(this.getContext()).inflate(R.layout.item_category_child, this);
    }
    
    private final void getReferences() {
        // Each lookup is checked for null, so a layout missing any of these ids fails here with
        // the lookup named in the message.
        View view = this.findViewById(R.id.categoryChildImageView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.categoryChildImageView)");
        this.backgroundImage = (ImageView)view;
        view = this.findViewById(R.id.card_image);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.card_image)");
        this.cardImage = (CardView)view;
        view = this.findViewById(R.id.rootLayout);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.rootLayout)");
        this.rootLayout = (ConstraintLayout)view;
        view = this.findViewById(R.id.layout_card_root);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.layout_card_root)");
        this.layoutCardRoot = (ConstraintLayout)view;
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }
    
    public final void setListener(CategoryItemListener listener) {
        // Null is rejected with an exception naming the parameter, so this setter can't clear the
        // listener.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
    
    public interface CategoryItemListener {
        
        void onCategoryItemClick(String subcategory, String imagePath);
    }
}
