/*
 * Runnable that resizes the editor's collage for a chosen ratio: it stores the new canvas width
 * and height on the editor, refills editor.collageLayouts at that size through
 * BindingUtils.fillLayoutList, and applies the entry at collagePosition to the JallaRio view.
 */
package app.collage.tasks

import android.util.Log
import app.collage.layout.BindingUtils
import com.velnonor.jallario.collage_base.features.JallaRio
import com.velnonor.jallario.screen.editor.EditorActivity

// re-lays out the collage with a height derived from the chosen ratio
class RatioUpdateTask(val editor: EditorActivity, val ratio: Float) : Runnable {

    override fun run() {
        // The canvas's new size, which onCollageSelected builds the templates with.
        editor.gapWidth = (editor.binding.jallaRioId as JallaRio).getWidth().toFloat()
        // Height is 50 per ratio unit on top of screenWidth. For example, ratio 2 with screenWidth
        // 1080 gives 2 * 50 + 1080 = 1180; both branches below pass the same expression to
        // fillLayoutList.
        editor.gapHeight = ratio * 50 + editor.screenWidth
        // With photos, the count passed to fillLayoutList is the number of picked paths; otherwise
        // it is 10.
        if (editor.intent.getSerializableExtra("photo_path") != null) {
            Log.d("collagePosition", "onTextRatioSelected: ${editor.collagePosition}")
            editor.pathList = editor.intent.getSerializableExtra("photo_path") as ArrayList<String>
            BindingUtils.fillLayoutList(
                editor.collageLayouts,
                (editor.binding.jallaRioId as JallaRio).getWidth().toFloat(),
                ratio * 50 + editor.screenWidth,
                editor.pathList.size
            )
            (editor.binding.jallaRioId as JallaRio).setCollage(editor.collageLayouts[editor.collagePosition])
        } else {
            Log.d("ratioCheck", "onTextRatioSelected: ${editor.collagePosition}")
            BindingUtils.fillLayoutList(
                editor.collageLayouts,
                (editor.binding.jallaRioId as JallaRio).getWidth().toFloat(),
                ratio * 50 + editor.screenWidth,
                10
            )
            (editor.binding.jallaRioId as JallaRio).setCollage(editor.collageLayouts[editor.collagePosition])
        }
    }
}
