package collage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnonor.jallario.view.StickerItemView;

public abstract class BaseStickerItemView extends FrameLayout implements o8.b {
  public m8.f componentManager;

  /**
   * Injection happens in the constructor, before subclass field initializers run. An initializer
   * assigning an injected field replaces it.
   */
  public BaseStickerItemView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    ((StickerItemViewInjector) this.j()).inject((StickerItemView) this);
  }

  @Override
  public final Object j() {
    // Created on first use, without any locking.
    if (componentManager == null) {
      componentManager = new m8.f(this);
    }
    return componentManager.j();
  }

  public BaseStickerItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    ((StickerItemViewInjector) this.j()).inject((StickerItemView) this);
  }

}
