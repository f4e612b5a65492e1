/*
 * Assisted factory that builds a new ThicknessViewModel on each create call, with no arguments.
 */
package jallario.thickness;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.velnonor.jallario.thickness.ThicknessViewModel;

public final class ThicknessViewModelFactory implements ViewModelAssistedFactory<ThicknessViewModel> {
    @Override
    public final ViewModel create() {
        return new ThicknessViewModel();
    }
}
