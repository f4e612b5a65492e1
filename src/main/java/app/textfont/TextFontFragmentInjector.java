/*
 * Declares the one callback a component implements for TextFontFragment injection.
 */
package app.textfont;

/**
 * Fills the injected fields of a TextFontFragment.
 */
public interface TextFontFragmentInjector {
    void injectTextFontFragment(TextFontFragment fragment);
}
