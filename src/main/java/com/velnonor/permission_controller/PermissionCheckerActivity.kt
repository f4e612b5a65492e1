/*
 * Activity that asks for the permissions queued in the shared companion list and reports the
 * outcome through the static callback. If nothing is queued, the device is below API 23, or every
 * result is granted, it calls onAllGranted and finishes. Any denial calls onPermissionsDenied with
 * the denied names and shows a dialog pointing to app settings. Callers fill pendingPermissions
 * and set callback before starting the activity.
 */
package com.velnonor.permission_controller

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import permission.AppInfoClickListener
import permission.CancelClickListener
import permission.DismissListener
import permission.PermissionCallback

// requests the pending permissions, then reports the outcome via callback
class PermissionCheckerActivity : Activity() {

    /**
     * This state is static: the caller sets it before launch, and it stays in place after this
     * activity finishes.
     */
    companion object {
        @JvmField
        var callback: PermissionCallback? = null
        @JvmField
        val pendingPermissions = arrayListOf<String>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val array = pendingPermissions
        Log.d("_grantedList", "onRequestPermissions: $array")

        // Runtime permission requests exist only from API 23 (M). Below that, or with an empty
        // queue, success is reported without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || array.isEmpty()) {
            callback?.onAllGranted()
            finish()
        } else {
            // 1123 is the request code; onRequestPermissionsResult does not check it.
            requestPermissions(array.toTypedArray(), 1123)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This is the same list as pendingPermissions, so clearing it also drops the request list.
        // An interrupted request gives empty arrays; the list then keeps every requested
        // permission as denied.
        val failed = pendingPermissions
        if (grantResults.isNotEmpty()) failed.clear()
        // For example, requesting CAMERA and a storage permission with results [GRANTED, DENIED]
        // leaves only the storage permission in failed.
        for ((idx, result) in grantResults.withIndex()) {
            if (result == PackageManager.PERMISSION_DENIED) failed.add(permissions[idx])
        }
        if (failed.isEmpty()) {
            callback?.onAllGranted()
            finish()
            return
        }
        // The callback receives the same list object that is cleared right after, so it must copy
        // the names if it keeps them.
        callback?.onPermissionsDenied(failed)
        // plural is computed before the clear, while size still counts the denials.
        val plural = if (failed.size > 1) "s" else ""
        failed.clear()
        // The activity is not finished on this path. The APP INFO and CANCEL handlers and the
        // cancel listener each receive this activity.
        AlertDialog.Builder(this).setTitle("Permissions Required")
            .setMessage("The required permission$plural have been denied. Please grant them again through the App info settings.")
            .setPositiveButton("APP INFO", AppInfoClickListener(this))
            .setNegativeButton("CANCEL", CancelClickListener(this))
            .setOnCancelListener(DismissListener(this))
            .create().show()
    }
}
