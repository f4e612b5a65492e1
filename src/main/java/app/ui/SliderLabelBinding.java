package app.ui;

import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * n is not stored. The root, the seek bar and the label are kept.
 */
public final class SliderLabelBinding {
    public final ConstraintLayout root;
    public final SeekBar seekBar;
    public final MaterialTextView label;

    public SliderLabelBinding(ConstraintLayout rootView, SeekBar seekBar, MaterialTextView label,
            int n) {
        this.root = rootView;
        this.seekBar = seekBar;
        this.label = label;
    }
}
