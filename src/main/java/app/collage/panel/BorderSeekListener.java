/*
 * Turns moves of the border bar into border values for the grid list's listener.
 */
package app.collage.panel;

import android.widget.SeekBar;

/**
 * Border bar of the grid list: progress 0..80 becomes the value JallaRio stores as areaScale / 10,
 * so the starting progress 10 gives the default scale 0.9 and 0 leaves no gap.
 */
public final class BorderSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageListFragment fragment;

    public BorderSeekListener(CollageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CollageListFragment.CollageListListener listener = fragment.getCollageListener();
        if (listener != null) {
            // Computes (100 - progress) / 10: progress 0 gives 10.0, 10 gives 9.0 and 80 gives
            // 2.0. fromUser is not checked, so changes made in code fire too, and a null listener
            // drops the update.
            listener.onBorderChanged((100 - progress) / 10f);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
