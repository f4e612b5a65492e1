/*
 * Supplies Hilt's assisted ViewModel factory with BackgroundDetailsViewModel instances, built with
 * no arguments or saved state.
 */
package app.background;

import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import com.velnonor.jallario.background.BackgroundDetailsViewModel;

public final class BackgroundDetailsViewModelFactory implements ViewModelAssistedFactory<BackgroundDetailsViewModel> {

    public BackgroundDetailsViewModelFactory() {
    }

    @Override
    public final ViewModel create() {
        // Each call builds a fresh instance; nothing is cached here.
        return new BackgroundDetailsViewModel();
    }
}
