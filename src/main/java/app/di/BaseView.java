/*
 * Abstract base that CategoryViewInjector extends, joining the three view injector interfaces with
 * the view component types.
 */
package app.di;

import collage.DialogCategoryCallback;
import collage.LayoutCategoryViewInjector;
import collage.StickerItemViewInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseView implements DialogCategoryCallback, LayoutCategoryViewInjector, StickerItemViewInjector, ViewComponent, GeneratedComponent {
}
