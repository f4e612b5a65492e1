/*
 * Holds a seek bar together with a title label and a value label; the root passed in is not kept.
 */
package app.ui;

import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class SliderRowBinding {
    public final SeekBar seekBar;
    public final MaterialTextView titleLabel;
    public final MaterialTextView valueLabel;

    public SliderRowBinding(ConstraintLayout rootView, SeekBar seekBarValue,
            MaterialTextView titleLabel, MaterialTextView valueLabel) {
        this.seekBar = seekBarValue;
        this.titleLabel = titleLabel;
        this.valueLabel = valueLabel;
    }

    /**
     * Fills the same fields as the first constructor but takes the seek bar last, so callers pick
     * the overload by argument order.
     */
    public SliderRowBinding(ConstraintLayout rootView, MaterialTextView titleLabel,
            MaterialTextView valueLabel, SeekBar seekBar) {
        this.titleLabel = titleLabel;
        this.valueLabel = valueLabel;
        this.seekBar = seekBar;
    }
}
