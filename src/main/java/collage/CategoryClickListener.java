/*
 * Click handler that passes its stored category and subcategory to the item listener of the
 * CategoryChildView it was built for.
 */
package collage;

import android.view.View;

import com.velnonor.jallario.view.CategoryChildView;

public final class CategoryClickListener implements View.OnClickListener {
  public final CategoryChildView view;
  public final String category;
  public final String subCategory;
  public void onClick(View view) {
    CategoryChildView categoryChildView = this.view;
    // Throws NullPointerException if the view or category is null. subCategory is not checked and
    // may reach the listener as null.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryChildView, "this$0");
    String category = this.category;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$category");
    CategoryChildView.CategoryItemListener categoryItemListener = categoryChildView.listener;
    // With no listener attached, the click is ignored.
    if (categoryItemListener != null) {
      categoryItemListener.onCategoryItemClick(category, this.subCategory);
    }
  }

  public CategoryClickListener(CategoryChildView view, String category, String subCategory) {
    this.view = view;
    this.category = category;
    this.subCategory = subCategory;
  }
}
