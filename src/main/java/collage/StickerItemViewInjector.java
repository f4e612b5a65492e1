/*
 * Injection hook that BaseStickerItemView casts its view component to.
 */
package collage;

import com.velnonor.jallario.view.StickerItemView;

public interface StickerItemViewInjector {
  void inject(StickerItemView injectedStickerItemView);
}
