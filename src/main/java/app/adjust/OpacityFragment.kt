/*
 * Shows an opacity slider screen. onCreateView inflates the layout and checks its required views
 * one by one, and builds a SliderBinding only when all four are present. onViewCreated then resets
 * the slider and its label and attaches handlers to the seek bar and the image. onAttach expects
 * the hosting activity to implement both OpacityListener and ClosingFragmentListener, and it
 * stores the activity as both before any view is created.
 */
package app.adjust

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.color.ClickDispatcher
import app.interfaces.ClosingFragmentListener
import app.ui.SliderBinding
import com.google.android.material.textview.MaterialTextView
import com.photo_lab.collage_maker.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OpacityFragment : AdjustBaseFragment() {

    lateinit var binding: SliderBinding
    @JvmField var listener: OpacityListener? = null
    @JvmField var closingListener: ClosingFragmentListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container parameters are not used, and the view is inflated with no
        // parent.
        val view = layoutInflater.inflate(R.layout.fragment_opacity, null, false)
        // Resource ID of the first required view not found in the layout
        var missingId = R.id.img_down_id
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.img_down_id)
        if (imageView != null) {
            // The root is cast before the other lookups, so a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException instead of the missing-view
            // error.
            val root = view as ConstraintLayout
            missingId = R.id.seek_bar_opacity
            val seekBar = ViewBindings.findChildViewById<SeekBar>(view, R.id.seek_bar_opacity)
            if (seekBar != null) {
                missingId = R.id.txt_opacity
                // The txt_opacity view must exist, but it is not kept in the binding.
                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txt_opacity) != null) {
                    missingId = R.id.txt_opacity_percentage
                    val label = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txt_opacity_percentage)
                    if (label != null) {
                        binding = SliderBinding(root, imageView, seekBar, label)
                        return root
                    }
                }
            }
        }
        // missingId names the first lookup that failed; if only the seek bar were missing, the
        // message would name seek_bar_opacity.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The slider and label are set again on every view creation, so an earlier position is not
        // restored.
        binding.seekBar.progress = 255
        binding.label.text = "100%"
        binding.seekBar.setOnSeekBarChangeListener(PercentSeekBarListener(this))
        binding.image.setOnClickListener(ClickDispatcher(4, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity lacks OpacityListener, this cast throws before closingListener is
            // assigned, so both stay null and the exception is only printed.
            listener = activity as OpacityListener
            closingListener = activity as ClosingFragmentListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    interface OpacityListener {
        fun onOpacityChanged(opacity: Int)
    }

    companion object {

        const val INITIAL_VALUE = 0
    }
}
