package app.di;

import collage.DialogCategoryCallback;
import collage.LayoutCategoryViewInjector;
import collage.StickerItemViewInjector;

/**
 * Joins the custom view injector interfaces that CategoryViewInjector implements.
 */
public abstract class BaseView implements DialogCategoryCallback, LayoutCategoryViewInjector, StickerItemViewInjector, o8.a_2 {
}
