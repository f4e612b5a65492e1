package app.raldaro;

import androidx.lifecycle.ViewModel;

import app.factory.ViewModelAssistedFactory;
import com.velnonor.jallario.background.BackgroundDetailsViewModel;

public final class BackgroundDetailsViewModelFactory implements ViewModelAssistedFactory<BackgroundDetailsViewModel> {

    public BackgroundDetailsViewModelFactory() {
    }

    @Override
    public final ViewModel create() {
        return new BackgroundDetailsViewModel();
    }
}
