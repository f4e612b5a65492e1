/*
 * Builds StartActivity, clicks its sticker-store view and idles the looper so the sheet tagged
 * "sticker" is attached. It then checks that the activity and the sheet both hold the exact object
 * the component's provideCache returns, and that their injected adapters and view models are
 * present. assertSame carries the one-instance claim: an equal but separate preferences object
 * would fail.
 */
package com.velnonor.jallario.screen.start

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.ApplicationComponent
import app.dialog.StickerDialogFragment
import com.photo_lab.collage_maker.R
import com.velnonor.jallario.MyApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start screen and the picker sheet it opens get their fields and view models from the
 * ApplicationComponent that MyApplication builds, with one AppPreferences for the whole app.
 */
@RunWith(RobolectricTestRunner::class)
class StartInjectionTest {

    @Test
    fun theStartScreenAndItsPickerSheetShareTheAppPreferences() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // generatedComponent() is cast to ApplicationComponent, so a component of any other type
        // fails here with a ClassCastException.
        val component = app.generatedComponent() as ApplicationComponent
        val activity =
            Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java)).setup().get()
        activity.findViewById<View>(R.id.sticker_store)!!.performClick()
        // Showing the sheet commits a fragment transaction on the main looper. Without this idle,
        // findFragmentByTag returns null and the cast to StickerDialogFragment throws.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("sticker") as StickerDialogFragment

        val preferences = ApplicationComponent.provideCache(component)
        assertSame(preferences, activity.defaultSharedPref)
        assertSame(preferences, sheet.sharedPref)
        assertNotNull(activity.secondaryAdapter)
        assertNotNull(sheet.itemAdapter)
        // Both view models take a repository, so only the component's factory can make them.
        assertNotNull(ViewModelProvider(activity).get(HomeViewModel::class.java).repository)
        assertNotNull(sheet.viewModel.value)
    }
}
