/*
 * Gives InjectingFragment's attach-time injection a target for the color picker: the component is
 * cast to ColorPickerFragmentInjector, which fills this fragment.
 */
package app.colorpicker;

import app.di2.InjectingFragment;

/**
 * This base class supplies the injection context and component. Only ColorPickerFragment can extend
 * it, because onAttach casts this to that type.
 */
public abstract class BaseColorPickerFragment extends InjectingFragment {

    /**
     * Final, so no subclass can change how it is injected.
     */
    @Override
    protected final void inject(Object component) {
        ((ColorPickerFragmentInjector) component).injectColorPickerFragment((ColorPickerFragment) this);
    }
}
