/*
 * Declares the callback that a component implements to inject a TextOpacityFragment.
 */
package app.textopacity;

import textopacity.TextOpacityFragment;

/**
 * Fills the injected fields of a TextOpacityFragment.
 */
public interface TextOpacityFragmentInjector {
    void injectTextOpacityFragment(TextOpacityFragment fragment);
}
