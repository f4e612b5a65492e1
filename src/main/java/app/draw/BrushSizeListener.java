/*
 * Turns seek bar progress into a brush or eraser size on the owning DrawFragment. A positive value
 * is stored as the fragment's brushSize and then forwarded to the fragment's feature listener, if
 * one is set, under a key chosen by the fragment's drawing flag. Start and stop of tracking do
 * nothing.
 */
package app.draw;

import android.widget.SeekBar;

import com.velnonor.jallario.interfaces.FeatureListener;

public final class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawFragment fragment;

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public BrushSizeListener(DrawFragment drawFragment) {
        this.fragment = drawFragment;
    }

    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Progress 0 is ignored, so the stored size never becomes zero; for example, progress 12
        // becomes brushSize 12.0.
        if (i > 0) {
            float f = (float) i;
            DrawFragment drawFragment = this.fragment;
            drawFragment.brushSize = f;
            FeatureListener featureListener;
            String key;
            // While drawing, the size goes out as "BRUSH_SIZE", otherwise as "ERASER_SIZE"; with
            // no listener the size is still stored but not forwarded.
            if (drawFragment.drawing) {
                featureListener = drawFragment.featureListener;
                if (featureListener == null) {
                    return;
                }
                key = "BRUSH_SIZE";
            } else {
                featureListener = drawFragment.featureListener;
                if (featureListener == null) {
                    return;
                }
                key = "ERASER_SIZE";
            }
            featureListener.setFeature(f, key);
        }
    }
}
