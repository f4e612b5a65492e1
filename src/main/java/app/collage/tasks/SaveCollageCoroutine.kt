package app.collage.tasks

import android.content.Intent
import app.collage.util.AppUtils
import app.collage.canvas.CanvasUtils
import com.velnonor.jallario.collage_base.features.JallaRio
import com.velnonor.jallario.screen.editor.EditorActivity
import com.velnonor.jallario.screen.share.ShareActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// saves the collage bitmap, then confirms with a toast on the main thread
suspend fun saveCollage(editor: EditorActivity) {
    val bitmap = (editor.binding.jallaRioId as JallaRio).getBitmap()
    val imagePath = AppUtils.saveBitmapToGallery(editor, bitmap)
    // Toasts must be shown on the main thread, whichever dispatcher runs the save.
    withContext(Dispatchers.Main) {
        CanvasUtils.showToast(editor, "Saved collage to your Gallery..")
        // The share screen shows the saved image and offers to share it.
        editor.startActivity(Intent(editor, ShareActivity::class.java).putExtra("imagePath", imagePath))
    }
    // Recycled only after saving. The bitmap is unusable afterwards.
    bitmap.recycle()
}
