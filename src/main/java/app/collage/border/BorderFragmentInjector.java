/*
 * The component type that BaseBorderFragment casts to when it injects on attach.
 */
package app.collage.border;

/**
 * Fills the injected fields of a BorderFragment.
 */
public interface BorderFragmentInjector {
    void injectBorderFragment(BorderFragment fragment);
}
