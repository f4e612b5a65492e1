/*
 * Shows one seek bar for text size: onCreateView inflates the layout and checks its required
 * children before wrapping the seek bar and percentage label in a SliderLabelBinding, and
 * onViewCreated then fills both from the stored size and hands slider changes to
 * TextSizeSeekListener. The host activity becomes the FeatureListener in onAttach when it
 * implements that interface; otherwise the field stays null.
 */
package app.textsize

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.velnonor.jallario.interfaces.FeatureListener
import app.prefs.AppPreferences
import app.ui.SliderLabelBinding
import com.google.android.material.textview.MaterialTextView
import com.photo_lab.collage_maker.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TextSizeFragment : Hilt_TextSizeFragment() {
    lateinit var binding: SliderLabelBinding
    @JvmField var featureListener: FeatureListener? = null

    @Inject
    lateinit var defaultSharedPref: AppPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_text_size, null, false)
        // id always holds the view being checked, so when a lookup returns null the exception
        // below names exactly that view.
        var id = R.id.seek_bar_size
        val seekBar = ViewBindings.findChildViewById<SeekBar>(view, id)
        if (seekBar != null) {
            id = R.id.txt_size
            // txt_size must exist but is not passed to the binding.
            if (ViewBindings.findChildViewById<MaterialTextView>(view, id) != null) {
                id = R.id.txt_size_percentage
                val label = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (label != null) {
                    val inflate = SliderLabelBinding(view as ConstraintLayout, seekBar, label, 1)
                    binding = inflate
                    return inflate.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With nothing stored the slider starts at 50 and the label reads "50%"; the label shows
        // the raw progress, not a share of the seek bar's max.
        val currentTextSize = defaultSharedPref.sharedPreferences.getInt("_CurrentTextSize", 50)
        binding.seekBar.progress = currentTextSize
        binding.label.text = (currentTextSize.toString() + "%")
        binding.seekBar.setOnSeekBarChangeListener(TextSizeSeekListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            featureListener = (activity as FeatureListener)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }
}
