package jallario.thickness;

/**
 * Hilt_ThicknessFragment calls this on its first attach.
 */
public interface ThicknessFragmentInjector {
    void injectFragment(ThicknessFragment fragment);
}
