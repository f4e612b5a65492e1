/*
 * Two outcomes of one request: every permission granted, or the list of those refused.
 */
package permission;

import java.util.ArrayList;

/**
 * Told by PermissionCheckerActivity how a permission request ended.
 */
public interface PermissionCallback {
    void onAllGranted();

    void onPermissionsDenied(ArrayList<String> deniedPermissions);
}
