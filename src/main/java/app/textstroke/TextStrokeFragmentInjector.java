/*
 * Declares the callback that a component implements to inject a TextStrokeFragment.
 */
package app.textstroke;

import textstroke.TextStrokeFragment;

/**
 * Fills the injected fields of a TextStrokeFragment.
 */
public interface TextStrokeFragmentInjector {
    void injectTextStrokeFragment(TextStrokeFragment fragment);
}
