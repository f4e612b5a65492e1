/*
 * Forwards moves of the corner bar to the grid list's listener as a radius value.
 */
package app.collage.panel;

import android.widget.SeekBar;

/**
 * Corner bar of the grid list: reports the corner radius with the formula of CornerFragment.
 */
public final class CornerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageListFragment fragment;

    public CornerSeekListener(CollageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CollageListFragment.CollageListListener listener = fragment.getCollageListener();
        if (listener != null) {
            // Computes progress * 9 / (max - 1); with max 10, progress 5 gives 45 / 9 = 5.0 and
            // the full bar gives 10.0. The float in the divisor keeps the division fractional, and
            // a null listener drops the value.
            listener.onCornerChanged(progress * 9 / (seekBar.getMax() - 1f));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
