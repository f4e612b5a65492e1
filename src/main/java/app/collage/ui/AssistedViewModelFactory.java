/*
 * Builds one of five screen view models from a single injected dependency, chosen by an index
 * fixed at construction; each view model receives that dependency through its constructor.
 */
package app.collage.ui;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.velnonor.jallario.screen.background_images.BackgroundImageViewModel;
import com.velnonor.jallario.screen.border.BorderViewModel;
import com.velnonor.jallario.screen.color_picker.ColorPickerViewModel;
import com.velnonor.jallario.screen.editor.EditorViewModel;
import com.velnonor.jallario.screen.text_font.TextFontViewModel;

import app.repository.BackgroundRepository;
import app.repository.FontRepository;
import app.prefs.AppPreferences;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import javax.inject.Provider;

public final class AssistedViewModelFactory implements ViewModelAssistedFactory {

    /**
     * 0 background images, 1 border, 2 colour picker, 3 editor; any other value gives text font.
     */
    public final int index;
    /**
     * A raw Provider, so the dependency's type is checked only by the casts in create.
     */
    public final Provider provider;

    /**
     * The provider must yield the type that the case for this index casts to, or create() throws
     * ClassCastException.
     */
    public AssistedViewModelFactory(Provider provider, int index) {

        this.index = index;
        this.provider = provider;

    }

    // The index picks which view model is built from the provided dependency.
    @Override
    public final ViewModel create() {

        int index = this.index;
        Provider provider = this.provider;

        switch (index) {

            // provider.get() is called again for every view model built.
            case 0: return new BackgroundImageViewModel((BackgroundRepository) provider.get());
            // The border and colour picker cases share the Context cast, so one Context provider
            // can serve either index.
            case 1: return new BorderViewModel((Context) provider.get());
            case 2: return new ColorPickerViewModel((Context) provider.get());
            case 3: return new EditorViewModel((AppPreferences) provider.get());

            // Every index outside 0 to 3 builds a TextFontViewModel.
            default: return new TextFontViewModel((FontRepository) provider.get());
        }
    }
}
