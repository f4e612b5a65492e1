/*
 * Holds the image, seek bar and text label of one slider; the ConstraintLayout root given to the
 * constructor is not stored.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class SliderBinding {
    public final ImageView image;
    public final SeekBar seekBar;
    public final MaterialTextView label;

    public SliderBinding(ConstraintLayout rootView, ImageView image, SeekBar seekBar,
            MaterialTextView label) {
        this.image = image;
        this.seekBar = seekBar;
        this.label = label;
    }
}
