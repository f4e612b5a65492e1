/*
 * Builds the same background-image flow as BackgroundImageViewModel: a BackgroundImagesLoader over
 * the repository is turned into a flow by CanvasUtils.buildFlow and shared in viewModelScope. As a
 * separate ViewModel, its flow has its own scope and lifetime.
 */
package com.velnonor.jallario.screen.background_images_text;

import androidx.lifecycle.ViewModel;

import app.collage.canvas.CanvasUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.SharedFlow;

import app.repository.BackgroundRepository;
import repo.BackgroundImagesLoader;

import app.collage.layout.BindingUtils;

public final class TextBackgroundImageViewModel extends ViewModel {
    public final SharedFlow backgroundImages;

    public TextBackgroundImageViewModel(BackgroundRepository gradientRepo) {
        Intrinsics.checkNotNullParameter(gradientRepo, "gradientRepo");
        // TextBackgroundImageFragment collects backgroundImages.
        this.backgroundImages = CanvasUtils.shareInScope(CanvasUtils.buildFlow(new BackgroundImagesLoader(gradientRepo, null)), BindingUtils.viewModelScope(this));
    }

}
