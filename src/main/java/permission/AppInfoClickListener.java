/*
 * Button handler for a permission dialog: it sends the user to this app's details page in the
 * system settings and ends the current activity.
 */
package permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's info page in the system settings, where the denied permissions can be granted,
 * and closes the permission screen.
 */
public final class AppInfoClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public AppInfoClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The package: URI built from this app's own package name picks whose details page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        // Finishing right after the start leaves the settings page on top and this activity
        // closed.
        activity.finish();
    }
}
