/*
 * Keeps one AppPreferences instance for the view model's lifetime; the constructor's Intrinsics
 * check throws on a null argument before the field is set.
 */
package com.velnonor.jallario.screen.editor;

import androidx.lifecycle.ViewModel;

import app.prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the editor's AppPreferences, which EditorActivity resets when it is destroyed.
 */
public final class EditorViewModel extends ViewModel {
    public final AppPreferences appPreferences;

    public EditorViewModel(AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        this.appPreferences = appPreferences;
    }
}
