package app.ui;

import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Neither rootView nor n is stored. Only the seek bar and label are kept.
 */
public final class SliderLabelBinding {
    public final SeekBar seekBar;
    public final MaterialTextView label;

    public SliderLabelBinding(ConstraintLayout rootView, SeekBar seekBar, MaterialTextView label,
            int n) {
        this.seekBar = seekBar;
        this.label = label;
    }
}
