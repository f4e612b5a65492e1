/*
 * Shows a panel for a text sticker's shadow, with three seek bars for opacity, vertical offset and
 * horizontal offset, and a color list plus a picker button. Each slider change stores its raw
 * progress in shared preferences, updates its percent label and passes the progress with a tag
 * string to the hosting activity's FeatureListener. Color choices go to the same listener under
 * one tag. On view creation the sliders are either restored from preferences or zeroed, and only
 * after that are their listeners attached. colorAdapter and defaultSharedPref are lateinit and
 * must be assigned before onViewCreated and onStart run.
 */
package app.textshadow

import app.collage.adapter.ColorAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import com.velnonor.jallario.data.SliderPreferences
import com.velnonor.jallario.screen.text_stroke.TextStrokeViewModel
import com.photo_lab.collage_maker.R
import databinding.FragmentTextShadowBinding
import app.dialog.BaseDialogFragment
import app.color.ClickDispatcher
import com.velnonor.jallario.interfaces.FeatureListener
import app.livedata.LiveDataObserver
import app.prefs.AppPreferences

class TextShadowFragment : BaseFragment(), ColorAdapter.OnColorSelectedListener,
    BaseDialogFragment.SelectionListener {
    private lateinit var binding: FragmentTextShadowBinding
    lateinit var defaultSharedPref: AppPreferences
    /**
     * Set in onAttach only when the activity implements FeatureListener, and cleared in onDetach,
     * so every call through it uses a safe call.
     */
    private var featureListener: FeatureListener? = null
    private val viewModel: TextStrokeViewModel by viewModels()
    lateinit var colorAdapter: ColorAdapter

    @SuppressLint("SetTextI18n")
    private fun setupSeekBars() {
        try {
            // Each emitted color list replaces the adapter's list for as long as the view
            // lifecycle lasts; any exception in this block is swallowed, so the seek bar listeners
            // below are still attached.
            viewModel.colors.observe(viewLifecycleOwner, LiveDataObserver {
                colorAdapter.colors = it
            })
            binding.colorPickerButton.setOnClickListener(ClickDispatcher(9, this@TextShadowFragment))
        } catch (e: Exception) {
        }

        binding.opacitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Integer division truncates: with the opacity max of 25, progress 10 gives 1000 /
                // 25 = 40%, while the raw progress, not the percentage, is saved and forwarded.
                val percentage = ((progress * 100) / binding.opacitySeekBar.max)
                // This key is read back in onViewCreated to restore the opacity bar.
                SliderPreferences.putInt(defaultSharedPref.sharedPreferences, "_CurrentTextShadow", progress)
                binding.opacityPercentage.text = "$percentage%"
                featureListener?.onFeatureChanged(
                    progress.toFloat(),
                    "TEXT_SHADOW_OPACITY"
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.verticalSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val percentage = ((progress * 100) / binding.verticalSeekBar.max)
                SliderPreferences.putInt(defaultSharedPref.sharedPreferences, "_CurrentTextShadowVertical", progress)
                binding.verticalPercentage.text = "$percentage%"
                featureListener?.onFeatureChanged(
                    progress.toFloat(),
                    "TEXT_SHADOW_VERTICAL"
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.horizontalSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val percentage = ((progress * 100) / binding.horizontalSeekBar.max)
                SliderPreferences.putInt(defaultSharedPref.sharedPreferences, "_CurrentTextShadowHorizontal", progress)
                binding.horizontalPercentage.text = "$percentage%"
                featureListener?.onFeatureChanged(
                    progress.toFloat(),
                    "TEXT_SHADOW_HORIZONTAL"
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        binding = FragmentTextShadowBinding.bind(layoutInflater.inflate(
            R.layout.fragment_text_shadow, null, false
        ))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart so taps in the color list reach onColorSelected.
        colorAdapter.listener = this
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.colorPickerRecyclerView.apply {
            adapter = colorAdapter
            setHasFixedSize(true)
        }

        // Set before the restore below, so the opacity percentages there divide by 25.
        binding.opacitySeekBar.max = 25

        // Saved values are restored only when the current sticker preference equals "Text
        // Sticker"; otherwise every bar starts at zero.
        if (defaultSharedPref.sharedPreferences.getString("_CurrentSticker", null) == "Text Sticker") {
            val opacity = defaultSharedPref.sharedPreferences.getInt("_CurrentTextShadow", 0)
            // Vertical and horizontal are turned into a percentage of their bar's max before use,
            // while opacity is kept as raw progress and converted only for its label.
            val vertical =
                ((defaultSharedPref.sharedPreferences.getInt("_CurrentTextShadowVertical", 0) * 100) / binding.verticalSeekBar.max)
            val horizontal =
                ((defaultSharedPref.sharedPreferences.getInt("_CurrentTextShadowHorizontal", 0) * 100) / binding.horizontalSeekBar.max)

            // The restore runs 500 ms later on the main thread. setupSeekBars is called after the
            // progress values are set, so the restore itself does not save values again or send
            // them to the listener.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.opacitySeekBar.progress = opacity
                binding.opacityPercentage.text = "${(opacity * 100) / binding.opacitySeekBar.max}%"

                binding.verticalSeekBar.progress = vertical
                binding.verticalPercentage.text = "$vertical%"

                binding.horizontalSeekBar.progress = horizontal
                binding.horizontalPercentage.text = "$horizontal%"
                setupSeekBars()
            }, 500)
        } else {
            // The progress is reset before setupSeekBars attaches the listeners, so the reset
            // fires no change events.
            binding.opacitySeekBar.progress = 0
            binding.opacityPercentage.text = "0%"

            binding.verticalSeekBar.progress = 0
            binding.verticalPercentage.text = "0%"

            binding.horizontalSeekBar.progress = 0
            binding.horizontalPercentage.text = "0%"
            setupSeekBars()
        }
    }

    companion object {
        const val ZERO = 0
    }

    override fun onColorSelected(color: Int) {
        // Both color sources forward under the same tag, so the receiver cannot tell a list pick
        // from a dialog pick.
        featureListener?.onFeatureChanged(color, "TEXT_SHADOW_COLOR")
    }

    override fun onValueSelected(value: Int) {
        featureListener?.onFeatureChanged(value, "TEXT_SHADOW_COLOR")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the cast fails, the stack trace is printed and featureListener stays null, so
            // later changes are not forwarded.
            featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that no callback reaches an activity the fragment has left.
        featureListener = null
    }
}
