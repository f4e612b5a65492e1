/*
 * Exposes stickers and sticker categories from one StickerRepository as two SharedFlows. Each is
 * built from its own loader by CanvasUtils.buildFlow and shared in viewModelScope, so both are
 * tied to this ViewModel's lifetime.
 */
package com.velnonor.jallario.screen.Stickers;

import androidx.lifecycle.ViewModel;

import app.collage.canvas.CanvasUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.SharedFlow;

import repo.StickerCategoriesLoader;
import app.repository.StickerRepository;
import repo.StickersLoader;

import app.collage.layout.BindingUtils;

public final class StickerViewModel extends ViewModel {
    public final SharedFlow stickers;
    public final SharedFlow stickerCategories;

    public StickerViewModel(StickerRepository stickerRepo) {
        // A null repository throws here, before either flow is built.
        Intrinsics.checkNotNullParameter(stickerRepo, "stickerRepo");
        this.stickers = CanvasUtils.shareInScope(CanvasUtils.buildFlow(new StickersLoader(stickerRepo, null)), BindingUtils.viewModelScope(this));
        this.stickerCategories = CanvasUtils.shareInScope(CanvasUtils.buildFlow(new StickerCategoriesLoader(stickerRepo, null)), BindingUtils.viewModelScope(this));
    }

}
