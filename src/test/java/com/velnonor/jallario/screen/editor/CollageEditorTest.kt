/*
 * Drives EditorActivity under Robolectric with native graphics, starting it with two freshly
 * written solid-colour photos so each check can tell which photo fills a piece by the pixel at
 * that piece's centre. The helpers share the controller and editor fields that startEditor sets,
 * and every test calls startEditor first. waitFor and idle pump the main looper while image
 * loading and IO finish. Touches go straight into the JallaRio canvas view, while the grid sheet,
 * the save flow and the exit sheet are reached through the editor's own buttons and fragments.
 * Pending permissions are cleared before each test and Glide is torn down after it, so no state
 * crosses between tests.
 */
package com.velnonor.jallario.screen.editor

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.collage.canvas.CanvasUtils
import app.collage.model.CollagePiece
import app.collage.panel.CollageListFragment
import app.collage.panel.GridPropertiesSheet
import app.ratio.RatioFragment
import app.editor.DrawableSticker
import app.exitdialog.ExitOptionsSheet
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.photo_lab.collage_maker.R
import com.velnonor.jallario.collage_base.features.JallaRio
import com.velnonor.permission_controller.PermissionCheckerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The collage editor as the start screen opens it: EditorActivity with photo_path, the photos in a
 * template, the grid sheet, canvas gestures, save through PermissionCheckerActivity, the exit sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageEditorTest {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<EditorActivity>
    private lateinit var editor: EditorActivity
    /**
     * A getter, so it follows editor after recreate() replaces the activity.
     */
    private val view: JallaRio get() = editor.binding.jallaRioId

    /**
     * The pending permissions live on the PermissionCheckerActivity class, so a request left by an
     * earlier test would otherwise carry over.
     */
    @Before
    fun clearPending() = PermissionCheckerActivity.pendingPermissions.clear()

    /**
     * Glide's singleton keeps its engine and caches between tests unless it is torn down.
     */
    @After
    fun tearDownGlide() = Glide.tearDown()

    private fun photo(name: String, color: Int): String {
        // Writes a 400×400 PNG of one colour to the cache and returns its file URI string, the
        // form the photo_path extra carries.
        val file = File(app.cacheDir, "$name.png")
        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    /**
     * idleFor also advances the looper clock, so posts delayed by up to ms run; with ms = 0 only
     * what is already due runs.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper while background work (Glide, the IO dispatcher) finishes. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds of 25 ms, about five seconds, before the test fails.
        for (i in 0 until 200) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Counts a piece as filled once its sticker's drawable converts to a bitmap wider than 1
     * pixel, which the tests take as the photo having loaded.
     */
    private fun filled(i: Int) = CanvasUtils.drawableToBitmap((view.stickers[i] as DrawableSticker).getDrawable()).width > 1

    /** Starts the editor as StartActivity does after a pick of red and blue photos, then lets them load. */
    private fun startEditor() {
        val intent = Intent(app, EditorActivity::class.java)
        // Red and blue are distinct, so a centre pixel tells the two photos apart.
        intent.putExtra("photo_path", arrayListOf(photo("red", Color.RED), photo("blue", Color.BLUE)))
        controller = Robolectric.buildActivity(EditorActivity::class.java, intent).setup()
        editor = controller.get()
        // 400 ms lets the editor's delayed setup run before the polling for both photos begins.
        idle(400)
        waitFor { view.stickers.size >= 2 && filled(0) && filled(1) }
    }

    /**
     * The centre of the start points of the piece's lines.
     */
    private fun centre(piece: CollagePiece) = CanvasUtils.centerOf(piece.lines.map { it.start }.toTypedArray())

    private fun colourAt(bitmap: Bitmap, piece: CollagePiece): Int {
        val c = centre(piece)
        // Truncating to Int picks the pixel that contains the centre.
        return bitmap.getPixel(c.x.toInt(), c.y.toInt())
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // The event goes to the whole view, so the view's own hit testing decides which piece or
        // edge it lands on.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun picked_photos_fill_the_pieces_of_a_template_and_the_hint_shows() {
        startEditor()
        val template = editor.collageLayouts[0]
        assertEquals(2, template.size)
        val bitmap = view.getBitmap()
        // Compared as a set, so either photo may sit in either piece.
        assertEquals(setOf(Color.RED, Color.BLUE), template.map { colourAt(bitmap, it) }.toSet())
        // The hint is the application's most recent popup window.
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)
        // The default is true, so false shows the editor has recorded that its first run is over.
        assertFalse(editor.defaultSharedPref.sharedPreferences.getBoolean("_firstTime", true))
    }

    /**
     * Registers GalleryProvider under the "media" authority, so the editor's save goes into it and
     * its files can be counted.
     */
    private fun gallery(): GalleryProvider = Robolectric.setupContentProvider(GalleryProvider::class.java, "media")

    /** Clicks save and answers the permission request that PermissionCheckerActivity makes. */
    private fun saveAnswering(result: Int) {
        editor.binding.btnSave.performClick()
        // Save starts PermissionCheckerActivity instead of writing, and that activity has to be
        // built by hand here.
        val asked = shadowOf(editor).nextStartedActivity
        assertEquals(PermissionCheckerActivity::class.java.name, asked.component!!.className)
        val checker = Robolectric.buildActivity(PermissionCheckerActivity::class.java, asked).setup().get()
        val request = shadowOf(checker).lastRequestedPermission
        // Every requested permission gets the same answer.
        checker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
    }

    @Test
    fun save_with_permission_granted_writes_the_collage_to_the_gallery() {
        val gallery = gallery()
        startEditor()
        saveAnswering(PackageManager.PERMISSION_GRANTED)
        // The toast is the signal that the save running in the background has finished.
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved collage to your Gallery.." }
        // Exactly one file, so one click saves once.
        assertEquals(1, gallery.files.size)
        val saved = BitmapFactory.decodeFile(gallery.files[0].path)
        // The saved image has the canvas view's size.
        assertEquals(view.width, saved.width)
        assertEquals(view.height, saved.height)
        val pixel = colourAt(saved, editor.collageLayouts[0][0])
        // Loose thresholds instead of exact equality, and either photo passes, because the checks
        // above do not fix which photo sits in the first piece.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 || Color.blue(pixel) > 200 && Color.red(pixel) < 60)
    }

    @Test
    fun save_with_permission_refused_saves_nothing() {
        val gallery = gallery()
        startEditor()
        saveAnswering(PackageManager.PERMISSION_DENIED)
        // Half a second of looper time gives any save a chance to happen before the gallery is
        // checked.
        idle(500)
        assertEquals(0, gallery.files.size)
        // No toast at all, not even one reporting an error.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** Taps row [position] of the grid sheet page [F]'s list, on its view [target]. */
    private inline fun <reified F : androidx.fragment.app.Fragment> tapRow(list: Int, position: Int, target: Int): F {
        // single() fails unless exactly one fragment of type F is attached.
        val page = editor.supportFragmentManager.fragments.filterIsInstance<F>().single()
        val rows = page.requireView().findViewById<RecyclerView>(list)!!
        // RecyclerView only makes holders for rows it has laid out, so scrolling to the row and
        // laying out at 1000×1000 makes the holder for position exist.
        rows.scrollToPosition(position); rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        // The click goes to the child view target inside the row, not to the row itself.
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(target)!!.performClick()
        idle(400)
        return page
    }

    @Test
    fun grid_sheet_switches_template_border_corner_and_ratio() {
        startEditor()
        editor.binding.imgGrid.performClick()
        idle(400)
        // The grid sheet is found by the tag the editor shows it under.
        val sheet = editor.supportFragmentManager.findFragmentByTag("exampleBottomSheet2") as GridPropertiesSheet
        // Row 6 of the template list.
        val list = tapRow<CollageListFragment>(R.id.recycler_view, 6, R.id.collage_layout)
        assertEquals(6, editor.collagePosition)
        // The tilted halves: a left and a right piece, the photos kept.
        val bitmap = view.getBitmap()
        assertEquals(setOf(Color.RED, Color.BLUE), editor.collageLayouts[6].map { colourAt(bitmap, it) }.toSet())

        list.requireView().findViewById<SeekBar>(R.id.seek_bar_border_id)!!.progress = 30
        // With border progress 30 the area scale becomes 0.7; the tolerance only absorbs float
        // rounding.
        assertEquals(0.7f, view.areaScale, 1e-6f)
        list.requireView().findViewById<SeekBar>(R.id.seek_bar_corner_id)!!.progress = 50
        assertTrue(view.cornerRound > 0f)

        val tabs = sheet.requireView().findViewById<TabLayout>(R.id.tab_layout_grid_properties)!!
        // Tab 1 of the sheet holds the ratio list.
        tabs.getTabAt(1)!!.select()
        idle(400)
        tapRow<RatioFragment>(R.id.recycler_id, 1, R.id.layout_ratio)
        // The second ratio (height value 3) lengthens the canvas and RatioUpdateTask relays the pieces.
        assertEquals(3 * 50 + view.width, view.height)
        // The lowest piece point reaches the new canvas height, within half a pixel.
        assertEquals(view.height.toFloat(), editor.collageLayouts[6].flatMap { p -> p.lines.map { it.start.y } }.max(), 0.5f)

        // A template chosen after the ratio change fills the lengthened canvas too.
        tabs.getTabAt(0)!!.select()
        idle(400)
        tapRow<CollageListFragment>(R.id.recycler_view, 0, R.id.collage_layout)
        // The last piece of template 0 reaches the bottom of the lengthened canvas.
        assertEquals(view.height.toFloat(), editor.collageLayouts[0].last().lines.maxOf { it.start.y }, 0.5f)

        // A fractional ratio (the sixth, -3.375) keeps its fraction in the canvas height too.
        tabs.getTabAt(1)!!.select()
        idle(400)
        tapRow<RatioFragment>(R.id.recycler_id, 5, R.id.layout_ratio)
        // Here the canvas ends up shorter than it is wide: its width minus 3.375 × 50, within a
        // pixel for rounding.
        assertEquals(view.width - 3.375f * 50, view.height.toFloat(), 1f)

        // A rotation rebuilds the editor with the sheet shown; the rebuilt sheet lists the two-photo templates.
        controller.recreate()
        editor = controller.get()
        waitFor { view.stickers.size >= 2 && filled(0) && filled(1) }
        tapRow<CollageListFragment>(R.id.recycler_view, 6, R.id.collage_layout)
        assertEquals(6, editor.collagePosition)
    }

    @Test
    fun back_opens_the_exit_sheet_whose_stay_keeps_save_toasts_and_leave_finishes() {
        startEditor()
        // Each call presses back afresh and returns the sheet then shown under its tag.
        fun sheet(): ExitOptionsSheet {
            editor.onBackPressed()
            idle()
            return editor.supportFragmentManager.findFragmentByTag("exampleBottomSheet") as ExitOptionsSheet
        }
        sheet().requireView().findViewById<android.view.View>(R.id.cancel_id)!!.performClick()
        idle()
        // Stay removes the sheet and leaves the editor running.
        assertNull(editor.supportFragmentManager.findFragmentByTag("exampleBottomSheet"))
        assertFalse(editor.isFinishing)
        val exit = sheet()
        exit.requireView().findViewById<android.view.View>(R.id.save_collage)!!.performClick()
        // Save in the exit sheet only shows this toast.
        assertEquals("Coming Soon...", ShadowToast.getTextOfLatestToast())
        exit.requireView().findViewById<android.view.View>(R.id.cancel)!!.performClick()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun dragging_a_photo_pans_it_in_its_piece() {
        startEditor()
        // A touch at the centre of piece 0 lands on its photo.
        val c = centre(editor.collageLayouts[0][0])
        // The nine matrix values; index 2 is the x translation and index 5 the y translation.
        val before = FloatArray(9).also { view.stickers[0].matrix!!.getValues(it) }
        touch(MotionEvent.ACTION_DOWN, c.x, c.y)
        touch(MotionEvent.ACTION_MOVE, c.x - 20f, c.y + 10f)
        touch(MotionEvent.ACTION_UP, c.x - 20f, c.y + 10f)
        val after = FloatArray(9).also { view.stickers[0].matrix!!.getValues(it) }
        // A plain drag moves the photo by exactly the finger's offset, -20 in x and +10 in y.
        assertEquals(before[2] - 20f, after[2], 0.01f)
        assertEquals(before[5] + 10f, after[5], 0.01f)
    }

    @Test
    fun a_long_press_then_a_drag_onto_another_piece_swaps_the_photos() {
        startEditor()
        // The centres of the two pieces of template 0.
        val (first, second) = editor.collageLayouts[0].map { centre(it) }
        // A copy, so the order before the swap survives it.
        val stickers = ArrayList(view.stickers)
        val colours = view.getBitmap().let { b -> editor.collageLayouts[0].map { colourAt(b, it) } }
        touch(MotionEvent.ACTION_DOWN, first.x, first.y)
        // A second of real time passes before the first move; the swap checked below depends on
        // the press counting as long.
        Thread.sleep(1000)
        touch(MotionEvent.ACTION_MOVE, first.x, first.y)
        touch(MotionEvent.ACTION_MOVE, second.x, second.y)
        touch(MotionEvent.ACTION_UP, second.x, second.y)
        // The swap exchanges the sticker objects themselves, not just their images.
        assertSame(stickers[1], view.stickers[0])
        assertSame(stickers[0], view.stickers[1])
        val bitmap = view.getBitmap()
        assertEquals(colours[1], colourAt(bitmap, editor.collageLayouts[0][0]))
        assertEquals(colours[0], colourAt(bitmap, editor.collageLayouts[0][1]))

        // The press is over: a later drag pans the photo it starts on.
        idle(600)
        // Only x changes here, because this drag is horizontal.
        val before = FloatArray(9).also { view.stickers[0].matrix!!.getValues(it) }
        touch(MotionEvent.ACTION_DOWN, first.x, first.y)
        touch(MotionEvent.ACTION_MOVE, first.x - 20f, first.y)
        touch(MotionEvent.ACTION_UP, first.x - 20f, first.y)
        assertEquals(before[2] - 20f, FloatArray(9).also { view.stickers[0].matrix!!.getValues(it) }[2], 0.01f)
    }

    @Test
    fun dragging_an_inner_edge_resizes_the_pieces_beside_it() {
        startEditor()
        // Template 6 is chosen directly, without going through the grid sheet.
        editor.onCollageSelected(6)
        idle(400)
        // The tilted halves: left and right pieces split by a draggable vertical edge at half width.
        val half = view.width / 2f
        val right = colourAt(view.getBitmap(), editor.collageLayouts[6][1])
        // The press starts 2 px left of the edge, close enough to grab it.
        touch(MotionEvent.ACTION_DOWN, half - 2f, 100f)
        touch(MotionEvent.ACTION_MOVE, half + 40f, 100f)
        touch(MotionEvent.ACTION_UP, half + 40f, 100f)
        // The edge is the second line of the left piece and the first line of the right piece, and
        // both move with it.
        assertEquals(half + 40f, editor.collageLayouts[6][0].lines[1].start.x, 0.01f)
        assertEquals(half + 40f, editor.collageLayouts[6][1].lines[0].start.x, 0.01f)
        // x = half + 20 was inside the right piece and is now inside the widened left one, so the
        // colour there changes.
        assertTrue(right != view.getBitmap().getPixel((half + 20f).toInt(), 100))
    }

    @Test
    fun a_double_tap_opens_the_gallery_and_the_picked_photo_fills_that_piece() {
        startEditor()
        val piece = editor.collageLayouts[0][1]
        val c = centre(piece)
        // Two quick down/up pairs on one spot with no looper time between them make the double
        // tap.
        for (i in 0 until 2) {
            touch(MotionEvent.ACTION_DOWN, c.x, c.y)
            touch(MotionEvent.ACTION_UP, c.x, c.y)
        }
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(1, pick.requestCode)
        // The result comes back through the editor's activity-result path, with a green photo.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(photo("green", Color.GREEN))))
        waitFor { colourAt(view.getBitmap(), piece) == Color.GREEN }
        // The other piece keeps its own photo.
        assertTrue(colourAt(view.getBitmap(), editor.collageLayouts[0][0]) != Color.GREEN)
    }
}
