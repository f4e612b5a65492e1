/*
 * Abstract FrameLayout base that injects itself through Hilt as soon as it is constructed. Both
 * constructors fetch the lazily created view component, cast it to LayoutCategoryViewInjector and
 * inject this view as a LayoutCategoryView.
 */
package collage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnonor.jallario.view.LayoutCategoryView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseLayoutCategoryView extends FrameLayout implements GeneratedComponentManager<Object> {
  public ViewComponentManager componentManager;

  public BaseLayoutCategoryView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    ((LayoutCategoryViewInjector) this.generatedComponent()).inject((LayoutCategoryView) this);
  }

  @Override
  public final Object generatedComponent() {
    // The first call happens inside a constructor, so the manager is created there once and reused
    // on later calls.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }

  public BaseLayoutCategoryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    ((LayoutCategoryViewInjector) this.generatedComponent()).inject((LayoutCategoryView) this);
  }

}
