package app.sticker.opacity;

import android.widget.SeekBar;

import com.velnonor.jallario.interfaces.FeatureListener;

/**
 * Shows the seek bar value as a percentage and sends it to the canvas as a 0-255 alpha under
 * "STICKER_OPACITY".
 */
public final class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerOpacityFragment fragment;

    public OpacitySeekBarListener(StickerOpacityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.binding.valueLabel.setText(progress + "%");
        FeatureListener featureListener = fragment.getFeatureListener();
        if (featureListener != null) {
            featureListener.onFeatureChanged((int) ((progress / 100.0f) * 255.0f), "STICKER_OPACITY");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
