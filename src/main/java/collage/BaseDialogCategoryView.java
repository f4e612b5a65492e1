package collage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnonor.jallario.view.DialogCategoryView;

public abstract class BaseDialogCategoryView extends FrameLayout implements o8.b {
  public m8.f componentManager;

  /**
   * Injection runs inside the constructor, before subclass fields are initialized. A subclass
   * initializer that assigns an injected field overwrites it.
   */
  public BaseDialogCategoryView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    ((DialogCategoryCallback) this.j()).inject((DialogCategoryView) this);
  }

  @Override
  public final Object j() {
    // Created on first use, without the locking the fragment version uses.
    if (componentManager == null) {
      componentManager = new m8.f(this);
    }
    return componentManager.j();
  }

  public BaseDialogCategoryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    ((DialogCategoryCallback) this.j()).inject((DialogCategoryView) this);
  }

}
