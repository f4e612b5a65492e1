package app.background.gradient;

/**
 * Hilt_GradientColorPickerFragment calls this on its first attach, passing itself cast to
 * GradientColorPickerFragment.
 */
public interface GradientFragmentInjector {
    void injectGradientColorPickerFragment(GradientColorPickerFragment fragment);
}
