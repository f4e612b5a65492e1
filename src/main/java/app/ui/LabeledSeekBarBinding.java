/*
 * Holds an image, a view group, a seek bar and a text label for one labeled slider. The
 * ConstraintLayout root and the trailing int passed to the constructor are not stored, so the
 * binding gives no access to its root.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class LabeledSeekBarBinding {
    public final ImageView imageView;
    public final ViewGroup group;
    public final SeekBar seekBar;
    public final MaterialTextView label;

    public LabeledSeekBarBinding(ConstraintLayout rootView, ImageView imageView, ViewGroup group,
            SeekBar seekBar, MaterialTextView label, int n) {
        this.imageView = imageView;
        this.group = group;
        this.seekBar = seekBar;
        this.label = label;
    }
}
