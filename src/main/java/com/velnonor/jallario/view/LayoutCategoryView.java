/*
 * A category item that inflates item_layout_category and, once inflation finishes, binds a name
 * label and the card around it. It also holds an AppPreferences instance. Callers must inject it
 * with setDefaultSharedPref before getDefaultSharedPref reads it. A CategoryListener taking an int
 * position is stored through setListener.
 */
package com.velnonor.jallario.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import collage.BaseLayoutCategoryView;

import com.google.android.material.card.MaterialCardView;
import com.photo_lab.collage_maker.R;

import app.prefs.AppPreferences;

public final class LayoutCategoryView extends BaseLayoutCategoryView {
    public CategoryListener listener;
    public static final int DEFAULT_VALUE;
    public MaterialCardView bgCategoryNameCard;
    public TextView bgCategoryName;
    public AppPreferences defaultSharedPref;

    static {
        DEFAULT_VALUE = 0;
    }

    public LayoutCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.item_layout_category, this);
    }
    /**
     * Each lookup must find its view, with the expected type, or the not-null check or cast throws
     * during onFinishInflate.
     */
    private void getReferences() {
        View findViewById = findViewById(R.id.text_sticker_category_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.text_sticker_category_name)");
        this.bgCategoryName = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.card_sticker_category);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.card_sticker_category)");
        this.bgCategoryNameCard = (MaterialCardView) findViewById2;
    }
    /**
     * There is no default value; this throws UninitializedPropertyAccessException until
     * setDefaultSharedPref has run.
     */
    public final AppPreferences getDefaultSharedPref() {
        AppPreferences defaultSharedPref = this.defaultSharedPref;
        if (defaultSharedPref != null) {
            return defaultSharedPref;
        }
        Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
        throw null;
    }
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        getReferences();
    }
    public final void setDefaultSharedPref(AppPreferences appPreferences) {
        // Null is rejected, so once set, the field can't go back to null through this setter.
        Intrinsics.checkNotNullParameter(appPreferences, "<set-?>");
        this.defaultSharedPref = appPreferences;
    }
    public interface CategoryListener {
        void onCategorySelected(int position);
    }
    public final void setListener(CategoryListener categoryListener) {
        this.listener = categoryListener;
    }
}
