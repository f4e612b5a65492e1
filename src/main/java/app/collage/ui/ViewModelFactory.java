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

public final class ViewModelFactory implements o0.b {

    public final int index;
    public final q8.a_2 provider;

    /**
     * The provider must yield the type that the case for this index casts to, or a() throws
     * ClassCastException.
     */
    public ViewModelFactory(q8.a_2 provider, int index) {

        this.index = index;
        this.provider = provider;

    }

    // The index picks which view model is built from the provided dependency.
    @Override
    public final ViewModel a() {

        int index = this.index;
        q8.a_2 provider = this.provider;

        switch (index) {

            // provider.get() is called again for every view model built.
            case 0: return new BackgroundImageViewModel((BackgroundRepository) provider.get());
            case 1: return new BorderViewModel((Context) provider.get());
            case 2: return new ColorPickerViewModel((Context) provider.get());
            case 3: return new EditorViewModel((AppPreferences) provider.get());

            // Every index outside 0 to 3 builds a TextFontViewModel.
            default: return new TextFontViewModel((FontRepository) provider.get());
        }
    }
}
