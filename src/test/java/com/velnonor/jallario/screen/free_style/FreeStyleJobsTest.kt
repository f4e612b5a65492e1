/*
 * Robolectric tests of the freestyle editor. Each test opens FreeStyleActivity with solid-colour
 * PNGs whose file uris go under "photo_path", clicks toolbar and panel views, and checks the
 * canvas's stickers, background, line settings, drawing view or output bitmap. The first photo
 * becomes the canvas background and each later one becomes a drawable sticker, so the sticker
 * counts below follow from how many colours open receives. Touch helpers send raw events straight
 * to the canvas, and every handle hit is preceded by a draw into a throwaway bitmap, since handle
 * positions are read from the mapped bounds after that draw. The idle helper mixes looper time
 * with real sleeps, so work that finishes off the main thread has time to post back.
 */
package com.velnonor.jallario.screen.free_style

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.content.ClipData
import android.content.ContentUris
import com.velnonor.jallario.screen.editor.EditorCanvasJobsTest
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.provider.MediaStore
import com.velnonor.permission_controller.PermissionCheckerActivity
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.dialog.ExitDialogFragment
import app.background.BackgroundBottomSheetFragment
import android.widget.EditText
import android.app.Activity
import android.graphics.ColorMatrix
import org.junit.Assert.assertArrayEquals
import android.graphics.drawable.ColorDrawable
import com.google.android.material.card.MaterialCardView
import app.collage.adapter.ColorAdapter
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.sticker.DrawableSticker
import app.sticker.TextSticker
import com.photo_lab.collage_maker.R
import app.sticker.Sticker
import app.collage.ui.GradientAdapter
import com.google.android.material.tabs.TabLayout
import com.velnonor.libraries.sticker.features.CanvasView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The freestyle editor's jobs, driven as the start screen opens it (photo_path = picked photo uris). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreeStyleJobsTest {

    /**
     * Writes a 200 x 160 PNG of one colour to the cache dir; the first test relies on that width
     * when it checks the background.
     */
    private fun photo(name: String, color: Int): String {
        val bmp = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888)
        bmp.eraseColor(color)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png")
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return android.net.Uri.fromFile(file).toString()
    }

    /**
     * Fifty rounds, each advancing the looper by ms (at 0 it only runs due tasks) and then
     * sleeping 20 ms of real time: about 1 s of wall time and 50 x ms of looper time in all.
     */
    private fun idle(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 50) {
            looper.idleFor(Duration.ofMillis(ms))
            Thread.sleep(20)
        }
    }

    private fun open(vararg colors: Int): ActivityController<FreeStyleActivity> {
        // Photo i is written as p{i}.png in argument order, so the first colour is always the
        // first path.
        val paths = ArrayList(colors.mapIndexed { i, c -> photo("p$i", c) })
        val intent = Intent(RuntimeEnvironment.getApplication(), FreeStyleActivity::class.java)
        intent.putExtra("photo_path", paths)
        val controller = Robolectric.buildActivity(FreeStyleActivity::class.java, intent).setup()
        // idle(20) advances the looper by 1000 ms in total before any test step.
        idle(20)
        return controller
    }

    @Test
    fun photosBecomeBackgroundAndStickers() {
        val activity = open(Color.RED, Color.GREEN, Color.BLUE).get()
        val canvas = activity.binding.jallaRioId
        // The first photo (200 x 160) is the background at its own size or more.
        assertTrue((canvas.background as BitmapDrawable).bitmap.width >= 200)
        // Three photos give one background and two stickers.
        assertEquals(2, canvas.stickers.size)
        assertTrue(canvas.stickers.all { it is DrawableSticker })

        // Move: drag the selected (last added) sticker by its middle.
        val sticker = canvas.currentSticker!!
        // centre is the midpoint of the mapped diagonal, so a pure translation must shift it by
        // exactly the drag offset.
        val start = centre(sticker)
        touch(canvas, MotionEvent.ACTION_DOWN, start.x, start.y)
        touch(canvas, MotionEvent.ACTION_MOVE, start.x + 30f, start.y + 20f)
        touch(canvas, MotionEvent.ACTION_UP, start.x + 30f, start.y + 20f)
        assertEquals(start.x + 30f, centre(sticker).x, 0.5f)
        assertEquals(start.y + 20f, centre(sticker).y, 0.5f)

        // Scale and rotate: the bottom-right handle dragged to twice its distance from the middle.
        canvas.draw(Canvas(Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)))
        val mid = centre(sticker)
        // Index 2 is taken as the bottom-right corner, read after the draw above.
        val corner = PointF().apply { set(sticker.mapBounds(ArrayList())[2]) }
        val side = edge(sticker)
        touch(canvas, MotionEvent.ACTION_DOWN, corner.x, corner.y)
        // The target is the corner's offset from the middle, (cx, cy), turned a quarter to (cy,
        // -cx) and doubled. With (100, 80) it lands at mid + (160, -200), length 256 against 128,
        // so the edge doubles and the centre stays where it was.
        touch(canvas, MotionEvent.ACTION_MOVE, mid.x + (corner.y - mid.y) * 2f, mid.y - (corner.x - mid.x) * 2f)
        touch(canvas, MotionEvent.ACTION_UP, mid.x + (corner.y - mid.y) * 2f, mid.y - (corner.x - mid.x) * 2f)
        assertEquals(side * 2f, edge(sticker), 1f)
        assertEquals(mid.x, centre(sticker).x, 1f)

        // Delete: the top-left handle removes it.
        canvas.draw(Canvas(Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)))
        // Index 0 is the top-left corner, read after the fresh draw.
        val topLeft = PointF().apply { set(sticker.mapBounds(ArrayList())[0]) }
        touch(canvas, MotionEvent.ACTION_DOWN, topLeft.x, topLeft.y)
        touch(canvas, MotionEvent.ACTION_UP, topLeft.x, topLeft.y)
        assertEquals(1, canvas.stickers.size)
        assertFalse(canvas.stickers.contains(sticker))
    }

    @Test
    fun saveWritesTheCanvasToTheGallery() {
        val activity = open(Color.RED).get()
        // The shadow resolver records inserts and supplies the registered stream when the app
        // opens that uri for writing.
        val resolver = shadowOf(activity.contentResolver)
        resolver.setNextDatabaseIdForInserts(0) // the next insert gets id 1
        val saved = ByteArrayOutputStream()
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)

        // Save first starts the permission checker, and the collage is written only after the
        // checker's result.
        activity.binding.btnSave.performClick()
        val ask = shadowOf(activity).nextStartedActivity
        assertEquals(PermissionCheckerActivity::class.java.name, ask.component!!.className)
        val checker = Robolectric.buildActivity(PermissionCheckerActivity::class.java, ask).create().get()
        // The pending permissions are answered with an all-zero result array; 0 is
        // PERMISSION_GRANTED, so every permission asked for counts as granted.
        val asked = PermissionCheckerActivity.pendingPermissions.toTypedArray()
        checker.onRequestPermissionsResult(1123, asked, IntArray(asked.size))
        idle()

        assertEquals("Saved collage to your Gallery..", ShadowToast.getTextOfLatestToast())
        // single() fails unless saving made exactly one insert.
        val values = resolver.insertStatements.single().contentValues
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // The bytes written to the registered stream must decode to an image the size of the
        // canvas.
        val image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        val canvas = activity.binding.jallaRioId
        assertEquals(canvas.width, image.width)
        assertEquals(canvas.height, image.height)
        val corner = image.getPixel(2, 2)
        // Thresholds stand in for exact red because JPEG compression shifts colours; pixel (2, 2)
        // lies on the red background photo.
        assertTrue(Color.red(corner) > 200 && Color.green(corner) < 60 && Color.blue(corner) < 60)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val activity = open(Color.RED).get()
        // Back shows the exit dialog under "Exit_Dialog" rather than finishing.
        activity.onBackPressed()
        idle()
        val asked = (activity.supportFragmentManager.findFragmentByTag("Exit_Dialog") as ExitDialogFragment).dialog!!
        asked.findViewById<View>(R.id.txt_cancel_id)!!.performClick()
        idle()
        // Cancel closes the dialog and leaves the activity running.
        assertFalse(asked.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        idle()
        // The last ExitDialogFragment in the list is taken as the one the second back press added.
        val confirmed = activity.supportFragmentManager.fragments.filterIsInstance<ExitDialogFragment>().last()
        confirmed.dialog!!.findViewById<View>(R.id.txt_okay_id)!!.performClick()
        // Okay finishes the activity at once, with no idle.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun textPanelAddsAndATappedTextReopensIt() {
        val activity = open(Color.RED).get()
        val canvas = activity.binding.jallaRioId
        // Typing the first text creates the sticker, and typeInto on the same sheet then edits it
        // in place.
        val text = addText(activity, "Hi")
        assertEquals("Hi", text.text)
        typeInto(activity, "Hi there")
        assertEquals("Hi there", text.text)
        // Laid out at its measured width, as draw does, the text stays on one line.
        assertEquals(1, text.createLayout(text.measureSize().first, text.textPaint).lineCount)

        // Closing the sheet here means the later isAdded check shows that the handle reopened it.
        activity.closeFragment()
        idle()
        assertFalse(activity.textFragment.isAdded)
        // A tap beside the text hides its handles; a tap just inside its top-left corner, where
        // the delete handle was, then selects the text.
        canvas.draw(Canvas(Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)))
        val corner = PointF().apply { set(text.mapPaddedBounds(ArrayList())[0]) }
        // The point (2, 2) is at the canvas corner, beside the text.
        touch(canvas, MotionEvent.ACTION_DOWN, 2f, 2f)
        touch(canvas, MotionEvent.ACTION_UP, 2f, 2f)
        // A point 6 px right of and below padded corner 0 lies inside the box.
        touch(canvas, MotionEvent.ACTION_DOWN, corner.x + 6f, corner.y + 6f)
        touch(canvas, MotionEvent.ACTION_UP, corner.x + 6f, corner.y + 6f)
        assertEquals(text, canvas.currentSticker)
        // The text's edit handle (top right) reopens the picker on that text, once.
        canvas.draw(Canvas(Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)))
        val handle = PointF().apply { set(text.mapPaddedBounds(ArrayList())[1]) }
        // The real listener is kept and wrapped: the replacement counts onStickerChanged calls and
        // forwards each one, so the editor still opens the picker.
        val listener = canvas.stickerOperationListener!!
        var opened = 0
        canvas.stickerOperationListener = object : CanvasView.StickerOperationListener {
            override fun onStickerChanged(sticker: Sticker) {
                opened++
                listener.onStickerChanged(sticker)
            }
        }
        touch(canvas, MotionEvent.ACTION_DOWN, handle.x, handle.y)
        touch(canvas, MotionEvent.ACTION_UP, handle.x, handle.y)
        idle()
        assertEquals(1, opened)
        assertTrue(activity.textFragment.isAdded)
        // Typing into the reopened sheet edits the same sticker, and no second sticker is added.
        typeInto(activity, "Yo")
        assertEquals("Yo", text.text)
        assertEquals(1, canvas.stickers.size)
    }

    @Test
    fun aTextsBackgroundPictureFillsTheBoxItsLineHandleWidens() {
        val activity = open(Color.RED).get()
        val canvas = activity.binding.jallaRioId
        val text = addText(activity, "Hello")
        // Tab 4 is the background-picture page, which the pager adds to the activity's fragment
        // manager under "f4".
        activity.textFragment.requireView().findViewById<TabLayout>(R.id.tabLayout_grid)!!.getTabAt(4)!!.select()
        idle(20)
        val pictures = activity.supportFragmentManager.findFragmentByTag("f4")!!.requireView()
            .findViewById<RecyclerView>(R.id.recycler_view_gradient_color)!!
        // measure(0, 0) is UNSPECIFIED in both directions, and the layout to 1000 x 200 then binds
        // the first rows, so holder 0 exists.
        pictures.measure(0, 0)
        pictures.layout(0, 0, 1000, 200)
        (pictures.findViewHolderForAdapterPosition(0) as GradientAdapter.GradientViewHolder).imageView
            .findViewById<View>(R.id.img_background)!!.performClick()
        idle(20)
        assertTrue(text.backgroundBitmap != null)

        // The line handle (left middle), taken below the delete handle's reach, pulled 30 px right.
        canvas.draw(Canvas(Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)))
        val box = text.mapPaddedBounds(ArrayList()).map { PointF(it.x, it.y) }
        val line = PointF(box[0].x, (box[0].y + box[3].y) / 2f + 30f)
        touch(canvas, MotionEvent.ACTION_DOWN, line.x, line.y)
        touch(canvas, MotionEvent.ACTION_MOVE, line.x + 30f, line.y)
        touch(canvas, MotionEvent.ACTION_UP, line.x + 30f, line.y)
        assertEquals(30f, text.padding, 0.5f)
        // The picture fills the box, 30 px either side of the text, and nothing beyond it.
        val shown = canvas.bitmap
        // Two points in the sticker's own coordinates at mid-height: x = -15 is inside the padded
        // box, which runs from -30 to textWidth + 30, and x = textWidth + 45 is 15 px past it;
        // mapPoints turns both into canvas pixels.
        val at = floatArrayOf(-15f, text.textHeight / 2f, text.textWidth + 45f, text.textHeight / 2f)
        text.matrix.mapPoints(at)
        // Inside the box the picture covers the red background, and beyond the box the red shows
        // through.
        assertTrue(shown.getPixel(at[0].toInt(), at[1].toInt()) != Color.RED)
        assertEquals(Color.RED, shown.getPixel(at[2].toInt(), at[3].toInt()))
    }

    @Test
    fun borderPanelSetsThePhotoStickersBorder() {
        val activity = open(Color.RED, Color.GREEN).get()
        val canvas = activity.binding.jallaRioId
        activity.binding.txtBorder.performClick()
        idle()
        val panel = activity.thicknessFragment.requireView()
        // A border progress of 50 gives a line thickness of 0.5, that is, progress / 100.
        panel.findViewById<SeekBar>(R.id.seek_bar_border)!!.progress = 50
        assertEquals(0.5f, canvas.lineThickness, 0.001f)

        val colors = panel.findViewById<RecyclerView>(R.id.recycler_view_border_color)!!
        // The card's own background colour is the expected line colour, and the check against
        // white shows the pick changed it from white.
        val card = pickColour(colors, 2)
        assertEquals(card.cardBackgroundColor.defaultColor, canvas.lineColor)
        assertTrue(canvas.lineColor != Color.WHITE)
    }

    @Test
    fun drawPanelStrokesUndoRedoAndTurnsTheDrawingIntoASticker() {
        val activity = open(Color.RED).get()
        val canvas = activity.binding.jallaRioId
        activity.binding.txtDraw.performClick()
        idle()
        val tools = activity.drawFragment.binding
        // One stroke adds one entry to the drawing view's undo stack.
        stroke(canvas)
        // strokes refers to the live stack, so the effect of later clicks is seen through this
        // same reference.
        val strokes = canvas.drawView.undoStack
        assertEquals(1, strokes.size)

        tools.imgUndo.performClick()
        assertEquals(0, strokes.size)
        tools.imgRedo.performClick()
        assertEquals(1, strokes.size)

        // Adding the drawing turns it into a drawable sticker, hides the drawing view and empties
        // the stack.
        tools.addDrawImage.performClick()
        assertEquals(1, canvas.stickers.size)
        assertTrue(canvas.stickers[0] is DrawableSticker)
        assertEquals(View.GONE, canvas.drawView.visibility)
        assertEquals(0, strokes.size)
    }

    @Test
    fun drawPanelCloseDropsTheDrawingAndDoneMakesItASticker() {
        val activity = open(Color.RED).get()
        val canvas = activity.binding.jallaRioId
        val panel = activity.binding.drawPanel
        activity.binding.txtDraw.performClick()
        idle()
        // Save is hidden while the draw panel is open and is shown again after close or done.
        assertFalse(activity.binding.btnSave.isShown)
        stroke(canvas)
        // Close discards the stroke, so no sticker is added.
        panel.findViewById<View>(R.id.txt_draw_close)!!.performClick()
        assertEquals(0, canvas.stickers.size)
        assertTrue(activity.binding.btnSave.isShown)

        // The activity's own add-drawing button reopens the panel.
        activity.binding.addDrawImage.performClick()
        idle()
        assertTrue(panel.isShown)
        stroke(canvas)
        panel.findViewById<View>(R.id.txt_draw_done)!!.performClick()
        assertTrue(canvas.stickers.single() is DrawableSticker)
        assertTrue(activity.binding.btnSave.isShown)

        // With no writable cache, Done and the draw panel's add still make drawings stickers.
        val cache = activity.cacheDir
        // The cache dir is moved aside and a plain file is put at its path, so anything written
        // under the cache dir fails; both steps must succeed for the check below to mean that.
        assertTrue(cache.renameTo(File("$cache.moved")) && cache.createNewFile())
        activity.binding.addDrawImage.performClick()
        idle()
        stroke(canvas)
        panel.findViewById<View>(R.id.txt_draw_done)!!.performClick()
        activity.binding.txtDraw.performClick()
        idle()
        stroke(canvas)
        activity.drawFragment.binding.addDrawImage.performClick()
        // Three stickers: the earlier one plus the two made with no writable cache.
        assertEquals(3, canvas.stickers.size)
    }

    @Test
    fun backgroundPanelColoursTheCanvasAndACroppedGalleryPhotoBecomesIt() {
        val controller = open(Color.RED)
        val activity = controller.get()
        val canvas = activity.binding.jallaRioId
        activity.binding.txtBackground.performClick()
        idle()
        val sheet = activity.backgroundFragment.requireView()
        assertTrue(sheet.findViewById<View>(R.id.img_done_id)!!.isShown)
        // The solid-colour page is the sheet's only child fragment.
        val solid = activity.backgroundFragment.childFragmentManager.fragments.single()
        // The card at position 3 must set the canvas background to a ColorDrawable of its colour.
        val card = pickColour(solid.requireView().findViewById(R.id.recycler_view)!!, 3)
        assertEquals(card.cardBackgroundColor.defaultColor, (canvas.background as ColorDrawable).color)

        sheet.findViewById<View>(R.id.txt_gallery_id)!!.performClick()
        // Picking and cropping go through the editor tests' shared helper, and afterwards the
        // background must be a bitmap.
        EditorCanvasJobsTest.pickAndCrop(activity)
        assertTrue(canvas.background is BitmapDrawable)

        // A rotation rebuilds the screen with the sheet and its colour page shown.
        controller.recreate()
        idle()
        // After recreate the controller holds a new activity, so the sheet and canvas are looked
        // up again from it, and exactly one restored sheet must be present.
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<BackgroundBottomSheetFragment>().single()
        val again = pickColour(page.childFragmentManager.fragments.single().requireView().findViewById(R.id.recycler_view)!!, 3)
        assertEquals(again.cardBackgroundColor.defaultColor, (controller.get().binding.jallaRioId.background as ColorDrawable).color)
    }

    @Test
    fun stickersPanelAddsPhotosAndSetsTheirOpacityAndHue() {
        val activity = open(Color.RED, Color.GREEN).get()
        val canvas = activity.binding.jallaRioId
        activity.binding.txtStickers.performClick()
        idle()
        val panel = activity.stickerFragment.requireView()
        // Add starts a picker, and receiveResult answers that started intent with one uri as its
        // data.
        panel.findViewById<View>(R.id.txt_add_id)!!.performClick()
        val picked = Intent().setData(android.net.Uri.parse(photo("more", Color.BLUE)))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, picked)
        idle(20)
        // The one photo sticker from open plus the picked one makes two, and the new sticker is
        // both current and last.
        assertEquals(2, canvas.stickers.size)
        val added = canvas.currentSticker as DrawableSticker
        assertEquals(canvas.stickers.last(), added)
        // Ten photos are more than the panel takes: nothing is added.
        panel.findViewById<View>(R.id.txt_add_id)!!.performClick()
        // newRawUri makes one item and nine more are added, ten in all.
        val ten = ClipData.newRawUri("", picked.data)
        repeat(9) { ten.addItem(ClipData.Item(picked.data)) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().apply { clipData = ten })
        idle(20)
        assertEquals(2, canvas.stickers.size)

        panel.findViewById<View>(R.id.txt_opacity_id)!!.performClick()
        idle()
        // The opacity bar is looked up in the activity's views after its tab is clicked; 50 gives
        // 255 x 0.5 = 127.5, kept as 127.
        activity.findViewById<SeekBar>(R.id.seek_bar_opacity)!!.progress = 50
        assertEquals(127, added.alpha)

        panel.findViewById<View>(R.id.txt_hue_id)!!.performClick()
        idle()
        activity.findViewById<SeekBar>(R.id.seek_bar_hue)!!.progress = 0
        // A hue of 0 must give the matrix of setSaturation(-99), compared entry by entry within
        // 0.001.
        val grey = ColorMatrix().apply { setSaturation(-99f) }
        assertArrayEquals(grey.array, added.colorMatrix.array, 0.001f)

        // A picker may send a single photo as clip data alone: that photo is the one added.
        panel.findViewById<View>(R.id.txt_add_id)!!.performClick()
        val one = Intent().apply { clipData = ClipData.newRawUri("", picked.data) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, one)
        idle(20)
        // pickedImages holds just that uri, so a result carrying only clip data is read from the
        // clip.
        assertEquals(listOf(picked.dataString), activity.stickerFragment.pickedImages)
        assertEquals(3, canvas.stickers.size)
    }

    @Test
    fun effectPanelLaysAnEffectOverTheCanvas() {
        val activity = open(Color.RED).get()
        val canvas = activity.binding.jallaRioId
        // The bitmap before any effect is kept as the reference.
        val plain = canvas.bitmap
        activity.binding.txtEffect.performClick()
        idle()
        val panel = activity.effectFragment.requireView()
        // Measured unspecified and laid out at 1000 x 200 so that holder 0 exists to click.
        val effects = panel.findViewById<RecyclerView>(R.id.recycler_id)!!
        effects.measure(0, 0)
        effects.layout(0, 0, 1000, 200)
        effects.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_effect_id)!!.performClick()
        idle(20)
        val half = canvas.bitmap
        assertFalse(half.sameAs(plain))

        // Moving the strength bar to 100 must change the output once more.
        panel.findViewById<SeekBar>(R.id.seek_bar_effect)!!.progress = 100
        assertFalse(canvas.bitmap.sameAs(half))
    }

    /**
     * Measures the list unspecified and lays it out at 1000 x 200 so the holder at position
     * exists, then clicks its card and returns it so the caller can read its colour.
     */
    private fun pickColour(colors: RecyclerView, position: Int): MaterialCardView {
        colors.measure(0, 0)
        colors.layout(0, 0, 1000, 200)
        val card = (colors.findViewHolderForAdapterPosition(position) as ColorAdapter.ColorViewHolder).colorView.textColorCard
        card.performClick()
        return card
    }

    /** Opens the text panel and types a first text, which becomes the canvas's text sticker. */
    private fun addText(activity: FreeStyleActivity, value: String): TextSticker {
        // single() fails unless exactly one text sticker exists after typing.
        activity.binding.txtText.performClick()
        idle()
        typeInto(activity, value)
        return activity.binding.jallaRioId.stickers.filterIsInstance<TextSticker>().single()
    }

    private fun typeInto(activity: FreeStyleActivity, value: String) {
        // Replaces the whole field text, and the idle lets the sticker pick up the change.
        activity.textFragment.requireView().findViewById<EditText>(R.id.textPickerEditTextView)!!.setText(value)
        idle()
    }

    private fun centre(sticker: Sticker): PointF {
        // Corners 0 and 2 are opposite each other, so their midpoint is the centre at any turn or
        // scale.
        val corners = sticker.mapBounds(ArrayList())
        return PointF((corners[0].x + corners[2].x) / 2f, (corners[0].y + corners[2].y) / 2f)
    }

    private fun edge(sticker: Sticker): Float {
        val corners = sticker.mapBounds(ArrayList())
        // The length of the side from corner 0 to corner 1, which grows with the scale whatever
        // the rotation.
        return PointF.length(corners[1].x - corners[0].x, corners[1].y - corners[0].y)
    }

    private fun stroke(canvas: View) {
        // A short line from (20, 20) to (60, 80).
        touch(canvas, MotionEvent.ACTION_DOWN, 20f, 20f)
        touch(canvas, MotionEvent.ACTION_MOVE, 60f, 80f)
        touch(canvas, MotionEvent.ACTION_UP, 60f, 80f)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Every event has a down time and event time of 0, so the canvas is driven only by the
        // actions and positions.
        view.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))
    }
}
