/*
 * Declares the one callback a component implements for TextSpacingFragment injection.
 */
package app.textspacing;

/**
 * Fills the injected fields of a TextSpacingFragment.
 */
public interface TextSpacingFragmentInjector {
    void injectTextSpacingFragment(TextSpacingFragment fragment);
}
