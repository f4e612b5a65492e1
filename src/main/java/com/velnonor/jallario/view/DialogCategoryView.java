/*
 * Inflates dialog_sticker_category into a BaseDialogCategoryView subclass. onFinishInflate runs
 * getReferences, which checks that the title text, card, icon, category layout and selection view
 * all exist and fails with the lookup named in the message if one is missing. The view also holds
 * an AppPreferences, which must be given through setDefaultSharedPref before getDefaultSharedPref
 * is read. It holds as well a CategorySelectListener, whose callback takes a section, a position
 * and a category name.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.photo_lab.collage_maker.R;

import collage.BaseDialogCategoryView;

import app.prefs.AppPreferences;

public final class DialogCategoryView extends BaseDialogCategoryView {

    public static final int initialFlag;

    static {
        initialFlag = 0;
    }
    
    public CategorySelectListener listener;
    public AppPreferences defaultSharedPref;
    
    public DialogCategoryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.dialog_sticker_category, this);
    }
    
    private final void getReferences() {
        // Each view is cast to its expected type, so an id bound to a different widget class fails
        // here with a ClassCastException.
        View view = this.findViewById(R.id.txt_category_title);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txt_category_title)");
        TextView txtCategory = (TextView)view;
        view = this.findViewById(R.id.card_sticker_category);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.card_sticker_category)");
        MaterialCardView cardCategory = (MaterialCardView)view;
        view = this.findViewById(R.id.img_category_icon);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.img_category_icon)");
        ImageView iconCategory = (ImageView)view;
        view = this.findViewById(R.id.layout_category);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.layout_category)");
        ConstraintLayout layoutCategory = (ConstraintLayout)view;
        view = this.findViewById(R.id.view_selected_item);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.view_selected_item)");
    }
    
    public final AppPreferences getDefaultSharedPref() {
        AppPreferences preferences = this.defaultSharedPref;
        // Reading before setDefaultSharedPref throws an uninitialized-property exception instead
        // of returning null.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
            throw null;
        }

        return preferences;
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }
    
    public final void setDefaultSharedPref(AppPreferences appPreferences) {
        // Null is rejected, so this setter can't reset the preferences to null.
        Intrinsics.checkNotNullParameter(appPreferences, "<set-?>");
        this.defaultSharedPref = appPreferences;
    }
    
    public final void setListener(CategorySelectListener listener) {
        // Null is accepted and clears the listener.
        this.listener = listener;
    }
    
    public interface CategorySelectListener {
        
        void onCategorySelected(int section, int position, String category);
    }
}
