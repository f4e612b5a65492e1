/*
 * Exercises the share screen under Robolectric with native graphics, opening it through the
 * gallery save the editors use and then waiting for its bitmap to arrive. Each test resets the
 * shared click clock in AppUtils and advances the looper past the 500 ms window, so the first
 * click is accepted. Polling helpers idle the main looper and sleep in short rounds, because image
 * loading and saving finish outside the test thread. Tests cover the share chooser, the click
 * debounce, sending to a named package, the not-installed message, the home and back buttons, and
 * saving the shown image again.
 */
package com.velnonor.jallario.screen.share;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.photo_lab.collage_maker.R;
import com.velnonor.jallario.screen.editor.EditorActivity;
import com.velnonor.jallario.screen.free_style.FreeStyleActivity;
import com.velnonor.jallario.screen.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;

import app.collage.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share screen as the editors' save opens it: it shows the saved image, shares it, sends it
 * to one app, goes home or back, and saves it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareScreenTest {
    /**
     * Granted in the tests that click a save button; openSaved writes to the gallery without them.
     */
    private static final String[] MEDIA = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};

    @Before
    public void setUp() {
        // The clock of each test starts near 0; a click must come 500 ms after the last accepted one.
        AppUtils.lastClickTime = 0;
        // With lastClickTime at 0, a click at a clock time under 500 would be dropped; idling one
        // second puts the clock at about 1000, so the first click passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Bitmap picture() {
        // A small 8×6 image; saveWritesTheShownImageToTheGallery checks this size after the round
        // trip.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        return bitmap;
    }

    private static ShareActivity open(String imagePath) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("imagePath", imagePath);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // Glide decodes on its own threads and hands the bitmap over on the main looper.
        for (int i = 0; i < 100 && activity.bitmap == null; i++) {
            // At most 100 rounds of 20 ms, about two seconds; if the bitmap still has not arrived,
            // the activity is returned anyway and the caller's null check fails.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The editors' save, as the editors hand it over: the image written to the gallery. */
    private static ShareActivity openSaved() throws InterruptedException {
        // The path saveBitmapToGallery returns is passed on as the imagePath extra, the same
        // hand-over the save tests read back from the editors' intent.
        return open(AppUtils.saveBitmapToGallery(RuntimeEnvironment.getApplication(), picture()));
    }

    private static Intent waitForNextStarted(android.app.Activity activity) throws InterruptedException {
        Intent next = null;
        // The save may start the share screen only after later looper or background work, so this
        // idles and checks up to 200 times, about four seconds, and returns null if nothing was
        // started.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(20);
            }
        }
        return next;
    }

    private static String photo() throws Exception {
        // The editors take photo paths as a list extra, so a real PNG is written to the cache
        // directory and its absolute path is handed over.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static void assertOpensShareScreenWithSavedImage(android.app.Activity editor, android.view.View save) throws Exception {
        save.performClick();
        Intent next = waitForNextStarted(editor);
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Saved collage to your Gallery..", ShadowToast.getTextOfLatestToast());
        ShareActivity share = open(next.getStringExtra("imagePath"));
        assertNotNull(share.bitmap);
        // assertSame checks that the image view shows exactly the bitmap object the activity
        // holds, not a separately decoded copy.
        assertSame(share.bitmap, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_image)).getDrawable()).getBitmap());
    }

    @Test
    public void collageEditorSaveOpensTheShareScreenWithTheSavedImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).putExtra("photo_path", paths);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // Idling one second lets pending work, such as loading the photo and layout, run before
        // the save button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertOpensShareScreenWithSavedImage(editor, editor.getBinding().btnSave);
    }

    @Test
    public void freestyleSaveOpensTheShareScreenWithTheSavedImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeStyleActivity.class).putExtra("photo_path", paths);
        FreeStyleActivity editor = Robolectric.buildActivity(FreeStyleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertOpensShareScreenWithSavedImage(editor, editor.binding.btnSave);
    }

    @Test
    public void shareSendsTheImageThroughAChooser() throws Exception {
        ShareActivity activity = openSaved();
        activity.findViewById(R.id.share_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent travels inside the chooser as EXTRA_INTENT, so it is unpacked before its
        // action and stream are checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream must equal Uri.parse of the same imagePath the screen was opened with.
        assertEquals(Uri.parse(activity.imagePath), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aSecondShareWithinHalfASecondIsIgnored() throws Exception {
        ShareActivity activity = openSaved();
        activity.findViewById(R.id.share_more).performClick();
        // The first click is accepted; 400 ms later the second falls inside the 500 ms window, so
        // only one chooser starts; 200 ms more puts the third click 600 ms after the accepted one,
        // and it goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        activity.findViewById(R.id.share_more).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Started intents are taken off a queue, so a null right after one non-null proves the
        // second click started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        activity.findViewById(R.id.share_more).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void appButtonsSendTheImageToTheirApp() throws Exception {
        ShareActivity activity = openSaved();
        int[] buttons = {R.id.share_facebook, R.id.share_instagram, R.id.share_whatsapp, R.id.share_messenger, R.id.share_gmail};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp", "com.facebook.orca", "com.google.android.gm"};
        // Each package is installed just before its button is clicked, so every button is tested
        // against an installed app; earlier installs stay in place for later rounds.
        for (int i = 0; i < buttons.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = packages[i];
            shadowOf(activity.getPackageManager()).installPackage(info);
            activity.findViewById(buttons[i]).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            assertEquals(Uri.parse(activity.imagePath), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void anAppNotInstalledShowsAMessageAndSendsNothing() throws Exception {
        ShareActivity activity = openSaved();
        // No package is installed in this test, so the button must fall back to the message
        // without starting anything.
        activity.findViewById(R.id.share_whatsapp).performClick();
        assertEquals("App not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeOpensTheStartScreen() throws Exception {
        ShareActivity activity = openSaved();
        activity.findViewById(R.id.share_home).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheShareScreen() throws Exception {
        ShareActivity activity = openSaved();
        activity.findViewById(R.id.share_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesTheShownImageToTheGallery() throws Exception {
        ShareActivity activity = openSaved();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        // The insert count is taken as a baseline, because openSaved's own gallery write may
        // already have added inserts.
        int inserts = shadowOf(activity.getContentResolver()).getInsertStatements().size();
        activity.findViewById(R.id.share_save).performClick();
        assertEquals("Image Saved!", ShadowToast.getTextOfLatestToast());
        java.util.List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> statements = shadowOf(activity.getContentResolver()).getInsertStatements();
        assertEquals(inserts + 1, statements.size());
        // The new row's Uri is the insert's Uri plus an id one more than the earlier insert count,
        // which is how the test expects ids to be numbered.
        Uri saved = Uri.parse(statements.get(inserts).getUri() + "/" + (inserts + 1));
        try (InputStream in = activity.getContentResolver().openInputStream(saved)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Reading back the 8×6 size of picture() shows the stored image kept its dimensions.
            assertEquals(8, bitmap.getWidth());
            assertEquals(6, bitmap.getHeight());
        }
    }
}
