/*
 * Turns a picker result into StartViewModel events: Loading first, then a Collage or Freestyle
 * event with the chosen URIs, or Error when the count is out of range.
 */
package app.start

import android.app.Activity
import android.content.Intent
import com.velnonor.jallario.screen.start.StartViewModel

 suspend fun ActivityResultCoroutine(requestCode: Int,resultCode: Int, startViewModel: StartViewModel, data: Intent?)
{
    // Any other request code or a non-OK result emits nothing at all.
    if (requestCode != 1 || resultCode != Activity.RESULT_OK)
    {
        return
    }


    startViewModel.events.emit(StartViewModel.Event.Loading)
    val imageUris = mutableListOf<String>()

    // Handle single image selection
    data?.data?.let { imageUri ->
        imageUris.add(imageUri.toString())
    }

    // Handle multiple images selection
    data?.clipData?.let { clipData ->
        (0 until clipData.itemCount).forEach { i ->
            val imageUri = clipData.getItemAt(i).uri
            imageUris.add(imageUri.toString())
        }
    }

    // Validate limit
    if (imageUris.size in 1..6) {
        // A mode other than these two emits nothing after Loading.
        when (startViewModel.mode) {
            "collage" -> {
                startViewModel.events.emit(StartViewModel.Event.Collage(imageUris))
            }
            "freestyle" -> {
                startViewModel.events.emit(StartViewModel.Event.Freestyle(imageUris))
            }
        }
    } else {
        startViewModel.events.emit(StartViewModel.Event.Error())
    }
}
