/*
 * Shows three seek bars for letter, line and word spacing of text. onCreateView looks up every
 * required child view and builds a TextSpacingBinding, throwing if one is absent. onViewCreated
 * hides the rows the running Android version cannot use, then does one of two things: when the
 * current sticker is a text sticker it schedules SpacingRestoreRunnable with the stored values
 * converted to percentages, otherwise it resets all three bars to zero and attaches listeners at
 * once. Each listener stores the raw progress in shared preferences, updates its percentage label
 * and reports the value to the activity's FeatureListener, which is held only between onAttach and
 * onDetach.
 */
package app.textspacing

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.velnonor.jallario.interfaces.FeatureListener
import app.prefs.AppPreferences
import app.ui.TextSpacingBinding
import com.velnonor.jallario.data.SliderPreferences
import com.photo_lab.collage_maker.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TextSpacingFragment : Hilt_TextSpacingFragment() {
    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TextSpacingBinding
    /**
     * Null when the activity does not implement FeatureListener or after onDetach; listeners call
     * it with a safe call, so changes then go unreported.
     */
    var featureListener: FeatureListener? = null

    @Inject
    lateinit var defaultSharedPref: AppPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_text_spacing, null, false)
        // id is reassigned before each lookup, so on the first null result the exception names the
        // view that was missing, not the last one in the list.
        var id = R.id.layout_letter_spacing
        val layoutLetterSpacing = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (layoutLetterSpacing != null) {
            id = R.id.layout_line_spacing
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.layout_word_spacing
                val layoutWordSpacing = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (layoutWordSpacing != null) {
                    id = R.id.seek_bar_letter_spacing
                    val seekBarLetterSpacing = ViewBindings.findChildViewById<SeekBar>(view, id)
                    if (seekBarLetterSpacing != null) {
                        id = R.id.seek_bar_line_spacing
                        val seekBarLineSpacing = ViewBindings.findChildViewById<SeekBar>(view, id)
                        if (seekBarLineSpacing != null) {
                            id = R.id.seek_bar_word_spacing
                            val seekBarWordSpacing = ViewBindings.findChildViewById<SeekBar>(view, id)
                            if (seekBarWordSpacing != null) {
                                id = R.id.txt_letter_percentage
                                val txtLetterPercentage = ViewBindings.findChildViewById<TextView>(view, id)
                                if (txtLetterPercentage != null) {
                                    id = R.id.txt_letter_spacing
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = R.id.txt_line_percentage
                                        val txtLinePercentage = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (txtLinePercentage != null) {
                                            id = R.id.txt_line_spacing
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                id = R.id.txt_word_percentage
                                                val txtWordPercentage = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (txtWordPercentage != null) {
                                                    id = R.id.txt_word_spacing_id
                                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                        // The line-spacing row and the three title labels
                                                        // are only checked for presence; the binding keeps
                                                        // the letter and word rows, the three seek bars and
                                                        // the three percentage labels.
                                                        val inflate = TextSpacingBinding(
                                                            view as ConstraintLayout, layoutLetterSpacing, layoutWordSpacing,
                                                            seekBarLetterSpacing, seekBarLineSpacing, seekBarWordSpacing,
                                                            txtLetterPercentage, txtLinePercentage, txtWordPercentage
                                                        )
                                                        binding = inflate
                                                        return inflate.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide sections not supported by the device
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            // Letter spacing is hidden below API 21 and word spacing below API 29; only visibility
            // changes, and the hidden bars still get values and listeners like the others.
            binding.layoutLetterSpacing.visibility = View.GONE
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            binding.layoutWordSpacing.visibility = View.GONE

        // Restore saved spacing values
        if (defaultSharedPref.sharedPreferences.getString("_CurrentSticker", null) == "Text Sticker") {

            // Stored values are raw progress; each becomes a whole percent of its bar's max by
            // integer division. With max 200 and a stored 75, 75 * 100 / 200 = 37, dropping the
            // .5. A missing key gives 0. A bar whose max is 0 makes this division throw
            // ArithmeticException.
            val currentLetterSpacing = defaultSharedPref.sharedPreferences.getInt("_CurrentTextLetterSpacing", DEFAULT_VALUE) * 100 / binding.seekBarLetterSpacing.max
            val currentTextLine = defaultSharedPref.sharedPreferences.getInt("_CurrentTextLineSpacing", DEFAULT_VALUE) * 100 / binding.seekBarLineSpacing.max
            val currentTextWord = defaultSharedPref.sharedPreferences.getInt("_CurrentTextWordSpacing", DEFAULT_VALUE) * 100 / binding.seekBarWordSpacing.max

            // The percentages, not the raw progress, go to SpacingRestoreRunnable, which runs on the
            // main thread 500 ms later. This branch attaches no seek bar listeners itself.
            Handler(Looper.getMainLooper()).postDelayed(
                SpacingRestoreRunnable(
                    this@TextSpacingFragment, currentLetterSpacing, currentTextLine, currentTextWord, 1
                ), 500
            )
        } else {
            // Any sticker value other than "Text Sticker", including none stored, lands here: all
            // three bars go to DEFAULT_VALUE, their labels read "0%", and nothing is written to
            // preferences.
            binding.seekBarLetterSpacing.progress = DEFAULT_VALUE
            binding.txtLetterPercentage.text = "$DEFAULT_VALUE%"

            binding.seekBarLineSpacing.progress = DEFAULT_VALUE
            binding.txtLinePercentage.text = "$DEFAULT_VALUE%"

            binding.seekBarWordSpacing.progress = DEFAULT_VALUE
            binding.txtWordPercentage.text = "$DEFAULT_VALUE%"

            // Listeners are attached only after the bars are reset, so the resets above neither
            // overwrite the stored spacing nor notify the FeatureListener.
            setupSeekBarListeners()
        }
    }

    companion object {
        /**
         * Fallback for missing preference keys and the reset value for all three bars.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Each of the three listeners follows the same path on every progress change, whether from the
     * user or from code, since fromUser is ignored: store the raw progress under its preference
     * key, show progress * 100 / max as the label, and pass the raw progress as a Float with its
     * feature tag. With max 50 and progress 10, the label reads "20%", 10 is stored and 10.0 is
     * reported.
     */
    @SuppressLint("SetTextI18n")
    fun setupSeekBarListeners() {
        binding.seekBarLetterSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val letterSpacePer = progress * 100 / binding.seekBarLetterSpacing.max

                SliderPreferences.putInt(defaultSharedPref.sharedPreferences, "_CurrentTextLetterSpacing", progress)
                binding.txtLetterPercentage.text = "$letterSpacePer%"
                featureListener?.onFeatureChanged(progress.toFloat(), "TEXT_LETTER_SPACING")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.seekBarLineSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.txtLinePercentage.text = "${progress * 100 / binding.seekBarLineSpacing.max}%"
                SliderPreferences.putInt(defaultSharedPref.sharedPreferences, "_CurrentTextLineSpacing", progress)
                featureListener?.onFeatureChanged(progress.toFloat(), "TEXT_LINE_SPACING")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.seekBarWordSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val wordSpacePer = progress * 100 / binding.seekBarWordSpacing.max
                binding.txtWordPercentage.text = "$wordSpacePer%"

                SliderPreferences.putInt(defaultSharedPref.sharedPreferences, "_CurrentTextWordSpacing", progress)
                featureListener?.onFeatureChanged(progress.toFloat(), "TEXT_WORD_SPACING")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity is not a FeatureListener the cast throws ClassCastException, which
            // is only logged, leaving featureListener null.
            featureListener = (activity as FeatureListener)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that seek bar callbacks arriving after detach do not reach the old activity.
        featureListener = null
    }
}
