/*
 * Holds the text spacing panel's views: three seek bars, each paired with a percentage label, plus
 * two nested ConstraintLayouts. It performs no lookups, so every reference is exactly what its
 * builder passed in.
 */
package app.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Built by TextSpacingFragment from fragment_text_spacing after its own lookups.
 */
public final class TextSpacingBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout layoutLetterSpacing;
    public final ConstraintLayout layoutWordSpacing;
    /**
     * Read by SpacingRestoreRunnable, which sets each bar's progress and the matching label's
     * text.
     */
    public final SeekBar seekBarLetterSpacing;
    public final SeekBar seekBarLineSpacing;
    public final SeekBar seekBarWordSpacing;
    public final TextView txtLetterPercentage;
    public final TextView txtLinePercentage;
    public final TextView txtWordPercentage;

    /**
     * Stores the arguments unchanged; any null checks are the caller's job.
     */
    public TextSpacingBinding(ConstraintLayout root, ConstraintLayout layoutLetterSpacing, ConstraintLayout layoutWordSpacing, SeekBar seekBarLetterSpacing, SeekBar seekBarLineSpacing, SeekBar seekBarWordSpacing, TextView txtLetterPercentage, TextView txtLinePercentage, TextView txtWordPercentage) {
        this.root = root;
        this.layoutLetterSpacing = layoutLetterSpacing;
        this.layoutWordSpacing = layoutWordSpacing;
        this.seekBarLetterSpacing = seekBarLetterSpacing;
        this.seekBarLineSpacing = seekBarLineSpacing;
        this.seekBarWordSpacing = seekBarWordSpacing;
        this.txtLetterPercentage = txtLetterPercentage;
        this.txtLinePercentage = txtLinePercentage;
        this.txtWordPercentage = txtWordPercentage;
    }

    /**
     * Returns the same object as the root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
