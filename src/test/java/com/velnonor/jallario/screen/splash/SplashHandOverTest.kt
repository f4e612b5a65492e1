/*
 * Starts the splash with the package's launcher intent and checks that both logo views are
 * present. Robolectric's main looper is paused, so its clock only moves when idleFor runs. The
 * test stops the clock one millisecond short of two seconds after creation and expects nothing
 * started and no finish. It then moves the last millisecond and expects StartActivity started and
 * the splash finishing.
 */
package com.velnonor.jallario.screen.splash

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import com.photo_lab.collage_maker.R
import com.velnonor.jallario.MyApplication
import com.velnonor.jallario.screen.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The launcher shows its logo layout and hands over to the start screen after 2 s of main-looper time.
 */
@RunWith(RobolectricTestRunner::class)
class SplashHandOverTest {

    @Test
    fun theSplashOpensTheStartScreenAfterTwoSeconds() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val created = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        assertNotNull(splash.findViewById(R.id.icLogoApp))
        assertNotNull(splash.findViewById(R.id.img_logo))

        val looper = shadowOf(Looper.getMainLooper())
        // Subtracts whatever looper time has passed since created. With created at 100 and the
        // clock still at 100, this idles 1999 ms and reaches 2099, one short of 2100.
        looper.idleFor(Duration.ofMillis(created + 1999 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        looper.idleFor(Duration.ofMillis(1))
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(StartActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
