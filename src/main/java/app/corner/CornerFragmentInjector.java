/*
 * The injector type Hilt_CornerFragment casts its component to on first attach.
 */
package app.corner;

/**
 * Injector entry point for a CornerFragment.
 */
public interface CornerFragmentInjector {
    void injectCornerFragment(CornerFragment fragment);
}
