/*
 * Click handler that serves two kinds of view. When kind is 0, target is treated as a
 * DialogCategoryView and label as a category name. Any other kind treats target as a StickerView
 * and label as a path. position goes to whichever listener is called.
 */
package collage;

import android.view.View;
import android.widget.FrameLayout;

import com.velnonor.jallario.view.DialogCategoryView;
import com.velnonor.jallario.view.StickerView;

public final class DialogOrStickerClickListener implements View.OnClickListener {
  public final int kind;
  public final FrameLayout target;
  public final String label;
  public final int position;

  public void onClick(View view) {
    // A target whose type does not match kind makes the cast in the chosen handler throw
    // ClassCastException.
    switch(kind) {
      case 0:
        onDialogCategoryClick(view);
        break;
      default:
        onStickerClick(view);
        break;
    }
  }

  private void onDialogCategoryClick(View view) {
    DialogCategoryView dialogCategoryView = (DialogCategoryView)
        this.target;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogCategoryView, "this$0");
    String name = this.label;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "$name");
    // "SET_POSITION" is read, with a default of 0 when missing, before setSelectedCategory is
    // called below. The listener therefore gets the stored value as it stood before this click,
    // together with the clicked position.
    int savedPosition = dialogCategoryView.getDefaultSharedPref().sharedPreferences.getInt("SET_POSITION", 0);
    DialogCategoryView.CategorySelectListener categorySelectListener = dialogCategoryView.listener;
    if (categorySelectListener != null) {
      categorySelectListener.onCategorySelected(savedPosition, this.position, name);
    }
    // The clicked position is stored whether or not a listener is attached.
    dialogCategoryView.getDefaultSharedPref().setSelectedCategory(this.position);

  }

  private void onStickerClick(View view) {
    StickerView stickerView = (StickerView) this.target;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickerView, "this$0");
    String path = this.label;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "$fontPath");
    // No StickerPackListener means the click has no effect.
    StickerView.StickerPackListener stickerPackListener = stickerView.listener;
    if (stickerPackListener != null) {
      stickerPackListener.onStickerPackSelected(path, this.position);
    }

  }

  /**
   * The argument order (target, label, position, kind) differs from the field order. Callers must
   * pass kind last.
   */
  public DialogOrStickerClickListener(FrameLayout target, String label, int position, int kind) {
    this.kind = kind;
    this.target = target;
    this.label = label;
    this.position = position;
  }
}
