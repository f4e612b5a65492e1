/*
 * The injector type BaseColorPickerFragment casts its component to on first attach.
 */
package app.colorpicker;

/**
 * Fills the injected fields of a ColorPickerFragment.
 */
public interface ColorPickerFragmentInjector {
    void injectColorPickerFragment(ColorPickerFragment fragment);
}
