package com.velnonor.jallario.screen.start

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start screen's photo-count rule: a pick of 1 to 6 photos opens an editor, 0 or 7 is an error.
 */
@RunWith(RobolectricTestRunner::class)
class StartViewModelTest {

    private fun pick(count: Int): Intent {
        val intent = Intent()
        if (count > 0) {
            val clip = ClipData.newRawUri("photos", Uri.parse("content://photos/0"))
            for (i in 1 until count) clip.addItem(ClipData.Item(Uri.parse("content://photos/$i")))
            intent.clipData = clip
        }
        return intent
    }

    private fun events(vm: StartViewModel, requestCode: Int, resultCode: Int, data: Intent?): List<StartViewModel.Event> =
        runBlocking {
            val seen = mutableListOf<StartViewModel.Event>()
            val collector = launch(start = CoroutineStart.UNDISPATCHED) { vm.events.collect { seen.add(it) } }
            vm.handleActivityResult(requestCode, resultCode, data)
            collector.cancel()
            seen
        }

    @Test
    fun oneToSixPhotosOpenTheCollageEditor() {
        for (count in 1..6) {
            val seen = events(StartViewModel(), 1, Activity.RESULT_OK, pick(count))
            assertEquals(2, seen.size)
            assertTrue(seen[0] is StartViewModel.Event.Loading)
            val open = seen[1] as StartViewModel.Event.Collage
            assertEquals((0 until count).map { "content://photos/$it" }, open.paths)
        }
    }

    @Test
    fun freestyleModeOpensTheFreestyleEditor() {
        val vm = StartViewModel()
        vm.mode = "freestyle"
        val seen = events(vm, 1, Activity.RESULT_OK, pick(3))
        assertEquals(3, (seen[1] as StartViewModel.Event.Freestyle).paths.size)
    }

    @Test
    fun noPhotoOrSevenPhotosAreAnError() {
        for (count in listOf(0, 7)) {
            val seen = events(StartViewModel(), 1, Activity.RESULT_OK, pick(count))
            assertEquals(2, seen.size)
            assertTrue(seen[0] is StartViewModel.Event.Loading)
            assertTrue(seen[1] is StartViewModel.Event.Error)
        }
    }

    @Test
    fun aCancelledPickEmitsNothing() {
        assertEquals(emptyList<StartViewModel.Event>(), events(StartViewModel(), 1, Activity.RESULT_CANCELED, null))
    }
}
