/*
 * Exposes effects from an EffectRepository as a SharedFlow. An EffectsLoader is turned into a flow
 * by CanvasUtils.buildFlow and shared in viewModelScope, so the flow is tied to this ViewModel's
 * lifetime.
 */
package com.velnonor.jallario.effect;

import androidx.lifecycle.ViewModel;

import app.collage.canvas.CanvasUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.SharedFlow;

import app.repository.EffectRepository;
import repo.EffectsLoader;

import app.collage.layout.BindingUtils;

public final class EffectViewModel extends ViewModel {
    public final SharedFlow effects;

    public EffectViewModel(EffectRepository effectRepo) {
        Intrinsics.checkNotNullParameter(effectRepo, "effectRepo");
        this.effects = CanvasUtils.shareInScope(CanvasUtils.buildFlow(new EffectsLoader(effectRepo, null)), BindingUtils.viewModelScope(this));
    }
}
