/*
 * Shows a hue slider: onCreateView inflates fragment_sticker_hue, confirms that three child views
 * exist and keeps the seek bar and percentage label in a SliderLabelBinding. onViewCreated then
 * sets the bar's range and starting state and sends later changes to HueSeekBarListener.
 * onCreateView must run first, because onViewCreated reads binding. featureListener holds the host
 * activity only between onAttach and onDetach.
 */
package app.stickerhue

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
import app.ui.SliderLabelBinding
import android.annotation.SuppressLint

/**
 * Binds the hue slider layout by hand, checking each required child view before any slider or
 * label is used.
 */
class StickerHueFragment : Hilt_StickerHueFragment() {
    /**
     * Set only on the successful path of onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SliderLabelBinding
    @JvmField var featureListener: FeatureListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent, so it is returned unattached and the fragment
        // manager adds it to the container.
        val view = layoutInflater.inflate(R.layout.fragment_sticker_hue, null, false)
        // Tracks the id whose view is missing for the error message below
        var missingId = R.id.seek_bar_hue
        // The views are checked in order: seek bar, id label, percentage label. The first missing
        // one is named in the exception.
        val seekBar = ViewBindings.findChildViewById<SeekBar>(view, R.id.seek_bar_hue)
        if (seekBar != null) {
            missingId = R.id.txt_hue_id
            // This label only has to exist; it is not stored in the binding.
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txt_hue_id) != null) {
                missingId = R.id.txt_hue_percentage
                val label = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txt_hue_percentage)
                if (label != null) {
                    // The layout's root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    val root = view as ConstraintLayout
                    binding = SliderLabelBinding(root, seekBar, label, 0)
                    return root
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // max is set before progress because, with the default max of 100, a progress of 101 would
        // be clamped to 100.
        binding.seekBar.max = 200
        // The bar spans 0..200 and starts at 101. The label text is set directly here, not
        // computed from the progress.
        binding.seekBar.progress = 101
        binding.label.text = "0%"
        // The listener is installed after the initial progress and text are set, so it never sees
        // those setup values.
        binding.seekBar.setOnSeekBarChangeListener(HueSeekBarListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host activity is not a FeatureListener, the error is only logged and
            // featureListener stays null.
            featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops the fragment from holding the activity after detach.
        featureListener = null
    }
}
