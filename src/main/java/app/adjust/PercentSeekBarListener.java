/*
 * Seek bar listener for the opacity fragment. On each change it writes the progress as a
 * percentage into the fragment's label, and passes the raw 0-255 value to the fragment's listener
 * if one is set.
 */
package app.adjust;

import android.widget.SeekBar;

import app.ui.SliderBinding;

public final class PercentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        OpacityFragment opacityFragment = this.fragment;
        SliderBinding seekBarBinding = opacityFragment.binding;
        seekBarBinding.seekBar.setMax(255);
        SliderBinding labelBinding = opacityFragment.binding;

        // Progress runs 0-255 and is shown as a percentage
        String percentage = progress * 100 / 255 + "%";
        // Integer division truncates the value: progress 128 gives 12800 / 255 = 50, so "50%", and
        // 255 gives "100%".
        labelBinding.label.setText(percentage);
        OpacityFragment.OpacityListener listener = opacityFragment.listener;
        if (listener != null) {
            listener.onOpacityChanged(progress);
        }

    }

    public PercentSeekBarListener(OpacityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final OpacityFragment fragment;
}
