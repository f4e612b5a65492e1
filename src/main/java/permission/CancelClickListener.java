/*
 * Button handler that dismisses the dialog it is attached to, then finishes the activity it was
 * built with.
 */
package permission;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the dialog and the permission screen.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Finishing follows the dismiss, so the dialog is closed before its activity goes.
        activity.finish();
    }
}
