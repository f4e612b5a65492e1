/*
 * Drives the editor's background, effect, sticker and drawing panels through their real buttons
 * and list rows, after starting EditorActivity with two small solid-colour photos. Static helpers
 * do the shared work: startEditor builds and settles the activity, and settle pumps the main
 * looper while Glide and the flows finish. find and clickable walk a view tree for a view of a
 * given type or one with a click listener, and pickAndCrop carries a gallery pick through uCrop
 * and back. Results are read from the canvas itself: its background's centre pixel, an effect
 * sticker's paint alpha, a sticker's matrix, or the brush view's undo and redo stacks.
 */
package com.velnonor.jallario.screen.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.photo_lab.collage_maker.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.velnonor.jallario.collage_base.features.JallaRio;
import com.velnonor.jallario.view.GradientColorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.collage.adapter.ColorAdapter;
import app.dialog.StickerDialogFragment;
import app.draw.DrawFragment;
import app.editor.BrushView;
import app.editor.DrawableSticker;
import app.editor.Sticker;
import app.background.BackgroundBottomSheetFragment;
import app.background.BackgroundDetailsFragment;

/**
 * The editor's canvas jobs as StartActivity opens the editor (two photos): background, effects,
 * stickers and drawing, driven through the editor's own buttons and panels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorCanvasJobsTest {

    /**
     * Writes a 60×40 PNG of one colour into the cache under name and returns its file URI; reusing
     * a name overwrites the earlier file.
     */
    static String photo(String name, int color) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        File f = new File(c.getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return Uri.fromFile(f).toString();
    }

    static EditorActivity startEditor() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("a.png", Color.RED));
        paths.add(photo("b.png", Color.BLUE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        intent.putExtra("photo_path", paths);
        // setup() takes the activity through create, start and resume until it is visible.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // The toolbar and bottom bar are wired 300 ms after onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The extra settle lets the two photos load after the delayed wiring.
        settle();
        return editor;
    }

    /** Answers the gallery pick that host has just started with a photo, crops it in uCrop and hands the crop back. */
    public static Intent pickAndCrop(Activity host) throws Exception {
        // The host must already have started the pick; with no pending request this returns null
        // and the next line fails.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick is aimed at the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The picked photo is green, so it differs from both of the editor's photos.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(photo("picked.png", Color.rgb(0, 160, 0)))));
        settle();

        // Receiving the pick makes the host launch uCrop on it for a result.
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // uCrop runs as a real activity built from the host's own intent, so the input and output
        // URIs are the host's.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // About a second of pumping while uCrop loads the image.
        for (int k = 0; k < 50; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // uCrop's menu item is not clickable here; its crop action is.
        Method cropAndSave = UCropActivity.class.getDeclaredMethod("cropAndSaveImage");
        cropAndSave.setAccessible(true);
        cropAndSave.invoke(cropScreen);
        // Waits up to about two seconds for uCrop to finish itself after saving.
        for (int k = 0; k < 100 && !cropScreen.isFinishing(); k++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // uCrop reports success through its result code and intent.
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        Intent cropped = shadowOf(cropScreen).getResultIntent();

        // The crop is handed back to the host against the crop request it started.
        shadowOf(host).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        settle();
        return cropped;
    }

    /** Lets Glide's and the flows' background work come back to the main thread. */
    static void settle() throws Exception {
        // 40 passes of 15 ms, about 600 ms of real time; idle() runs only what is due and does not
        // advance the looper clock.
        for (int k = 0; k < 40; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(15);
        }
    }

    /**
     * Depth-first: returns v or its first descendant with a click listener, or null when there is
     * none.
     */
    static View clickable(View v) {
        // The view that owns the listener, not the row root, has to get the click.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = clickable(g.getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        // Depth-first, so the first match in child order wins, v itself included.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void clickItem(Fragment fragment, int position) throws Exception {
        // Uses the first RecyclerView under the fragment's view; position is a child index, which
        // equals the adapter position only while the list is scrolled to its top.
        RecyclerView list = find(fragment.getView(), RecyclerView.class);
        clickable(list.getChildAt(position)).performClick();
        // Settles twice, so work started by the click and work that work posts in turn both
        // finish.
        settle();
        settle();
    }

    static int centrePixelOfAsset(String uri) throws Exception {
        String asset = uri.substring(uri.indexOf("android_asset/") + "android_asset/".length());
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            // Integer division picks the centre pixel, e.g. (30, 20) for a 60×40 bitmap.
            return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        }
    }

    static int centrePixel(View canvas) {
        // Throws ClassCastException unless the background is a BitmapDrawable, so it also checks
        // the kind of background.
        Bitmap b = ((BitmapDrawable) canvas.getBackground()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        // The event goes to v as a whole, and v's own hit testing picks the target.
        v.dispatchTouchEvent(e);
        // The event is returned to the MotionEvent pool after dispatch.
        e.recycle();
    }

    static void drag(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        // A midway move comes before the last one, so the gesture has two moves between its down
        // and its up.
        touch(v, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
        // Keeps gestures apart, so two releases never read as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void backgroundSheetSetsSolidColourGradientAndImage() throws Exception {
        EditorActivity editor = startEditor();
        JallaRio canvas = editor.binding.jallaRioId;
        editor.binding.imgBackground.performClick();
        settle();
        // The editor keeps the sheet in a field, which the test reads directly.
        BackgroundBottomSheetFragment sheet = editor.backgroundBottomSheetFragment;
        assertTrue(sheet.isAdded());

        // Solid colour: the sheet opens on the colour picker.
        Fragment colours = sheet.getChildFragmentManager().getFragments().get(0);
        // The adapter's colors list gives the expected value.
        ColorAdapter colorAdapter = (ColorAdapter) find(colours.getView(), RecyclerView.class).getAdapter();
        // Row 3 of the colour list.
        clickItem(colours, 3);
        // A solid colour leaves a ColorDrawable background of exactly that colour.
        assertEquals((int) colorAdapter.colors.get(3), ((ColorDrawable) canvas.getBackground()).getColor());

        // Gradient from assets.
        sheet.getView().findViewById(R.id.txt_gradient_id).performClick();
        settle();
        // The gradient tab shows gradientFragment, whose rows are asset image URIs.
        clickItem(sheet.gradientFragment, 1);
        // The canvas background is now a bitmap whose centre pixel matches the centre of the
        // chosen asset.
        assertEquals(centrePixelOfAsset(sheet.gradientFragment.gradientAdapter.colors.get(1)), centrePixel(canvas));
        // A tile rebound to an empty item while its image still loads stays hidden.
        GradientColorView tile = find(find(sheet.gradientFragment.getView(), RecyclerView.class), GradientColorView.class);
        // Binding a real photo starts a load, and rebinding to "" before the settle has to prevail
        // over it.
        tile.setGradientItem(photo("late.png", Color.GREEN));
        tile.setGradientItem("");
        settle();
        // backgroundGradient is the tile's image view, hidden for the empty item.
        assertEquals(View.GONE, tile.backgroundGradient.getVisibility());

        // Image from assets.
        sheet.getView().findViewById(R.id.txt_image_id).performClick();
        settle();
        clickItem(sheet.backgroundFragment, 0);
        assertEquals(centrePixelOfAsset(sheet.backgroundFragment.adapter.gradients.get(0)), centrePixel(canvas));
    }

    @Test
    public void galleryPhotoIsCroppedIntoTheBackground() throws Exception {
        EditorActivity editor = startEditor();
        // The canvas starts on a solid colour, so a BitmapDrawable afterwards shows that the crop
        // was applied.
        assertTrue(editor.binding.jallaRioId.getBackground() instanceof ColorDrawable);
        editor.binding.imgBackground.performClick();
        settle();
        editor.backgroundBottomSheetFragment.getView().findViewById(R.id.txt_gallery_id).performClick();
        Intent cropped = pickAndCrop(editor);
        // uCrop wrote a non-empty file at its output URI.
        assertTrue(new File(UCrop.getOutput(cropped).getPath()).length() > 0);
        // MediaStore.getBitmap reads the cropped file back; Robolectric's decoder there gives a
        // placeholder bitmap, so only the kind of background is checked.
        assertTrue(editor.binding.jallaRioId.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void gridSheetBackgroundTabReachesTheEditor() throws Exception {
        EditorActivity editor = startEditor();
        editor.binding.imgGrid.performClick();
        settle();
        // Tab 2 of the grid sheet holds the background details page.
        TabLayout tabs = find(editor.gridFragment.getView(), TabLayout.class);
        tabs.getTabAt(2).select();
        settle();
        BackgroundDetailsFragment details = null;
        // Searches the activity's fragments; if several match, the last one wins.
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (f instanceof BackgroundDetailsFragment) details = (BackgroundDetailsFragment) f;
        }
        assertNotNull(details);
        details.getView().findViewById(R.id.txt_image_id).performClick();
        settle();
        // Row 1 of the background images.
        clickItem(details.backgroundFragment, 1);
        assertEquals(centrePixelOfAsset(details.backgroundFragment.adapter.gradients.get(1)),
                centrePixel(editor.binding.jallaRioId));
    }

    @Test
    public void effectIsLaidOverTheCanvasAtTheSliderOpacity() throws Exception {
        EditorActivity editor = startEditor();
        JallaRio canvas = editor.binding.jallaRioId;
        editor.binding.imgEffect.performClick();
        settle();
        // Effects come from assets, so the adapter has rows once loading has settled.
        assertTrue(editor.effectFragment.effectAdapter.getItemCount() > 0);
        clickItem(editor.effectFragment, 0);
        // The canvas keeps the effect as its own sticker, apart from the photos.
        DrawableSticker effect = canvas.getCanvasEffectSticker();
        assertNotNull(effect);
        // Laid over the whole canvas, at the 50% the slider opens with.
        assertEquals(canvas.getWidth(), effect.getWidth());
        // Alpha 50 at the slider's opening position.
        assertEquals(50, effect.paint.getAlpha());
        editor.effectFragment.binding.seekBar.setProgress(80);
        // Progress 80 gives alpha 102, so the progress value is not used as the alpha directly.
        assertEquals(102, effect.paint.getAlpha());
    }

    @Test
    public void pickedStickerIsAddedAndMovedScaledAndDeletedWithItsHandles() throws Exception {
        EditorActivity editor = startEditor();
        JallaRio canvas = editor.binding.jallaRioId;
        editor.binding.imgSticker.performClick();
        settle();
        StickerDialogFragment picker =
                (StickerDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("sticker");
        // The sticker list has loaded before anything is picked.
        assertTrue(picker.itemRecyclerView.getAdapter().getItemCount() > 0);
        // Clicks the first row's clickable view, not the row root.
        clickable(picker.itemRecyclerView.getChildAt(0)).performClick();
        settle();
        settle();
        // Picking adds exactly one sticker.
        assertEquals(1, canvas.drawableStickers.size());
        Sticker sticker = canvas.drawableStickers.get(0);
        // A draw pass comes before the sticker's corners are read; each later step repeats it
        // before touching.
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));

        // Move: drag from the sticker's middle (its handles sit on the corners), over the collage's
        // dividing line.
        ArrayList<PointF> corners = sticker.getCorners(null);
        // Corners 0 and 2 are opposite, so their mean is the middle; 4 px are added to that point.
        float x = (corners.get(0).x + corners.get(2).x) / 2 + 4, y = (corners.get(0).y + corners.get(2).y) / 2 + 4;
        float[] before = new float[9];
        sticker.matrix.getValues(before);
        drag(canvas, x, y, x + 30, y + 20);
        float[] moved = new float[9];
        sticker.matrix.getValues(moved);
        // A move changes only the translation, by the drag's 30 and 20, within half a pixel.
        assertEquals(before[Matrix.MTRANS_X] + 30, moved[Matrix.MTRANS_X], 0.5f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, moved[Matrix.MTRANS_Y], 0.5f);

        // Scale and rotate: drag the corner handle.
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
        corners = sticker.getCorners(null);
        // On the handle, just inside the sticker's corner.
        PointF handle = new PointF(corners.get(2).x - 6, corners.get(2).y - 6);
        // Dragged by (+20, -10) from just inside corner 2.
        drag(canvas, handle.x, handle.y, handle.x + 20, handle.y - 10);
        // Dragged outwards from the middle: the sticker grows.
        assertTrue(sticker.matrix.mapRadius(1f) > 1.05f);
        float[] turned = new float[9];
        sticker.matrix.getValues(turned);
        // A non-zero skew term shows the matrix was rotated, not only scaled.
        assertNotEquals(0f, turned[Matrix.MSKEW_X], 0.001f);

        // Delete: the cancel handle at the first corner.
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
        // The touch lands exactly on corner 0.
        PointF cancel = sticker.getCorners(null).get(0);
        touch(canvas, MotionEvent.ACTION_DOWN, cancel.x, cancel.y);
        touch(canvas, MotionEvent.ACTION_UP, cancel.x, cancel.y);
        assertTrue(canvas.drawableStickers.isEmpty());
        // Deleting also clears the sticker as the current one.
        assertNotSame(sticker, canvas.currentSticker);

        // Two stickers picked onto one spot: a tap takes the one drawn on top.
        for (int i = 0; i < 2; i++) {
            // Both picks take row 0, so the two stickers start on the same spot.
            editor.binding.imgSticker.performClick();
            settle();
            picker = (StickerDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("sticker");
            clickable(picker.itemRecyclerView.getChildAt(0)).performClick();
            settle();
            settle();
        }
        // Index 1 is the later pick, the one drawn on top.
        Sticker top = canvas.drawableStickers.get(1);
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
        corners = top.getCorners(null);
        x = (corners.get(0).x + corners.get(2).x) / 2 + 4;
        y = (corners.get(0).y + corners.get(2).y) / 2 + 4;
        touch(canvas, MotionEvent.ACTION_DOWN, x, y);
        touch(canvas, MotionEvent.ACTION_UP, x, y);
        // The tap selects the top sticker, not the one below.
        assertSame(top, canvas.currentSticker);
    }

    @Test
    public void drawingUsesColourSizesUndoRedoClearAndBecomesASticker() throws Exception {
        EditorActivity editor = startEditor();
        JallaRio canvas = editor.binding.jallaRioId;
        editor.binding.imgDraw.performClick();
        settle();
        DrawFragment draw = editor.drawDetailsFragment;
        BrushView brush = canvas.brushView;
        assertTrue(draw.isAdded());
        // Entering draw mode shows the brush view over the canvas.
        assertEquals(View.VISIBLE, brush.getVisibility());

        // Brush: a palette colour and the slider's size.
        draw.binding.imgDraw.performClick();
        // Palette row 2 gives the expected colour; the panel's imgDraw has just selected the
        // brush.
        clickItem(draw, 2);
        int colour = draw.colorAdapter.colors.get(2);
        draw.binding.txtSeekbar.setProgress(20);
        // One drag makes one stroke on the undo stack, carrying the colour and width chosen before
        // it.
        drag(brush, 10, 10, 100, 100);
        assertEquals(1, brush.undoStack.size());
        assertEquals(colour, brush.undoStack.peek().paint.getColor());
        assertEquals(20f, brush.undoStack.peek().paint.getStrokeWidth(), 0f);

        // Eraser: its own size, clearing pixels; the brush stroke keeps its paint.
        draw.binding.imgColor.performClick();
        // In the eraser mode set by imgColor, the slider sets the eraser's own width.
        draw.binding.txtSeekbar.setProgress(35);
        drag(brush, 100, 10, 10, 100);
        assertEquals(35f, brush.undoStack.peek().paint.getStrokeWidth(), 0f);
        // Each stroke keeps its own paint, so the first stroke's colour and width survive the
        // eraser settings.
        assertEquals(colour, brush.undoStack.get(0).paint.getColor());
        assertEquals(20f, brush.undoStack.get(0).paint.getStrokeWidth(), 0f);

        // Undo and redo move the last stroke.
        draw.binding.imgUndo.performClick();
        // Undo moves the last stroke to the redo stack, and redo moves it back.
        assertEquals(1, brush.undoStack.size());
        assertEquals(1, brush.redoStack.size());
        draw.binding.imgRedo.performClick();
        assertEquals(2, brush.undoStack.size());
        assertEquals(0, brush.redoStack.size());

        // Clear removes them.
        draw.binding.txtClear.performClick();
        assertEquals(0, brush.undoStack.size());

        // Leaving draw mode turns the drawing into a sticker.
        draw.binding.imgDraw.performClick();
        // Back to the brush, then one stroke to turn into a sticker.
        drag(brush, 10, 10, 100, 100);
        // Done turns the current strokes into a sticker.
        editor.binding.imgDrawDone.performClick();
        settle();
        assertEquals(1, canvas.drawableStickers.size());
        Bitmap drawn = ((BitmapDrawable) ((DrawableSticker) canvas.drawableStickers.get(0)).getDrawable()).getBitmap();
        // (55, 55) lies on the stroke from (10, 10) to (100, 100), so the sticker's bitmap holds
        // the brush colour there.
        assertEquals(colour, drawn.getPixel(55, 55));
        assertEquals(View.GONE, brush.getVisibility());
        // Leaving draw mode hides the brush and empties its strokes.
        assertEquals(0, brush.undoStack.size());

        // With no writable cache, Done and the panel's add still make drawings stickers.
        File cache = editor.getCacheDir();
        // The cache directory is moved aside and replaced by a plain file, so nothing can be
        // written under it.
        assertTrue(cache.renameTo(new File(cache + ".moved")) && cache.createNewFile());
        // Each pass re-enters draw mode, draws one stroke and ends it with a different control.
        for (View done : new View[]{editor.binding.imgDrawDone, draw.binding.addDrawImage}) {
            editor.binding.imgDraw.performClick();
            settle();
            drag(brush, 10, 10, 100, 100);
            done.performClick();
        }
        // One sticker from before, plus one for each pass.
        assertEquals(3, canvas.drawableStickers.size());
    }
}
