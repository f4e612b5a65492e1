/*
 * Injection hook that BaseLayoutCategoryView casts its view component to.
 */
package collage;

import com.velnonor.jallario.view.LayoutCategoryView;

public interface LayoutCategoryViewInjector {
  void inject(LayoutCategoryView injectedLayoutCategoryView);
}
