/*
 * Runnable that finishes the first-time setup of a screen, branching on kind. When kind is 0,
 * target is treated as EditorActivity and its collage templates are built from the canvas size.
 * Any other value treats target as LayoutActivity and fills its template grid. Both branches read
 * measured view widths, so the task must run after layout. target must match kind, or the cast
 * throws ClassCastException.
 */
package app.collage.tasks

import android.util.Log
import android.view.View
import app.collage.adapter.CollageAdapter
import app.collage.adapter.LayoutItemAdapter
import app.collage.panel.GridPropertiesSheet
import app.ui.layout.LayoutClickListener
import app.ui.layout.SpacingChangeListener
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import androidx.appcompat.app.AppCompatActivity
import app.collage.canvas.CanvasUtils
import app.collage.layout.BindingUtils
import com.velnonor.jallario.collage_base.features.JallaRio
import com.velnonor.jallario.screen.editor.EditorActivity
import com.velnonor.jallario.screen.layout.LayoutActivity

// initial collage/layout setup for the editor and layout screens, selected by kind
class ScreenInitTask(val target: AppCompatActivity, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val screen = target as EditorActivity
                // The laid-out canvas size, which onCollageSelected builds the templates with.
                screen.gapWidth = (screen.binding.jallaRioId as JallaRio).getWidth().toFloat()
                screen.gapHeight = (screen.binding.jallaRioId as JallaRio).getHeight().toFloat()

                // In the picked-photos branch, the template count and the GridPropertiesSheet are
                // both sized to the number of paths. Template index 0 is applied here, while the
                // other branches use collagePosition.
                if (screen.intent.getSerializableExtra("photo_path") != null) {
                    screen.pathList = screen.intent.getSerializableExtra("photo_path") as ArrayList<String>
                    Log.d("_checkSize", "onCreateImg: ${screen.pathList.size}")
                    screen.gridFragment = GridPropertiesSheet(screen.pathList.size)
                    BindingUtils.fillLayoutList(
                        screen.collageLayouts,
                        (screen.binding.jallaRioId as JallaRio).getWidth().toFloat(),
                        (screen.binding.jallaRioId as JallaRio).getHeight().toFloat(),
                        screen.pathList.size
                    )
                    (screen.binding.jallaRioId as JallaRio).setCollage(screen.collageLayouts[0])
                    // Each picked photo goes into a piece through CanvasBitmapTarget.
                    for (path in screen.pathList) {
                        // One Glide request is started per path, each loading into its own
                        // CanvasBitmapTarget. The loads complete asynchronously, so the order in
                        // which bitmaps arrive is not tied to the order of pathList.
                        Glide.with(screen).asBitmap().load(path).into(CanvasBitmapTarget(screen) as CustomTarget<Bitmap>)
                    }
                } else if (screen.intent.getSerializableExtra("photo_path") == null && screen.collageSize < 10) {
                    // Without photos, collageSize layouts are built when it is below 10, otherwise
                    // 12. collagePosition indexes the list the template screen showed (getLayouts).
                    screen.collageLayouts = BindingUtils.getLayouts(
                        (screen.binding.jallaRioId as JallaRio).getWidth().toFloat(),
                        (screen.binding.jallaRioId as JallaRio).getHeight().toFloat(),
                        screen.collageSize
                    )
                    (screen.binding.jallaRioId as JallaRio).setCollageForAdapter(screen.collageLayouts[screen.collagePosition])
                } else {
                    // This branch fills the existing collageLayouts in place, while the branch
                    // above assigns a new list from getLayouts.
                    BindingUtils.fillLayoutList(
                        screen.collageLayouts,
                        (screen.binding.jallaRioId as JallaRio).getWidth().toFloat(),
                        (screen.binding.jallaRioId as JallaRio).getHeight().toFloat(),
                        12
                    )
                    (screen.binding.jallaRioId as JallaRio).setCollageForAdapter(screen.collageLayouts[screen.collagePosition])
                }
            }

            else -> {
                // On the layout screen, the grid cell size is derived from the divider's measured
                // width.
                val screen = target as LayoutActivity
                screen.binding.progress.visibility = View.GONE
                screen.intent.extras?.let { extras ->
                    screen.size = extras.getInt("size")
                }
                screen.binding.button.setOnClickListener(LayoutClickListener(screen, 2))
                // Three cells fit per row after 58dp of margins. For example, with a 1080px
                // divider and dpToPx(58) = 174, each cell is (1080 - 174) / 3 = 302.
                screen.itemSize = (screen.binding.divider.getWidth() - CanvasUtils.dpToPx(
                    screen,
                    58f
                    )) / 3
                // Builds ten square templates, each one grid cell wide and high.
                val collageList = BindingUtils.getLayouts(screen.itemSize, screen.itemSize, 10)
                val collageAdapter = CollageAdapter(collageList)
                screen.layoutItemAdapter = LayoutItemAdapter(screen)
                // Labels 1 to 10 are appended to names rather than replacing it, so running this
                // branch again adds duplicates.
                for (i in 1..10) {
                    screen.names.add(i.toString())
                }
                screen.layoutCategoryAdapter.names = screen.names
                screen.layoutCategoryAdapter.refresh()
                // The screen itself handles category and item selections, while template taps in
                // the recycler go to SpacingChangeListener.
                screen.layoutCategoryAdapter.listener = screen
                screen.layoutItemAdapter.listener = screen
                screen.binding.recycler.setAdapter(collageAdapter)
                screen.binding.recycler.setHasFixedSize(true)
                collageAdapter.listener = SpacingChangeListener(screen)
            }
        }
    }
}
