package app.collage.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.photo_lab.collage_maker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saving and sharing of finished images, the time of the last accepted click, and small checks
 * shared by the screens.
 */
public final class AppUtils {
    /** elapsedRealtime of the last accepted click; callers compare against it to drop double taps. */
    public static long lastClickTime;

    /** Attributes read by the canvases; index 0 is the grid size. */
    public static final int[] gridSizeAttrs = {R.attr.gridSize};

    /**
     * The private constructor leaves the static members as the only way to use the class.
     */
    private AppUtils() {
    }

    /** The continuation as its dispatcher runs it. */
    public static kotlin.coroutines.Continuation interceptContinuation(kotlin.coroutines.Continuation continuation) {
        // Resuming the returned continuation runs the coroutine through its context's dispatcher
        // instead of on the resuming thread.
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /** A not yet started coroutine running block on receiver, completing into completion. */
    public static kotlin.coroutines.Continuation createCoroutine(Object receiver, kotlin.coroutines.Continuation completion, kotlin.jvm.functions.Function2 block) {
        // Nothing runs until the result is resumed, and it is not intercepted, so resuming it runs
        // block on the resuming thread unless interceptContinuation wraps it first.
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /** A failed Result value holding exception. */
    public static Object failure(Throwable exception) {
        // Java sees a Result as its underlying Object, so this value is what a resumeWith call
        // receives for a failure.
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Writes the point into dst[0] and dst[1]. */
    public static void pointToFloatArray(PointF point, float[] dst) {
        // dst needs at least two entries; any entries after them are left untouched.
        dst[0] = point.x;
        dst[1] = point.y;
    }

    /**
     * Saves the bitmap as a PNG in the app's cache folder and returns the file's path, or null
     * when it cannot be written.
     */
    public static String saveBitmapToCache(Context context, Bitmap bitmap) {
        // The millisecond timestamp keeps names apart unless two saves fall in the same
        // millisecond, in which case the later file overwrites the earlier one.
        File file = new File(context.getCacheDir(), "sticker_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Adds the bitmap to the shared Pictures collection as a JPEG. From Android 10 on the entry
     * stays pending until the bytes are written; before that the file is written to the public
     * Pictures folder and registered with its path. Returns the saved image as a content URI
     * (Android 10 on) or a file path, or null when nothing could be written.
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap) {
        String name = "collage_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // From Android 10 (API 29) on, the location is set through MediaStore's relative path;
        // earlier versions write the public folder directly, which needs storage write permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // IS_PENDING 1 keeps the entry hidden from other apps until it is cleared below.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // values is reused: clearing it makes the update touch only IS_PENDING, not the name
            // and type set above.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);
            return uri.toString();
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists()) {
                // The result of mkdirs is not checked; if the folder is still missing, opening the
                // stream throws an IOException and the method returns null.
                dir.mkdirs();
            }
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // DATA carries the absolute path, so the media store indexes the file already written.
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            // The URI returned by insert is not used; the caller gets the file path instead.
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return file.getAbsolutePath();
        }
    }

    /**
     * Opens the system share sheet for the image. A content URI is shared as it is; a file path
     * is shared through the FileProvider of the given authority.
     */
    public static void shareImage(Activity activity, String imagePath, String authority) {
        Uri uri;
        if (imagePath.startsWith("content://")) {
            uri = Uri.parse(imagePath);
        } else {
            // authority must name a FileProvider declared in the manifest whose paths cover the
            // file, or getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(activity, authority, new File(imagePath));
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser is shown every time instead of going straight to a default app.
        activity.startActivity(Intent.createChooser(intent, "Share image"));
    }
}
