/*
 * Click handler for BackgroundDetailsFragment. Action 0 opens a new solid color picker and sets
 * mode 3, and every other action shows the shared gradientFragment and sets mode 4.
 */
package app.background;

import android.view.View;

import app.colorpicker.ColorPickerFragment;

public final class GradientClickListener implements View.OnClickListener{
    public final int action;
    public final BackgroundDetailsFragment fragment;

    // action tells which of the fragment's buttons this listener serves
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // A fresh ColorPickerFragment is made on every click, unlike the reused
                // gradientFragment.
                fragment.showFragment(new ColorPickerFragment("SOLID_COLOR_PICKER"));
                fragment.setMode(3
                );
                return;
            }
            default: {
                fragment.showFragment(fragment.gradientFragment);
                fragment.setMode(4
                );
                return;
            }
        }
    }

    public GradientClickListener(BackgroundDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
