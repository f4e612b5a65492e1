package jallario.thickness;

/**
 * ThicknessBaseCydeTo calls this on its first attach.
 */
public interface ThicknessFragmentInjector {
    void injectFragment(ThicknessFragment fragment);
}
