/*
 * Each test gets the screen from start(), which waits for the five expected category rows. It then
 * drives the screen by clicks and by handing picker results back, and reads what it opened from
 * Robolectric's queue of started intents. pickerOpenedBy checks and captures the chooser request
 * and empties that queue, so nextStarted later sees only what the result caused. photos builds the
 * result data a gallery pick returns. Waits go through runUntil because several checked effects
 * appear only after later looper work.
 */
package com.velnonor.jallario.screen.start

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.StickerDialogFragment
import com.photo_lab.collage_maker.R
import com.velnonor.jallario.screen.editor.EditorActivity
import com.velnonor.jallario.screen.free_style.FreeStyleActivity
import com.velnonor.jallario.screen.layout.LayoutActivity
import com.velnonor.jallario.view.CategoryChildView
import com.velnonor.jallario.view.CategoryView
import com.velnonor.jallario.view.StickerItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start screen's jobs, driven through its own views: the home categories, the photo picks that open
 * the editors, the picker sheet, the template screen and back.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreenTest {

    /**
     * Listed in sorted order because theStartScreenListsTheHomeCategories compares it with the
     * sorted row titles. Its size, 5, is the row count start() waits for.
     */
    private val categories =
        listOf("Birthday Stickers", "Gradient Colors", "New Year Backgrounds", "Solid Colors", "Templates")

    /** Runs the main looper on, 10 ms of its time a step, until check() holds or 10 s have passed. */
    private fun runUntil(check: () -> Boolean) {
        // The deadline is wall-clock time. At about 10 ms of sleep per step, the loop gives up
        // after roughly 1000 steps, so the looper's clock also moves at most about 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper's clock so delayed posts fire. The real sleep gives work on
            // other threads time to post its results back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // Checked once more after the loop, so running out of time fails with "timed out" instead
        // of returning as if check() held.
        assertTrue("timed out", check())
    }

    /** The start screen as the splash opens it, with its categories loaded and laid out. */
    private fun start(): StartActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity =
            Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java)).setup().get()
        runUntil { activity.categoryAdapter.itemCount == categories.size }
        return activity
    }

    /** The category list's row at position, scrolled into view. */
    private fun row(activity: StartActivity, position: Int): CategoryView {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // findViewHolderForAdapterPosition gives null for a position that has not been laid out
        // yet, so the scroll is followed by a wait for a layout pass.
        list.scrollToPosition(position)
        runUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CategoryView>(R.id.categoryView)!!
    }

    /** Clicks the first item of the category row titled name. */
    private fun clickCategory(activity: StartActivity, name: String) {
        // A title missing from the adapter's data gives index -1, which never gets a view holder,
        // so row() fails with "timed out".
        val row = row(activity, activity.categoryAdapter.data.first.indexOf(name))
        assertEquals(name, row.titleView.text.toString())
        // Child 0 is the first laid-out item, which is the category's first item as long as the
        // inner list sits at its start.
        val item = row.recyclerView.getChildAt(0).findViewById<CategoryChildView>(R.id.categoryChildView)!!
        item.backgroundImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the view and returns the picker request it starts, checking it is the multiple image chooser. */
    private fun pickerOpenedBy(activity: StartActivity, id: Int): Intent {
        activity.findViewById<View>(id)!!.performClick()
        // nextStartedActivityForResult removes the request it returns, and clearing drops anything
        // else still queued, so each call starts from an empty queue.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).clearNextStartedActivities()
        assertEquals(1, request.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, request.intent.action)
        // The chooser wraps the real request in EXTRA_INTENT. The GET_CONTENT intent inside must
        // ask for images and allow several picks.
        val pick = request.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        // The chooser intent is returned because receiveResult finds the request code through the
        // intent that was started for a result.
        return request.intent
    }

    private fun photos(count: Int): Intent {
        val data = Intent()
        // Zero photos leave the data without ClipData. Otherwise newRawUri makes the first URI and
        // the loop adds the rest, so count 3 gives media/0, media/1 and media/2.
        if (count > 0) {
            val clip = ClipData.newRawUri("photos", Uri.parse("content://media/external/images/media/0"))
            for (i in 1 until count) clip.addItem(ClipData.Item(Uri.parse("content://media/external/images/media/$i")))
            data.clipData = clip
        }
        return data
    }

    private fun nextStarted(activity: Activity): Intent {
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume the
        // intent that the return line then removes.
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theStartScreenListsTheHomeCategories() {
        val activity = start()
        val titles = (0 until activity.categoryAdapter.itemCount).map { row(activity, it).titleView.text.toString() }
        assertEquals(categories, titles.sorted())
        val solid = row(activity, titles.indexOf("Solid Colors"))
        assertEquals(4, solid.recyclerView.adapter!!.itemCount)
        // Each item is as wide as the screen, so the category's pictures show.
        runUntil { solid.recyclerView.childCount > 0 }
        assertEquals(activity.screenWidth, solid.recyclerView.getChildAt(0).width)
    }

    @Test
    fun collageEntriesOpenThePickerAndOneToSixPhotosOpenTheEditor() {
        val activity = start()
        // These three entries only have their chooser checked. The collage card's request is the
        // one that gets a result.
        for (id in listOf(R.id.btn_add_photo, R.id.fab_select_photo, R.id.my_collage)) pickerOpenedBy(activity, id)
        val chooser = pickerOpenedBy(activity, R.id.card_collage_id)

        // Six is the upper end of the accepted range, and the editor must receive all six URIs as
        // strings in pick order.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, photos(6))
        val editor = nextStarted(activity)
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        assertEquals(
            (0 until 6).map { "content://media/external/images/media/$it" },
            editor.getStringArrayListExtra("photo_path")
        )
    }

    @Test
    fun noPhotoOrMoreThanSixShowTheErrorAndOpenNothing() {
        val activity = start()
        // 0 and 7 sit just outside the accepted 1 to 6, one on each side.
        for (count in listOf(0, 7)) {
            val chooser = pickerOpenedBy(activity, R.id.card_collage_id)
            // The count is read before each result, so each pass waits for exactly one new toast.
            val toasts = ShadowToast.shownToastCount()
            shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, photos(count))
            runUntil { ShadowToast.shownToastCount() == toasts + 1 }
            assertEquals("Select 1 to 6 photos", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun aCancelledPickShowsAndOpensNothing() {
        val activity = start()
        val chooser = pickerOpenedBy(activity, R.id.card_collage_id)
        val toasts = ShadowToast.shownToastCount()
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        // Idling lets any toast the result would post appear before the count is compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theFreestyleCardWithAPickOpensTheFreestyleEditor() {
        val activity = start()
        val chooser = pickerOpenedBy(activity, R.id.card_freestyle_id)
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, photos(2))
        val freestyle = nextStarted(activity)
        assertEquals(FreeStyleActivity::class.java.name, freestyle.component!!.className)
        assertEquals(2, freestyle.getStringArrayListExtra("photo_path")!!.size)
    }

    @Test
    fun aStickerCategoryOpensThePickerSheetAndAPickOpensTheEditor() {
        val activity = start()
        clickCategory(activity, "Birthday Stickers")
        val sheet = activity.supportFragmentManager.findFragmentByTag("sticker") as StickerDialogFragment
        // The sheet's list may still be empty when the sheet appears, so the click waits for a
        // laid-out item.
        runUntil { sheet.itemRecyclerView.childCount > 0 }
        val item = sheet.itemRecyclerView.getChildAt(0).findViewById<StickerItemView>(R.id.view_sticker_item)!!
        item.stickerItemImage.performClick()

        val editor = nextStarted(activity)
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        // The editor receives the category title as BACKGROUND_TYPE and the clicked sticker, the
        // sheet adapter's first entry, as its path.
        assertEquals("Birthday Stickers", editor.getStringExtra("BACKGROUND_TYPE"))
        assertEquals(sheet.itemAdapter.stickers[0], editor.getStringExtra("_Editor_Bg_Image_Path"))
        // The pick also leaves COME_FROM_MAIN true in the shared preferences. false is the
        // fallback when the key is absent.
        assertTrue(activity.defaultSharedPref.sharedPreferences.getBoolean("COME_FROM_MAIN", false))
    }

    @Test
    fun theBackgroundCategoryAndTheStickerStoreOpenTheirSheets() {
        val activity = start()
        clickCategory(activity, "New Year Backgrounds")
        val backgrounds = activity.supportFragmentManager.findFragmentByTag("background") as StickerDialogFragment
        assertEquals("background", backgrounds.title)
        assertTrue(backgrounds.dialog!!.isShowing)
        backgrounds.dismiss()

        activity.findViewById<View>(R.id.sticker_store)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val stickers = activity.supportFragmentManager.findFragmentByTag("sticker") as StickerDialogFragment
        assertTrue(stickers.dialog!!.isShowing)
    }

    @Test
    fun theLayoutCardAndTheTemplatesCategoryOpenTheTemplateScreen() {
        val activity = start()
        activity.findViewById<View>(R.id.card_layout_id)!!.performClick()
        // nextStarted removes each intent, so the second check sees only what the Templates click
        // started.
        assertEquals(LayoutActivity::class.java.name, nextStarted(activity).component!!.className)
        clickCategory(activity, "Templates")
        assertEquals(LayoutActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun backLeavesTheApp() {
        val activity = start()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
