/*
 * Abstract FrameLayout base that injects itself through Hilt when constructed. Each constructor
 * casts the lazily created view component to StickerItemViewInjector and injects this view as a
 * StickerItemView.
 */
package collage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnonor.jallario.view.StickerItemView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseStickerItemView extends FrameLayout implements GeneratedComponentManager<Object> {
  public ViewComponentManager componentManager;

  public BaseStickerItemView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    ((StickerItemViewInjector) this.generatedComponent()).inject((StickerItemView) this);
  }

  @Override
  public final Object generatedComponent() {
    // Creation happens on the first call, which comes from a constructor, so later calls share
    // that same manager.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }

  public BaseStickerItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    ((StickerItemViewInjector) this.generatedComponent()).inject((StickerItemView) this);
  }

}
