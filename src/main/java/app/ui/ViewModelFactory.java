/*
 * Creates one of six view models on demand, chosen by the integer id given at construction. The
 * value from the stored Provider becomes the view model's constructor argument. Every create call
 * invokes provider.get() again, so whether instances are shared depends on the provider. Because
 * the provider is raw, its value is cast to the type the chosen view model needs, and a mismatched
 * id and provider pair fails with a ClassCastException when create runs.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import javax.inject.Provider;
import app.repository.EffectRepository;
import app.repository.GradientRepository;
import app.repository.HomeRepository;
import app.repository.StickerRepository;
import app.repository.BackgroundRepository;

import com.velnonor.jallario.effect.EffectViewModel;
import com.velnonor.jallario.screen.Stickers.StickerViewModel;
import com.velnonor.jallario.screen.background_gradient.GradientColorViewModel;
import com.velnonor.jallario.screen.background_images_text.TextBackgroundImageViewModel;
import com.velnonor.jallario.screen.start.HomeViewModel;
import com.velnonor.jallario.screen.text_stroke.TextStrokeViewModel;

public final class ViewModelFactory implements ViewModelAssistedFactory {
    @Override
    public final ViewModel create() {
        int id = this.id;
        Provider provider = this.provider;
        // the id selects which view model is created from the provided dependency
        switch (id) {
            case 0:
                return new EffectViewModel((EffectRepository) provider.get());
            case 1:
                return new StickerViewModel((StickerRepository) provider.get());
            case 2:
                return new GradientColorViewModel((GradientRepository) provider.get());
            case 3:
                return new TextBackgroundImageViewModel((BackgroundRepository) provider.get());
            case 4:
                return new HomeViewModel((HomeRepository) provider.get());
            // Any id outside 0 to 4, negatives included, builds a TextStrokeViewModel from a
            // Context.
            default:
                return new TextStrokeViewModel((Context) provider.get());
        }
    }

    /**
     * The id and the provider must agree. For example, id 2 needs a provider that yields a
     * GradientRepository.
     */
    public ViewModelFactory(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    public final int id;
    public final Provider provider;
}
