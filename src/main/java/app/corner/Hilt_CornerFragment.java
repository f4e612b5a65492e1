/*
 * Gives InjectingFragment's one-time attach injection a target for the corner panel: inject casts
 * the component to CornerFragmentInjector, which fills this fragment.
 */
package app.corner;

import app.di2.InjectingFragment;

/**
 * Hilt-style base of CornerFragment: supplies the component context and injects the fragment on its
 * first attach (the cast admits CornerFragment only).
 */
public abstract class Hilt_CornerFragment extends InjectingFragment {

    /**
     * Final; any subclass other than CornerFragment throws ClassCastException at this cast.
     */
    @Override
    protected final void inject(Object component) {
        ((CornerFragmentInjector) component).injectCornerFragment((CornerFragment) this);
    }
}
