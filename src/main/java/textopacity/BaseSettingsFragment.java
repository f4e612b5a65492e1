/*
 * inject casts the component it receives to the text-opacity injector, so a component of any other
 * type throws ClassCastException before injection.
 */
package textopacity;

import app.di2.InjectingFragment;

/**
 * This base class supplies the injection context and component. Only TextOpacityFragment can extend
 * it, because onAttach casts this to that type.
 */
public abstract class BaseSettingsFragment extends InjectingFragment {

    @Override
    protected final void inject(Object component) {
        ((app.textopacity.TextOpacityFragmentInjector) component).injectTextOpacityFragment((TextOpacityFragment) this);
    }
}
