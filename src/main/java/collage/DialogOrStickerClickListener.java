package collage;

import android.view.View;
import android.widget.FrameLayout;

import com.velnonor.jallario.view.DialogCategoryView;
import com.velnonor.jallario.view.StickerView;

/**
 * kind 0 handles dialog category clicks. Any other value handles sticker clicks.
 */
public final class DialogOrStickerClickListener implements View.OnClickListener {
  public final int kind;
  public final FrameLayout target;
  public final String label;
  public final int position;

  public void onClick(View view) {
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
    int i = DialogCategoryView.initialFlag;
    DialogCategoryView dialogCategoryView = (DialogCategoryView)
        this.target;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogCategoryView, "this$0");
    String str = (String) this.label;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$name");
    // Reads the saved position before it is overwritten below, so the listener gets both old and
    // new. It is 0 when nothing was saved.
    int savedPosition = dialogCategoryView.getDefaultSharedPref().sharedPreferences.getInt("SET_POSITION", 0);
    DialogCategoryView.CategorySelectListener categorySelectListener = dialogCategoryView.listener;
    if (categorySelectListener != null) {
      categorySelectListener.onCategorySelected(savedPosition, this.position, str);
    }
    // Saved after the callback, whether or not a listener exists.
    dialogCategoryView.getDefaultSharedPref().setSelectedCategory(this.position);

  }

  private void onStickerClick(View view) {
    int i = StickerView.DEFAULT_VALUE;
    StickerView stickerView = (StickerView) this.target;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickerView, "this$0");
    String str = (String) this.label;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$fontPath");
    StickerView.StickerPackListener stickerPackListener = stickerView.listener;
    if (stickerPackListener != null) {
      // Forwards the label together with this item's position.
      stickerPackListener.onStickerPackSelected(str, this.position);
    }

  }

  public DialogOrStickerClickListener(FrameLayout target, String str, int position, int kind) {
    this.kind = kind;
    this.target = target;
    this.label = str;
    this.position = position;
  }
}
