/*
 * Click handler for BackgroundBottomSheetFragment buttons, the sheet counterpart of
 * BackgroundClickListener. Action 0 launches the image picker, action 1 shows gradientFragment,
 * and any other value closes the sheet.
 */
package app.background;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

public final class ImageClickListener implements View.OnClickListener{
    public final int action;
    public final BackgroundBottomSheetFragment sheet;

    // action tells which of the sheet's buttons this listener serves
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The tab is highlighted before the picker starts, whatever the picker later
                // returns.
                sheet.updateTabHighlight(sheet.mBackground);

                // Uses request code 123, the same as the details fragment's picker.
                sheet.startActivityForResult(intent, 123);
                sheet.setMode(2
                );
                return;
            }
            case 1: {
                Log.d("gradient", "registerListener: clicked");
                sheet.showFragment(sheet.gradientFragment);
                sheet.setMode(4
                );
                return;
            }
            default: {
                sheet.closingListener.closeFragment();
                return;
            }
        }
    }

    public ImageClickListener(BackgroundBottomSheetFragment sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }
}
