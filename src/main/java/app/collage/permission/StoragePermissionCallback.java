/*
 * Adapts the permission library's two callbacks to one Boolean function, so the caller handles
 * both outcomes in one block.
 */
package app.collage.permission;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import permission.PermissionCallback;

/**
 * Passes the outcome of a storage permission request to block: true when every permission is
 * granted, false when any is denied.
 */
public final class StoragePermissionCallback implements PermissionCallback {
    public final Function1<Boolean, ?> block;

    public StoragePermissionCallback(Function1<Boolean, ?> block) {
        this.block = block;
    }

    @Override
    public final void onAllGranted() {
        block.invoke(true);
    }

    @Override
    public final void onPermissionsDenied(ArrayList<String> deniedPermissions) {
        // The list of denied permissions is dropped; the block only learns that at least one
        // permission was refused.
        block.invoke(false);
    }
}
