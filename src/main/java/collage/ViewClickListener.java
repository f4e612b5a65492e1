/*
 * Click handler shared by three views and chosen by kind. Kind 0 treats target as a
 * CollageItemView, kind 1 as a LayoutCategoryView, and any other value as a LayoutItemView. Each
 * path forwards position to that view's listener. A target whose type does not match kind makes
 * the cast throw ClassCastException.
 */
package collage;

import android.view.View;
import android.widget.FrameLayout;

import com.velnonor.jallario.view.CollageItemView;
import com.velnonor.jallario.view.LayoutCategoryView;
import com.velnonor.jallario.view.LayoutItemView;

public final class ViewClickListener implements View.OnClickListener {
  public final int kind;
  public final FrameLayout target;
  public final int position;
  public void onClick(View view) {
    switch(kind) {
      case 0:
        onCollageItemClick(view);
        break;
      case 1:
        onLayoutCategoryClick(view);
        break;
      default:
        onLayoutItemClick(view);
        break;
    }
  }

  private void onCollageItemClick(View view) {
    CollageItemView collageItemView = (CollageItemView) this.target;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collageItemView, "this$0");
    // rowIndex is updated before the listener runs, so a listener that reads it sees the clicked
    // row. It is updated even when no listener is set.
    collageItemView.rowIndex = this.position;
    CollageItemView.RowClickListener rowClickListener = collageItemView.listener;
    if (rowClickListener != null) {
      rowClickListener.onRowClick(this.position);
    }

  }

  private void onLayoutCategoryClick(View view) {
    LayoutCategoryView layoutCategoryView = (LayoutCategoryView) this.target;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutCategoryView, "this$0");
    LayoutCategoryView.CategoryListener categoryListener = layoutCategoryView.listener;
    if (categoryListener != null) {
      categoryListener.onCategorySelected(this.position);
    }
    // The selection is saved after the listener is told, and it is saved even when no listener is
    // attached.
    layoutCategoryView.getDefaultSharedPref().setSelectedCategory(this.position);

  }

  private void onLayoutItemClick(View view) {
    LayoutItemView layoutItemView = (LayoutItemView) this.target;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutItemView, "this$0");
    LayoutItemView.ItemListener itemListener = layoutItemView.listener;
    if (itemListener != null) {
      itemListener.onItemSelected(this.position);
    }

  }

  /**
   * The arguments arrive as (target, position, kind), so kind is the last argument.
   */
  public ViewClickListener(FrameLayout frameLayout, int position, int kind) {

    this.kind = kind;
    this.target = frameLayout;
    this.position = position;
  }
}
