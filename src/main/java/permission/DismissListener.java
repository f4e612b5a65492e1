/*
 * Cancel handler that only finishes the activity; unlike the button handlers it doesn't call
 * dismiss, because a cancelled dialog is already closing itself.
 */
package permission;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the permission screen when its dialog is cancelled with back or a touch outside.
 */
public final class DismissListener implements DialogInterface.OnCancelListener {
    public final Activity activity;

    public DismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
