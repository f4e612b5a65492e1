/*
 * Seek bar listener for text opacity. Each change updates the label, stores the alpha and notifies
 * the feature listener.
 */
package textopacity

import android.annotation.SuppressLint
import android.widget.SeekBar
import com.velnonor.jallario.data.SliderPreferences

/**
 * The bar shows a percent; the opacity is kept under "_CurrentTextOpacity" and passed on as
 * TEXT_OPACITY on the 0–255 alpha scale that onViewCreated reads back (50% gives 127).
 */
class TextOpacitySeekBarListener(private val fragment: TextOpacityFragment) : SeekBar.OnSeekBarChangeListener {
    /**
     * fromUser is ignored, so progress set from code also saves and notifies; a null
     * featureListener skips only the notification.
     */
    @SuppressLint("SetTextI18n")
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Integer division truncates: 100 gives 255, 1 gives 2, and 0 gives 0.
        val alpha = progress * 255 / 100
        fragment.binding.valueLabel.text = "$progress%"
        SliderPreferences.putInt(fragment.defaultSharedPref.sharedPreferences, "_CurrentTextOpacity", alpha)
        fragment.featureListener?.onFeatureChanged(alpha, "TEXT_OPACITY")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
