/*
 * Handles changes on a sticker hue slider by rewriting the fragment's label and forwarding a
 * shifted value to the fragment's feature listener under the key "STICKER_HUE". Each progress
 * event reads the fragment's binding and listener afresh, so the binding must be set before the
 * slider can report progress. Touch start and stop do nothing.
 */
package app.stickerhue;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SeekBar;

import com.velnonor.jallario.interfaces.FeatureListener;
import app.ui.SliderLabelBinding;

public final class HueSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The fragment's binding and feature listener are read on every event, so changes to them take
     * effect at the next progress change.
     */
    public final StickerHueFragment controller;

    public HueSeekBarListener(StickerHueFragment fragment) {
        super();
        controller = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int rawProgress, boolean fromUser) {
        StickerHueFragment controller = this.controller;
        SliderLabelBinding binding = controller.binding;
        // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null still ends the call with a NullPointerException, so nothing
        // is updated without a binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.label.setText(rawProgress + "%");
        SliderLabelBinding binding2 = controller.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Example: rawProgress 100 sends 1 to the listener and shows "0%"; rawProgress 0 sends -99
        // and shows "-100%".
        int mappedProgress = rawProgress - 99;
        // This second setText replaces the raw-percentage text set above, so only the shifted
        // value minus one stays visible.
        binding2.label.setText((mappedProgress - 1) + "%");
        FeatureListener featureListener = controller.featureListener;
        // With no listener set, the event only updates the label.
        if (featureListener != null) {
            featureListener.onFeatureChanged(mappedProgress, "STICKER_HUE");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
