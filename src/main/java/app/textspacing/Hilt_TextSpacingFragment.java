/*
 * Connects InjectingFragment's inject hook to TextSpacingFragmentInjector; a component that lacks
 * that interface makes the cast throw ClassCastException.
 */
package app.textspacing;

import app.di2.InjectingFragment;

/**
 * This base class supplies the injection context and component. Only TextSpacingFragment can extend
 * it, because onAttach casts this to that type.
 */
public abstract class Hilt_TextSpacingFragment extends InjectingFragment {

    @Override
    protected final void inject(Object component) {
        ((TextSpacingFragmentInjector) component).injectTextSpacingFragment((TextSpacingFragment) this);
    }
}
