package app.collage.freestyle

import app.collage.util.AppUtils
import app.collage.canvas.CanvasUtils
import com.velnonor.jallario.screen.free_style.FreeStyleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveBitmap(activity: FreeStyleActivity) {

    val bitmap = activity.binding.jallaRioId.bitmap
    // Saving runs on the caller's dispatcher; only the toast moves to Main.
    AppUtils.saveBitmapToGallery(activity, bitmap)
    withContext(Dispatchers.Main) {
        val msg = "Saved collage to your Gallery.."
        CanvasUtils.showToast(activity, msg)
    }
    // Recycled last, after the save; the bitmap is unusable afterwards.
    bitmap.recycle()
}
