/*
 * Saves the canvas view's bitmap to the gallery, then on the main thread shows a toast and opens
 * the share screen with the saved path before recycling the bitmap.
 */
package app.collage.freestyle

import android.content.Intent
import app.collage.util.AppUtils
import app.collage.canvas.CanvasUtils
import com.velnonor.jallario.screen.free_style.FreeStyleActivity
import com.velnonor.jallario.screen.share.ShareActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveBitmap(activity: FreeStyleActivity) {

    val bitmap = activity.binding.jallaRioId.bitmap
    val imagePath = AppUtils.saveBitmapToGallery(activity, bitmap)
    withContext(Dispatchers.Main) {
        val msg = "Saved collage to your Gallery.."
        CanvasUtils.showToast(activity, msg)
        // The share screen shows the saved image and offers to share it.
        activity.startActivity(Intent(activity, ShareActivity::class.java).putExtra("imagePath", imagePath))
    }
    // Runs only after withContext returns, so the bitmap is recycled once saving and the screen
    // launch are both done.
    bitmap.recycle()
}
