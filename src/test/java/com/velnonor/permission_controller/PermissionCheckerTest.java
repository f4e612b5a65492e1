/*
 * Each test presses ShareActivity's save button and starts the PermissionCheckerActivity it asks
 * for. The test then answers that activity's request by calling onRequestPermissionsResult
 * directly, as the system would. After that it reads the insert statements, dialogs and started
 * intents that follow. setUp builds a fresh caller after resetting the checker's shared state, and
 * tearDown restores SDK_INT after tests that lower it.
 */
package com.velnonor.permission_controller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import com.photo_lab.collage_maker.R;
import com.velnonor.jallario.screen.share.ShareActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The storage permission check as the share screen's save starts it (BindingUtils.requestStoragePermissions).
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {
    /**
     * The permissions asked for at the default SDK 35. answer() puts the images result first to
     * match this order.
     */
    private static final String[] MEDIA = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private ShareActivity caller;

    @Before
    public void setUp() {
        // Both fields are static, so they are cleared before each test to keep an earlier test's
        // request or callback out.
        PermissionCheckerActivity.pendingPermissions.clear();
        PermissionCheckerActivity.callback = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
        caller = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // SDK_INT is a static field changed by reflection, so a lowered value would stay for later
        // tests unless put back.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    /** Clicks the caller's save and starts the permission screen it asks for. */
    private PermissionCheckerActivity askOnSave() {
        caller.findViewById(R.id.share_save).performClick();
        // getNextStartedActivity removes the intent. The checker is built from that same intent so
        // it gets whatever extras the caller set.
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(PermissionCheckerActivity.class.getName(), next.getComponent().getClassName());
        PermissionCheckerActivity checker = Robolectric.buildActivity(PermissionCheckerActivity.class, next).setup().get();
        // The system's permission request is the checker's first started activity.
        shadowOf(checker).clearNextStartedActivities();
        return checker;
    }

    private static AlertDialog answer(PermissionCheckerActivity checker, int imagesResult) {
        ShadowActivity.PermissionsRequest request = shadowOf(checker).getLastRequestedPermission();
        // Results match permissions by position. answer(checker, DENIED) sends {DENIED, GRANTED},
        // so refusing only the images permission reaches the refused path.
        checker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{imagesResult, GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no alert dialog was shown, which the all-granted case relies on.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void allGrantedRunsTheCallersSaveAndCloses() {
        // The image the share screen shows once loaded.
        caller.bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // Counted before the save so only the insert the save causes is checked.
        int inserts = shadowOf(caller.getContentResolver()).getInsertStatements().size();
        PermissionCheckerActivity checker = askOnSave();
        assertArrayEquals(MEDIA, shadowOf(checker).getLastRequestedPermission().requestedPermissions);
        assertNull(answer(checker, GRANTED));
        // The caller's save wrote the image to the gallery.
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(caller.getContentResolver()).getInsertStatements();
        assertEquals(inserts + 1, saved.size());
        // The image goes to the external Images collection with a JPEG MIME type.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(inserts).getUri());
        assertEquals("image/jpeg", saved.get(inserts).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(checker.isFinishing());
    }

    @Test
    public void belowAndroid13ExternalStorageIsAsked() {
        // 32 is the API level just below Android 13. READ_MEDIA_IMAGES does not exist there, so
        // the older storage pair is asked instead, write first.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        PermissionCheckerActivity checker = askOnSave();
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                shadowOf(checker).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aRefusedPermissionTellsTheCallerAndAppInfoOpensTheSettings() {
        PermissionCheckerActivity checker = askOnSave();
        AlertDialog dialog = answer(checker, DENIED);
        // onPermissionsDenied: the caller explains that it can't save.
        Dialog callerDialog = ShadowDialog.getShownDialogs().get(0);
        assertEquals("Without storage permission its not possible to save thumbnail in storage.",
                ((TextView) callerDialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("APP INFO", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("CANCEL", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The checker stays open while its dialog waits for a choice.
        assertFalse(checker.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(checker).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this app's own package through a package: URI.
        assertEquals(Uri.fromParts("package", "com.photo_lab.collage_maker", null), settings.getData());
        assertTrue(checker.isFinishing());
    }

    @Test
    public void anInterruptedRequestIsTakenAsRefused() {
        PermissionCheckerActivity checker = askOnSave();
        // An interrupted request is answered with empty arrays.
        checker.onRequestPermissionsResult(shadowOf(checker).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Without storage permission its not possible to save thumbnail in storage.",
                ((TextView) ShadowDialog.getShownDialogs().get(0).findViewById(android.R.id.message)).getText().toString());
        // Empty arrays lead to the same refused path, with the checker still open.
        assertFalse(checker.isFinishing());
    }

    @Test
    public void cancelClosesThePermissionScreen() {
        PermissionCheckerActivity checker = askOnSave();
        answer(checker, DENIED).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel opens nothing, unlike APP INFO, and still closes the checker.
        assertNull(shadowOf(checker).getNextStartedActivity());
        assertTrue(checker.isFinishing());
    }
}
