/*
 * Click handler for BackgroundBottomSheetFragment. Action 0 shows a newly created solid color
 * picker with mode 3, and any other action shows the sheet's backgroundFragment with mode 6,
 * matching BackgroundClickListener's action 1.
 */
package app.background;

import android.view.View;

import app.colorpicker.ColorPickerFragment;

public final class SolidTabClickListener implements View.OnClickListener{
    public final int action;
    public final BackgroundBottomSheetFragment sheet;

    // action tells which of the sheet's buttons this listener serves
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                sheet.showFragment(new ColorPickerFragment("SOLID_COLOR_PICKER"));
                sheet.setMode(3
                );
                return;
            }
            default: {
                // Any action other than 0 lands here, not only 1.
                sheet.showFragment(sheet.backgroundFragment);
                sheet.setMode(6
                );
                return;
            }
        }
    }

    public SolidTabClickListener(BackgroundBottomSheetFragment sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }
}
