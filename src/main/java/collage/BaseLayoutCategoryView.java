package collage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnonor.jallario.view.LayoutCategoryView;

public abstract class BaseLayoutCategoryView extends FrameLayout implements o8.b {
  public m8.f componentManager;

  /**
   * Injection runs in the constructor, before subclass field initializers, which can overwrite
   * injected fields.
   */
  public BaseLayoutCategoryView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    ((LayoutCategoryViewInjector) this.j()).inject((LayoutCategoryView) this);
  }

  @Override
  public final Object j() {
    if (componentManager == null) {
      componentManager = new m8.f(this);
    }
    return componentManager.j();
  }

  public BaseLayoutCategoryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    // defStyleAttr is not forwarded. The parent always receives 0.
    super(context, attributeSet, 0);
    ((LayoutCategoryViewInjector) this.j()).inject((LayoutCategoryView) this);
  }

}
