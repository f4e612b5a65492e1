package app.background.gradient;

/**
 * BaseCydeTo calls this on its first attach, passing itself cast to
 * GradientColorPickerFragment.
 */
public interface GradientFragmentInjector {
    void injectFragment2(GradientColorPickerFragment fragment);
}
