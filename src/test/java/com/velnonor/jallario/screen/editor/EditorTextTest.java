/*
 * Robolectric tests that start the collage editor with two generated photos, open its text sheet
 * from the toolbar, and check the selected TextSticker's fields, the saved preferences and the
 * drawn pixels. The helpers supply the inputs: photo writes solid PNGs, start launches the
 * activity, page selects a sheet tab and fetches its pager fragment, and clickRow lays out a
 * page's list so a row exists to click. Each UI step is followed by idling the main looper,
 * because the activity, sheet and canvas post their work there and nothing changes until it runs.
 * Handle positions come from an off-screen draw of the canvas, and the touch tests aim at those
 * positions.
 */
package com.velnonor.jallario.screen.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.photo_lab.collage_maker.R;
import com.velnonor.jallario.collage_base.features.JallaRio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.collage.adapter.ColorAdapter;
import app.collage.canvas.CanvasUtils;
import app.dialog.ColorPickerDialogFragment;
import app.editor.TextSticker;
import app.textpicker.TextPickerFragment;

/** Text stickers in the collage editor, driven through the editor's toolbar, text sheet and canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextTest {

    /**
     * Writes a 40 x 40 PNG of one solid colour into the app's cache dir and returns its file uri
     * as a string; a second call with the same name overwrites the file.
     */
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
        // The extras list keeps this order, so "a.png" (red) comes before "b.png" (blue).
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("a.png", Color.RED));
        paths.add(photo("b.png", Color.BLUE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        intent.putExtra("photo_path", paths);
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        // Advancing the looper by 400 ms runs work that setup posted with a delay, so the canvas
        // is ready before a test touches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return controller;
    }

    /**
     * Runs only the tasks already due on the main looper and does not advance its clock, so
     * delayed posts stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText field(EditorActivity activity) {
        // The field lives in the text fragment's view, so requireView throws while the sheet is
        // not added.
        return activity.textFragment.requireView().findViewById(R.id.textPickerEditTextView);
    }

    /** A finger put down and lifted at (x, y) on the canvas. */
    private static void tap(View view, float x, float y) {
        // A down at event time 0 and an up at 10, with no move between them, so the canvas sees a
        // tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Draws the canvas once, which places the handles on the selected text sticker's corners. */
    private static List<PointF> drawn(JallaRio canvas, TextSticker sticker) {
        // The bitmap matches the canvas size, so the draw uses the same coordinates as the touch
        // events.
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
        // The test reads index 0 as the cancel handle, 1 as the edit handle, 2 as the expand
        // handle, and the middle of 0 and 3 as the line handle.
        return new ArrayList<>(sticker.getPaddedCorners(null));
    }

    /** Opens the text sheet from the toolbar, types the text and taps done. */
    private static TextSticker addText(EditorActivity activity, String text) {
        // The sheet must be added before its field exists, so an idle follows the toolbar click.
        activity.getBinding().imgText.performClick();
        idle();
        field(activity).setText(text);
        idle();
        // Done closes the sheet, and the typed text stays on as the canvas's current sticker,
        // which is what this returns.
        activity.textFragment.requireView().findViewById(R.id.img_done_id).performClick();
        idle();
        return (TextSticker) ((JallaRio) activity.getBinding().jallaRioId).currentSticker;
    }

    /** Selects the text sheet's tab and returns its page, as the pager added it ("f" + position). */
    private static View page(EditorActivity activity, int position) {
        // The 600 ms of looper time lets the tab switch and the page's creation finish before the
        // lookup.
        TabLayout tabs = activity.textFragment.requireView().findViewById(R.id.tabLayout_grid);
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /**
     * Searches depth first in child order, including the view itself, and returns the first
     * RecyclerView found or null when the tree has none.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The same depth-first walk, stopping at the first view that has a click listener; if the
     * row's root has one, the root is returned.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the first row of the page's list. */
    private static void clickFirstRow(View page) {
        clickRow(page, 0);
    }

    private static void clickRow(View page, int position) {
        RecyclerView list = recycler(page);
        // Measuring at exactly 1000 x 300 and then laying out makes the list bind the rows that
        // fit, so findViewHolderForAdapterPosition finds a holder; a row outside that area gives
        // null, and the click then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
        idle();
    }

    /**
     * Each call draws into a fresh bitmap, so earlier draws never show in the result.
     */
    private static Bitmap shown(JallaRio canvas) {
        Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(shown));
        return shown;
    }

    /** Pixels of exactly this colour on the drawn canvas. */
    private static int pixelsOf(JallaRio canvas, int color) {
        // Counts exact matches only, so an anti-aliased edge pixel blended with the background is
        // not counted.
        Bitmap shown = shown(canvas);
        int count = 0;
        for (int x = 0; x < shown.getWidth(); x++) {
            for (int y = 0; y < shown.getHeight(); y++) {
                if (shown.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }

    /**
     * setProgress called from code still fires the bar's change listener, which is how the page
     * applies the value; the idle then runs what that listener posted.
     */
    private static void seek(View page, int id, int progress) {
        ((SeekBar) page.findViewById(id)).setProgress(progress);
        idle();
    }

    @Test
    public void eachTabChangesTheSelectedTextSticker() throws Exception {
        EditorActivity activity = start().get();
        activity.getBinding().imgText.performClick();
        idle();
        // Typing alone, before done, already makes the text the canvas's current sticker, so the
        // tabs below act on it.
        field(activity).setText("Hello");
        idle();
        TextSticker sticker = (TextSticker) ((JallaRio) activity.getBinding().jallaRioId).currentSticker;

        // Tab 1 holds fonts: its first row must set a typeface other than the default, and the
        // outline paint gets the same typeface so outline and fill line up.
        clickFirstRow(page(activity, 1));
        assertNotEquals(Typeface.DEFAULT, sticker.fillPaint.getTypeface());
        assertEquals(sticker.fillPaint.getTypeface(), sticker.strokePaint.getTypeface());

        // Widened 30 px either side (as its line handle does), the text's background picture
        // spans its box and nothing beyond it.
        JallaRio canvas = (JallaRio) activity.getBinding().jallaRioId;
        // The padding is set directly and before the plain draw, so the two draws differ only in
        // the background picture.
        sticker.padding = 30f;
        Bitmap plain = shown(canvas);
        // With 30 px either side, the box ends at textWidth + 30, so x = textWidth + 45 at
        // mid-height is 15 px past it; mapPoints turns that point into canvas pixels.
        float[] beyond = {sticker.textWidth + 45f, sticker.textHeight / 2f};
        sticker.matrix.mapPoints(beyond);
        int uncovered = plain.getPixel((int) beyond[0], (int) beyond[1]);
        clickFirstRow(page(activity, 4));
        // The picture arrives later. Each pass sleeps 20 ms of real time and then idles, so work
        // that finishes off the main thread can post its result; after 100 passes (about 2 s) the
        // loop stops and the assertNotNull below fails.
        for (int i = 0; i < 100 && sticker.textBackground == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(sticker.textBackground);
        assertEquals(uncovered, shown(canvas).getPixel((int) beyond[0], (int) beyond[1]));

        // Progress 80 is taken as 80 sp and converted with the activity's density, so the expected
        // size depends on the test screen.
        seek(page(activity, 2), R.id.seek_bar_size, 80);
        assertEquals(CanvasUtils.spToPx(activity, 80f), sticker.fillPaint.getTextSize(), 0.01f);

        // A red swatch: the letters on the canvas show it (no outline layer covers them).
        View colors = page(activity, 3);
        clickRow(colors, 3);
        // The colour is read from the adapter after the click, so the check holds whatever the
        // palette contains.
        int red = ((ColorAdapter) recycler(colors).getAdapter()).colors.get(3);
        assertEquals(red, sticker.fillPaint.getColor());
        // Finding more than 50 pixels of exactly that colour shows the fill drawn unblended on
        // top; an outline drawn over the letters would hide them.
        assertTrue(pixelsOf((JallaRio) activity.getBinding().jallaRioId, red) > 50);

        View stroke = page(activity, 5);
        // Tab 5 is the outline: its first swatch sets the stroke colour, and its bar's progress
        // becomes the stroke width unchanged.
        clickFirstRow(stroke);
        assertEquals(((ColorAdapter) recycler(stroke).getAdapter()).colors.get(0).intValue(), sticker.strokePaint.getColor());
        seek(stroke, R.id.seek_bar_stroke, 6);
        assertEquals(6f, sticker.strokePaint.getStrokeWidth(), 0f);
        stroke.findViewById(R.id.img_color_picker).performClick();
        idle();
        // The dialog is found under its tag in the activity's fragment manager; the test sets its
        // chosen colour field directly and then presses okay, which must pass that colour to the
        // stroke paint.
        ColorPickerDialogFragment picker = (ColorPickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Tag_Color_Picker_Dialog");
        picker.selectedColor = Color.GREEN;
        picker.getDialog().findViewById(R.id.btn_okay).performClick();
        idle();
        assertEquals(Color.GREEN, sticker.strokePaint.getColor());

        // Tab 6 sets opacity in percent: 50 gives 255 x 0.5 = 127.5, stored as alpha 127.
        seek(page(activity, 6), R.id.textSeekBarView, 50);
        assertEquals(127, sticker.fillPaint.getAlpha());

        // The centre button on tab 7 takes effect without an idle.
        page(activity, 7).findViewById(R.id.txt_align_center).performClick();
        assertEquals(Layout.Alignment.ALIGN_CENTER, sticker.alignment);

        View spacing = page(activity, 8);
        // Letter spacing takes progress / 100 (10 gives 0.1), word spacing takes the progress as
        // it is, and line spacing at 10 must give a multiplier of 1.5.
        seek(spacing, R.id.seek_bar_letter_spacing, 10);
        seek(spacing, R.id.seek_bar_line_spacing, 10);
        seek(spacing, R.id.seek_bar_word_spacing, 4);
        assertEquals(0.1f, sticker.fillPaint.getLetterSpacing(), 0.001f);
        assertEquals(1.5f, sticker.lineSpacingMultiplier, 0.001f);
        assertEquals(4f, sticker.fillPaint.getWordSpacing(), 0.001f);

        View shadow = page(activity, 9);
        // Tab 9 is the shadow: the first swatch sets its colour, and the three bars map their
        // progress one to one onto radius, dx and dy.
        clickFirstRow(shadow);
        seek(shadow, R.id.opacity_seek_bar, 5);
        seek(shadow, R.id.horizontal_seek_bar, 3);
        seek(shadow, R.id.vertical_seek_bar, 2);
        assertEquals(((ColorAdapter) recycler(shadow).getAdapter()).colors.get(0).intValue(), sticker.shadowColor);
        assertEquals(5f, sticker.shadowRadius, 0f);
        assertEquals(3f, sticker.shadowDx, 0f);
        assertEquals(2f, sticker.shadowDy, 0f);
    }

    @Test
    public void chosenValuesAreKeptUntilTheEditorIsDestroyed() throws Exception {
        ActivityController<EditorActivity> controller = start();
        EditorActivity activity = controller.get();
        activity.getBinding().imgText.performClick();
        idle();
        field(activity).setText("Hello");
        idle();
        // Size and stroke are written to the default shared preferences as soon as the bars move,
        // and the centre button writes alignment 2.
        seek(page(activity, 2), R.id.seek_bar_size, 80);
        seek(page(activity, 5), R.id.seek_bar_stroke, 6);
        // This same SharedPreferences object is read again after the activity is destroyed below.
        SharedPreferences prefs = activity.getDefaultSharedPref().sharedPreferences;
        assertEquals(80, prefs.getInt("_CurrentTextSize", 0));
        assertEquals(6f, prefs.getFloat("_CurrentTextStrokeSize", 0f), 0f);
        page(activity, 7).findViewById(R.id.txt_align_center).performClick();
        assertEquals(2, prefs.getInt("_CurrentTextAlignment", 0));
        // The shadow bar shows its saved value when the sheet opens again.
        seek(page(activity, 9), R.id.opacity_seek_bar, 10);
        // Done closes the sheet and the toolbar opens a new one, so a progress of 10 there must
        // come back from the saved value and not from the old view.
        activity.textFragment.requireView().findViewById(R.id.img_done_id).performClick();
        idle();
        activity.getBinding().imgText.performClick();
        idle();
        assertEquals(10, ((SeekBar) page(activity, 9).findViewById(R.id.opacity_seek_bar)).getProgress());

        // Destroying the editor resets the keys to size 50, stroke 0 and alignment 1, each
        // different from the values set above, so the checks show a real reset.
        controller.pause().stop().destroy();
        assertEquals(50, prefs.getInt("_CurrentTextSize", 0));
        assertEquals(0f, prefs.getFloat("_CurrentTextStrokeSize", 1f), 0f);
        assertEquals(1, prefs.getInt("_CurrentTextAlignment", 0));
    }

    /** Finger down at (x, y), moved to (toX, toY), lifted there. */
    private static void drag(View view, float x, float y, float toX, float toY) {
        // Sends a down, one move straight to the end point, then an up; the tests check only the
        // net change.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void handlesMoveTurnScaleResizeAndDeleteATextSticker() throws Exception {
        EditorActivity activity = start().get();
        JallaRio canvas = (JallaRio) activity.getBinding().jallaRioId;
        TextSticker sticker = addText(activity, "Hello");
        // A reused buffer for Matrix.getValues, indexed with the Matrix.M* constants.
        float[] values = new float[9];

        // Move: drag the body, away from the handles and the collage's middle line.
        List<PointF> corners = drawn(canvas, sticker);
        // A point 60 px right of corner 0, at the height of the left edge's middle, lands inside
        // the text body.
        float x = corners.get(0).x + 60f, y = (corners.get(0).y + corners.get(3).y) / 2f;
        sticker.matrix.getValues(values);
        float startX = values[Matrix.MTRANS_X], startY = values[Matrix.MTRANS_Y];
        drag(canvas, x, y, x - 40f, y + 25f);
        sticker.matrix.getValues(values);
        // The translation must change by exactly the finger's offset (within 0.5 px), so a drag
        // maps one to one onto the matrix.
        assertEquals(startX - 40f, values[Matrix.MTRANS_X], 0.5f);
        assertEquals(startY + 25f, values[Matrix.MTRANS_Y], 0.5f);

        // Turn and scale: the expand handle taken to twice its distance from the centre, a quarter turn on.
        corners = drawn(canvas, sticker);
        PointF expand = corners.get(2);
        // The centre is the midpoint of the diagonal from corner 0 to corner 2.
        PointF centre = new PointF((corners.get(0).x + expand.x) / 2f, (corners.get(0).y + expand.y) / 2f);
        float dx = expand.x - centre.x, dy = expand.y - centre.y;
        // The finger goes from centre + (dx, dy) to centre + (-2dy, 2dx), which is the same offset
        // turned a quarter and doubled; with dx = 50 and dy = 20 it ends at (-40, 100), length
        // 107.7, twice 53.9.
        drag(canvas, centre.x + dx, centre.y + dy, centre.x - 2 * dy, centre.y + 2 * dx);
        sticker.matrix.getValues(values);
        // The scale is the length of the matrix's first column and the angle is its atan2, so a
        // sticker that started at scale 1 with no turn must now read 2 and 90 degrees.
        assertEquals(2f, (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]), 0.05f);
        assertEquals(90f, (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 1f);

        // Resize: the line handle pulled 40 px sideways widens the text's box.
        corners = drawn(canvas, sticker);
        // The midpoint of corners 0 and 3, where the test expects the line handle.
        PointF line = new PointF((corners.get(0).x + corners.get(3).x) / 2f, (corners.get(0).y + corners.get(3).y) / 2f);
        drag(canvas, line.x, line.y, line.x + 40f, line.y);
        assertTrue(sticker.isResizing);
        assertEquals(40f, sticker.padding, 0.5f);

        // A tap on a photo hides the handles; a tap just inside the text's top-left corner, where
        // the cancel handle was, then selects the text.
        corners = drawn(canvas, sticker);
        // inward points along the diagonal from corner 0 to corner 2, and scaling it by 8 / its
        // length gives a step of exactly 8 px into the box.
        PointF inward = new PointF(corners.get(2).x - corners.get(0).x, corners.get(2).y - corners.get(0).y);
        float step = 8f / inward.length();
        // The point (5, 5) is near the canvas's top-left corner, away from the sticker.
        tap(canvas, 5f, 5f);
        tap(canvas, corners.get(0).x + inward.x * step, corners.get(0).y + inward.y * step);
        assertSame(sticker, canvas.currentSticker);

        // Delete: the cancel handle.
        PointF cancel = drawn(canvas, sticker).get(0);
        // The fresh draw after reselection puts the cancel handle back at corner 0, and tapping it
        // empties the sticker list.
        tap(canvas, cancel.x, cancel.y);
        assertEquals(0, canvas.stickerList.size());
    }

    @Test
    public void editHandleReopensTheTextAndDoneChangesIt() throws Exception {
        EditorActivity activity = start().get();
        JallaRio canvas = (JallaRio) activity.getBinding().jallaRioId;
        TextSticker sticker = addText(activity, "Hello");
        assertEquals(1, canvas.stickerList.size());

        // Index 1 of the drawn corners is the edit handle.
        PointF edit = drawn(canvas, sticker).get(1);
        JallaRio.OnStickerOperationListener listener = canvas.stickerOp;
        int[] released = {0};
        // A dynamic proxy on the listener interface counts onStickerReleased calls and forwards
        // every call, with its arguments, to the real listener, so the editor still gets each
        // call.
        canvas.stickerOp = (JallaRio.OnStickerOperationListener) Proxy.newProxyInstance(listener.getClass().getClassLoader(),
                new Class<?>[] {JallaRio.OnStickerOperationListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onStickerReleased")) released[0]++;
                    return method.invoke(listener, args);
                });
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, edit.x, edit.y, 0));
        // The counter is cleared after the down event, so only calls caused by the release are
        // counted.
        released[0] = 0;
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, edit.x, edit.y, 0));
        idle();
        // The handle's release reports the text once.
        assertEquals(1, released[0]);
        assertTrue(activity.textFragment.isAdded());
        assertEquals("Hello", activity.textFragment.getInitialText());
        // A keystroke at the cursor adds to the shown text.
        field(activity).getText().insert(field(activity).getSelectionStart(), "!");
        idle();
        // Inserting at the selection start gives "Hello!" only when the cursor sits after the
        // existing text.
        assertEquals("Hello!", sticker.text);

        // setText replaces the whole text, and done must update the same sticker, so the list
        // stays at one.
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

        // Empty text adds nothing, and this is seen without an idle.
        field(activity).setText("");
        assertEquals(0, canvas.stickerList.size());
        field(activity).setText("Hi there");
        idle();
        activity.textFragment.requireView().findViewById(R.id.img_done_id).performClick();
        idle();
        // Done removes the sheet and keeps the sticker it made.
        assertFalse(activity.textFragment.isAdded());
        assertEquals(1, canvas.stickerList.size());
        TextSticker sticker = (TextSticker) canvas.stickerList.get(0);
        assertEquals("Hi there", sticker.text);
        // Laid out at its measured width, as draw does, the text stays on one line.
        assertEquals(1, sticker.createLayout(sticker.measure().getFirst(), sticker.fillPaint).getLineCount());
    }
}
