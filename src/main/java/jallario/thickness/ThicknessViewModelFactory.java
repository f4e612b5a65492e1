package jallario.thickness;

import androidx.lifecycle.ViewModel;

import com.velnonor.jallario.thickness.ThicknessViewModel;

/**
 * Returns a new ThicknessViewModel on every call; nothing is cached.
 */
public final class ThicknessViewModelFactory implements o0.b<ThicknessViewModel> {
    @Override
    public final ViewModel a() {
        return new ThicknessViewModel();
    }
}
