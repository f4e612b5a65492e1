/*
 * Handles seek bar moves for ThicknessFragment. It shows the progress as percentage text and sends
 * a thickness value to the fragment's listener, if one is set. Touch start and stop are ignored.
 */
package jallario.thickness;

import android.widget.SeekBar;

import com.google.android.material.textview.MaterialTextView;

public final class ThicknessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Gives access to the fragment's binding and listener, both read again on every change.
     */
    public final ThicknessFragment fragment;

    public ThicknessSeekBarListener(ThicknessFragment thicknessFragment) {
        this.fragment = thicknessFragment;
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ThicknessFragment fragment = this.fragment;
        ((MaterialTextView) fragment.binding.txtBorderPercentage).setText(progress + "%");
        ((MaterialTextView) fragment.binding.txtBorderPercentage).setText(progress + "%");
        // Reports the thickness derived from the seek bar progress
        ThicknessFragment.ThicknessListener listener = fragment.listener;
        if (listener != null) {
            // Float division. Progress 0 gives 100, progress 10 gives 99.5, and progress 40 gives
            // 98.
            listener.onBorderChanged(100 - (float) progress / 20);
        }
    }
}
