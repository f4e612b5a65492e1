/*
 * Shows a labelled seek bar that reports a corner value to the hosting activity, plus a button
 * that asks the activity to close the fragment. onAttach takes both listeners from the activity,
 * onCreateView inflates the layout and fills the binding, and onViewCreated then uses that
 * binding. The fragment lifecycle runs these three calls in that order, which is what lets the
 * lateinit binding and the listeners be set before they are used.
 */
package app.corner

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.LabeledSeekBarBinding
import com.google.android.material.textview.MaterialTextView
import app.interfaces.ClosingFragmentListener
import com.photo_lab.collage_maker.R

class CornerFragment : Hilt_CornerFragment() {

    private lateinit var binding: LabeledSeekBarBinding
    /**
     * Set only in onAttach; if the activity is not a CornerListener it stays null.
     */
    private var listener: CornerListener? = null
    @JvmField var closingListener: ClosingFragmentListener? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.seekBar.progress = DEFAULT_PROGRESS
        binding.label.text = "$DEFAULT_PROGRESS%"
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is multiplied as an Int before the float division: with a max of 101,
                // progress 50 gives 450 / 100f = 4.5.
                val p = progress * 9 / (seekBar.max - 1f)
                listener!!.onCornerChanged(p)
                binding.label.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Sends the value for the final position once more when the drag ends, using the same
            // formula as onProgressChanged.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener!!.onCornerChanged(seekBar.progress * 9 / (seekBar.max - 1f))
            }
        })
        binding.imageView.setOnClickListener { closingListener!!.closeFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val inflate = layoutInflater.inflate(R.layout.fragment_corner, null, false)

        // Every required child has to be present; a missing one fails with its resource name
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + inflate.resources.getResourceName(id)
        )

        val imageView = inflate.findViewById<ImageView>(R.id.img_down_id) ?: missingView(R.id.img_down_id)
        val root = inflate as ConstraintLayout
        val seekBar = inflate.findViewById<SeekBar>(R.id.seek_bar_corner) ?: missingView(R.id.seek_bar_corner)
        // This view is only checked for presence and is not kept.
        inflate.findViewById<MaterialTextView>(R.id.txt_corner_id) ?: missingView(R.id.txt_corner_id)
        val label = inflate.findViewById<MaterialTextView>(R.id.txt_corner_percentage)
            ?: missingView(R.id.txt_corner_percentage)


        // Arguments are positional, and root is passed for two of them.
        binding = LabeledSeekBarBinding(
            root,
            imageView,
            root,
            seekBar,
            label, 0
        )


        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The second cast runs only if the first succeeds, so a failed first cast leaves both
            // listeners null, and the exception is only printed.
            listener = activity as CornerListener
            closingListener = activity as ClosingFragmentListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    interface CornerListener {
        fun onCornerChanged(corner: Float)
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }
}
