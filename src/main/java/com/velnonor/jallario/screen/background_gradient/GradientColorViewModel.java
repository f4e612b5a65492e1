/*
 * Exposes gradients from a GradientRepository as a SharedFlow. A GradientsLoader is turned into a
 * flow by CanvasUtils.buildFlow and shared in viewModelScope, which ties the flow to this
 * ViewModel's lifetime.
 */
package com.velnonor.jallario.screen.background_gradient;

import androidx.lifecycle.ViewModel;

import app.collage.canvas.CanvasUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.SharedFlow;

import app.repository.GradientRepository;
import repo.GradientsLoader;

import app.collage.layout.BindingUtils;

public final class GradientColorViewModel extends ViewModel {
    public final SharedFlow gradients;

    public GradientColorViewModel(GradientRepository gradientRepo) {
        Intrinsics.checkNotNullParameter(gradientRepo, "gradientRepo");
        this.gradients = CanvasUtils.shareInScope(CanvasUtils.buildFlow(new GradientsLoader(gradientRepo, null)), BindingUtils.viewModelScope(this));
    }

}
