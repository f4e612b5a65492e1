/*
 * inject casts the component it receives to the text-stroke injector, so a component of any other
 * type throws ClassCastException before injection.
 */
package textstroke;

import app.di2.InjectingFragment;

/**
 * This base class supplies the injection context and component. Only TextStrokeFragment can extend
 * it, because onAttach casts this to that type.
 */
public abstract class BaseTextStrokeFragment extends InjectingFragment {

    @Override
    protected final void inject(Object component) {
        ((app.textstroke.TextStrokeFragmentInjector) component).injectTextStrokeFragment((TextStrokeFragment) this);
    }
}
