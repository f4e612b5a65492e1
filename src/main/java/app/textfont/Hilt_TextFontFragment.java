/*
 * Connects InjectingFragment's inject hook to TextFontFragmentInjector; a component that lacks
 * that interface makes the cast throw ClassCastException.
 */
package app.textfont;

import app.di2.InjectingFragment;

/**
 * This base class supplies the injection context and component. Only TextFontFragment can extend
 * it, because onAttach casts this to that type.
 */
public abstract class Hilt_TextFontFragment extends InjectingFragment {

    @Override
    protected final void inject(Object component) {
        ((TextFontFragmentInjector) component).injectTextFontFragment((TextFontFragment) this);
    }
}
