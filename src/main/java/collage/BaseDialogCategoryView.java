/*
 * Abstract FrameLayout base that injects itself through Hilt while being constructed. Each
 * constructor calls generatedComponent() right after the superclass constructor, casts the result
 * to DialogCategoryCallback and injects this view as a DialogCategoryView.
 */
package collage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnonor.jallario.view.DialogCategoryView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseDialogCategoryView extends FrameLayout implements GeneratedComponentManager<Object> {
  public ViewComponentManager componentManager;

  public BaseDialogCategoryView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    ((DialogCategoryCallback) this.generatedComponent()).inject((DialogCategoryView) this);
  }

  @Override
  public final Object generatedComponent() {
    // The first call comes from a constructor, so the manager is built once, during construction,
    // and reused after that.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }

  public BaseDialogCategoryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    ((DialogCategoryCallback) this.generatedComponent()).inject((DialogCategoryView) this);
  }

}
