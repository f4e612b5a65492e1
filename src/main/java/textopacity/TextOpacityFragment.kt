/*
 * Shows the stored text opacity as a percentage on one seek bar and passes changes to
 * TextOpacitySeekBarListener. onCreateView builds the binding from three required views, and
 * onViewCreated fills them from preferences. featureListener holds the host activity from onAttach
 * until onDetach.
 */
package textopacity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.velnonor.jallario.interfaces.FeatureListener
import com.photo_lab.collage_maker.R
import app.prefs.AppPreferences
import app.ui.SliderRowBinding

class TextOpacityFragment : BaseSettingsFragment() {

    lateinit var binding: SliderRowBinding
    /**
     * Never assigned in this class, so the caller must set it before onViewCreated runs.
     */
    lateinit var defaultSharedPref: AppPreferences
    var featureListener: FeatureListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view=layoutInflater.inflate(R.layout.fragment_text_opacity,null,false)
        // id of the view checked last, reported when it is missing
        var missingId = R.id.textOpacityPercentage
        val sliderValue = view.findViewById<MaterialTextView>(R.id.textOpacityPercentage)
        if (sliderValue != null) {
            missingId = R.id.textOpacityView
            val titleLabel = view.findViewById<MaterialTextView>(R.id.textOpacityView)
            if (titleLabel != null) {
                missingId = R.id.textSeekBarView
                val seekBar = view.findViewById<SeekBar>(R.id.textSeekBarView)
                if (seekBar != null) {
                    // The title view goes in before the percentage view, which the binding exposes
                    // as valueLabel.
                    binding= SliderRowBinding(
                        view as ConstraintLayout,
                        titleLabel,
                        sliderValue,
                        seekBar
                    )
                    return view
                }
            }
        }
        // missingId names the first view not found. For example, a missing seek bar reports
        // textSeekBarView.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored value runs from 0 to 255 and is scaled to a percentage with integer division.
        // The default 255 gives 100, and 128 gives 12800 / 255 = 50.
        val progress = defaultSharedPref.sharedPreferences.getInt(
            "_CurrentTextOpacity",
            255
        ) * 100 / 255
        binding.seekBar.progress= progress
        binding.valueLabel.text="$progress%"

        binding.seekBar.setOnSeekBarChangeListener(TextOpacitySeekBarListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that the fragment keeps no reference to an activity it has left.
        featureListener = null
    }

}
