/*
 * Seek bar listener that sends each stroke-size change to the label, the shared preferences and
 * the optional feature listener, in that order.
 */
package textstroke

import android.annotation.SuppressLint
import android.widget.SeekBar

/**
 * Shows the stroke size as a percent, keeps it under "_CurrentTextStrokeSize" (a float, as
 * onViewCreated reads it back) and passes it on as TEXT_STROKE_SIZE.
 */
class StrokeSeekBarListener(private val fragment: TextStrokeFragment) : SeekBar.OnSeekBarChangeListener {
    @SuppressLint("SetTextI18n")
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.binding.label.text = "$progress%"
        // apply finishes its disk write in the background. One write happens per progress step,
        // including changes made from code, since fromUser is ignored.
        fragment.defaultSharedPref.sharedPreferences.edit().putFloat("_CurrentTextStrokeSize", progress.toFloat()).apply()
        fragment.mListener?.onFeatureChanged(progress.toFloat(), "TEXT_STROKE_SIZE")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
