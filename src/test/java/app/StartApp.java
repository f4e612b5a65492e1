/*
 * launch builds each activity through Robolectric's full setup. runOn advances the main looper
 * until that activity asks for another. start repeats this before capturing whichever activity
 * remains.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would, with Robolectric as its host: the manifest's launcher activity
 * (through the manifest's application, MyApplication), the main looper run on so each screen can
 * hand over to the next, and the screen shown at the end drawn to target/start-screen.png.
 * Not a test (surefire's default includes skip it); run it with
 * mvn -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    static final File PNG = new File("target/start-screen.png");

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent names its component, which launch relies on when it reads the class
        // name from it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        // Each started activity is opened in turn, as the system would, until a screen stays.
        for (int hops = 0; hops < 5; hops++) {
            // Each screen gets up to 5000 ms of looper time, that is 100 steps of 50 ms, and at
            // most five hops are followed so screens that keep starting others can't loop forever.
            Intent next = runOn(activity, 5000);
            if (next == null) {
                break;
            }
            // After the fifth launch the loop ends, so that activity is drawn without its looper
            // being run.
            activity = launch(next);
        }
        View decor = activity.getWindow().getDecorView();
        // Needs a laid-out decor view, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        PNG.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(PNG)) {
            // PNG is lossless, so the quality value 100 doesn't change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getName() + " drawn to " + PNG.getPath());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // views are attached and measured.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper on for up to millis of its time, letting background work post back in
     * real time, and returns the first activity the screen starts, or null if it starts none.
     */
    private static Intent runOn(Activity activity, long millis) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Each step advances looper time by 50 ms and sleeps 10 ms of wall time, so a screen that
        // starts nothing costs about one real second.
        for (long t = 0; t < millis; t += 50) {
            looper.idleFor(Duration.ofMillis(50));
            // getNextStartedActivity removes the intent it returns, so each start is seen only
            // once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }
}
