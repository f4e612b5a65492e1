/*
 * Declares the one callback a component implements for TextShadowFragment injection.
 */
package app.textshadow;

/**
 * Fills the injected fields of a TextShadowFragment.
 */
public interface TextShadowFragmentInjector {
    void injectTextShadowFragment(TextShadowFragment fragment);
}
