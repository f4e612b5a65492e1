package app.collage.panel;

import app.di2.InjectingFragment;

/**
 * Hilt-style base of CollageListFragment: supplies the component context and injects the fragment
 * on its first attach (the cast admits CollageListFragment only).
 */
public abstract class BaseFragment extends InjectingFragment {

    @Override
    protected final void inject(Object component) {
        ((PanelFragmentInjector) component).injectCollageListFragment((CollageListFragment) this);
    }
}
