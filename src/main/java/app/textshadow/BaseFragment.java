package app.textshadow;

import app.di2.InjectingFragment;

/**
 * This base class supplies the injection context and component. Only TextShadowFragment can extend
 * it, because onAttach casts this to that type.
 */
public abstract class BaseFragment extends InjectingFragment {

    @Override
    protected final void inject(Object component) {
        ((TextShadowFragmentInjector) component).injectTextShadowFragment((TextShadowFragment) this);
    }
}
