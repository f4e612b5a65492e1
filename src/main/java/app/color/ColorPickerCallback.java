/*
 * Lets a component inject dependencies into a ColorPickerFragment; GeneratedFragment casts its
 * component to this type.
 */
package app.color;

public interface ColorPickerCallback {
    void injectColorPickerFragment(ColorPickerFragment colorPickerFragment);
}
