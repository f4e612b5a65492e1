/*
 * Holds the chosen mode and an events flow for the screen to collect. handleActivityResult passes
 * the picker's result, together with this view model, to ActivityResultCoroutine.
 */
package com.velnonor.jallario.screen.start

import android.content.Intent
import androidx.lifecycle.ViewModel
import app.start.ActivityResultCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The start screen's photo pick. handleActivityResult turns the picker's result into one event:
 * 1 to 6 photos open the collage editor or the freestyle editor, by mode; any other count is an
 * error.
 */
class StartViewModel : ViewModel() {

    /**
     * "collage" or "freestyle": which editor the picked photos open.
     */
    var mode: String = "collage"

    /**
     * Made with no replay and no buffer, so emit suspends until every collector has taken the
     * event, and an event emitted with no collector is dropped.
     */
    val events = MutableSharedFlow<Event>()

    suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        ActivityResultCoroutine(requestCode, resultCode, this, data)

    sealed class Event {

        object Loading : Event()

        /**
         * paths is an ArrayList so it can go into an intent extra as it is.
         */
        class Collage(imageUris: List<String>) : Event() {
            val paths = ArrayList(imageUris)
        }

        class Freestyle(imageUris: List<String>) : Event() {
            val paths = ArrayList(imageUris)
        }

        class Error(val message: String = "Select 1 to 6 photos") : Event()
    }
}
