package com.velnonor.jallario.screen.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.photo_lab.collage_maker.R;
import com.velnonor.jallario.collage_base.features.JallaRio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.editor.TextSticker;
import app.textpicker.TextPickerFragment;

/** Text stickers in the collage editor, driven through the editor's toolbar, text sheet and canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextTest {

    private static String photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** The editor as StartActivity opens it: two picked photos under "photo_path". */
    private static ActivityController<EditorActivity> start() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("a.png", Color.RED));
        paths.add(photo("b.png", Color.BLUE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        intent.putExtra("photo_path", paths);
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText field(EditorActivity activity) {
        return activity.textFragment.requireView().findViewById(R.id.textPickerEditTextView);
    }

    /** A finger put down and lifted at (x, y) on the canvas. */
    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Draws the canvas once, which places the handles on the selected text sticker's corners. */
    private static List<PointF> drawn(JallaRio canvas, TextSticker sticker) {
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
        return new ArrayList<>(sticker.getPaddedCorners(null));
    }

    /** Opens the text sheet from the toolbar, types the text and taps done. */
    private static TextSticker addText(EditorActivity activity, String text) {
        activity.getBinding().imgText.performClick();
        idle();
        field(activity).setText(text);
        idle();
        activity.textFragment.requireView().findViewById(R.id.img_done_id).performClick();
        idle();
        return (TextSticker) ((JallaRio) activity.getBinding().jallaRioId).currentSticker;
    }

    @Test
    public void editHandleReopensTheTextAndDoneChangesIt() throws Exception {
        EditorActivity activity = start().get();
        JallaRio canvas = (JallaRio) activity.getBinding().jallaRioId;
        TextSticker sticker = addText(activity, "Hello");
        assertEquals(1, canvas.stickerList.size());

        PointF edit = drawn(canvas, sticker).get(1);
        tap(canvas, edit.x, edit.y);
        assertTrue(activity.textFragment.isAdded());
        assertEquals("Hello", activity.textFragment.getInitialText());

        field(activity).setText("Bye");
        idle();
        activity.textFragment.requireView().findViewById(R.id.img_done_id).performClick();
        idle();
        assertEquals(1, canvas.stickerList.size());
        assertEquals("Bye", sticker.text);
    }

    @Test
    public void typedTextAddsATextSticker() throws Exception {
        EditorActivity activity = start().get();
        JallaRio canvas = (JallaRio) activity.getBinding().jallaRioId;
        activity.getBinding().imgText.performClick();
        idle();
        assertTrue(activity.textFragment.isAdded());

        field(activity).setText("");
        assertEquals(0, canvas.stickerList.size());
        field(activity).setText("Hello");
        idle();
        activity.textFragment.requireView().findViewById(R.id.img_done_id).performClick();
        idle();
        assertFalse(activity.textFragment.isAdded());
        assertEquals(1, canvas.stickerList.size());
        assertEquals("Hello", ((TextSticker) canvas.stickerList.get(0)).text);
    }
}
