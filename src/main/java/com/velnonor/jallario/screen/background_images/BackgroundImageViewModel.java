/*
 * Exposes background images as a SharedFlow. A BackgroundImagesLoader over the given repository is
 * turned into a flow by CanvasUtils.buildFlow and shared in viewModelScope. A null repository
 * fails the check before any flow is built.
 */
package com.velnonor.jallario.screen.background_images;

import androidx.lifecycle.ViewModel;

import app.collage.canvas.CanvasUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.SharedFlow;

import app.repository.BackgroundRepository;
import repo.BackgroundImagesLoader;

import app.collage.layout.BindingUtils;

public final class BackgroundImageViewModel extends ViewModel {
    public final SharedFlow backgroundImages;

    public BackgroundImageViewModel(BackgroundRepository gradientRepo) {
        Intrinsics.checkNotNullParameter(gradientRepo, "gradientRepo");
        this.backgroundImages = CanvasUtils.shareInScope(CanvasUtils.buildFlow(new BackgroundImagesLoader(gradientRepo, null)), BindingUtils.viewModelScope(this));
    }

}
