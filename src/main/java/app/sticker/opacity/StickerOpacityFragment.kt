/*
 * Builds an opacity slider row for a sticker and passes slider changes on through the activity.
 * onCreateView checks its three views in order and fails naming the first one missing.
 * onViewCreated starts the slider at 100 with a "100%" label and attaches an
 * OpacitySeekBarListener. That listener is given the fragment itself, which holds the binding and
 * the featureListener set in onAttach.
 */
package app.sticker.opacity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.velnonor.jallario.interfaces.FeatureListener
import com.photo_lab.collage_maker.R
import app.ui.SliderRowBinding
import android.annotation.SuppressLint

class StickerOpacityFragment : StickerBaseFragment() {
    lateinit var binding: SliderRowBinding
    var featureListener: FeatureListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_sticker_opacity, null, false)
        // Tracks the id whose view is missing for the error message below
        var missingId = R.id.seek_bar_opacity
        val seekBar = ViewBindings.findChildViewById<SeekBar>(view, R.id.seek_bar_opacity)
        // Each view that is found moves missingId on to the next id, so a found seek bar with a
        // missing percentage label yields a message naming txt_opacity_percentage.
        if (seekBar != null) {
            missingId = R.id.txt_opacity_id
            val idLabel = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txt_opacity_id)
            if (idLabel != null) {
                missingId = R.id.txt_opacity_percentage
                val percentageLabel = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txt_opacity_percentage)
                if (percentageLabel != null) {
                    val root = view as ConstraintLayout
                    // This is the only place binding is assigned, and onViewCreated reads it.
                    binding = SliderRowBinding(root, seekBar, idLabel, percentageLabel)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts at full opacity, with the label text matching the slider's value.
        binding.seekBar.progress = 100
        binding.valueLabel.text = "100%"
        // The listener receives this fragment rather than individual views.
        binding.seekBar.setOnSeekBarChangeListener(OpacitySeekBarListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a FeatureListener leaves featureListener null; the exception is
            // only printed.
            featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached fragment keeps no reference to the activity.
        featureListener = null
    }
}
