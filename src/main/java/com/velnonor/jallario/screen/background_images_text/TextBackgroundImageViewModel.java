package com.velnonor.jallario.screen.background_images_text;

import androidx.lifecycle.ViewModel;

import app.collage.canvas.CanvasUtils;

import kotlin.jvm.internal.Intrinsics;

import repo.BackgroundImageRepo;
import repo.BackgroundImagesLoader;

import app.collage.layout.BindingUtils;

public final class TextBackgroundImageViewModel extends ViewModel {

    public TextBackgroundImageViewModel(BackgroundImageRepo gradientRepo) {
        Intrinsics.checkNotNullParameter(gradientRepo, "gradientRepo");
        // The shared flow is built but not stored, so this class exposes no data.
        CanvasUtils.shareInScope(CanvasUtils.buildFlow(new BackgroundImagesLoader(gradientRepo, null)), BindingUtils.viewModelScope(this));
    }

}
