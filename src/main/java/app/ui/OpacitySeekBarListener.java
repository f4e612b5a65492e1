/*
 * Drives the opacity seek bar of EffectDetailsFragment: during a drag it shows the percentage on
 * the owner's binding label and sends a halved 0-255 alpha to the owner's feature listener under
 * "CANVAS_EFFECT_OPACITY". When the drag ends it stores the unhalved alpha under
 * "_CurrentEffectOpacity" in the owner's preferences, so the owner's binding and defaultSharedPref
 * must be set before the bar is used.
 */
package app.ui;

import android.widget.SeekBar;

import com.velnonor.jallario.interfaces.FeatureListener;
import app.prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

import com.velnonor.jallario.data.SliderPreferences;

public final class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EffectDetailsFragment owner;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps 0-100 progress to 0-255 for the listener, then halves it: 50% gives 127.5, cast to
        // 127, sent as 63.
        float alpha = (progress / 100.0f) * 255.0f;
        LabeledSeekBarBinding labeledSeekBarBinding = this.owner.binding;
        // The binding must exist before the bar moves; a null one throws.
        if (labeledSeekBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        labeledSeekBarBinding.label.setText(progress + "%");
        FeatureListener featureListener = this.owner.featureListener;
        if (featureListener != null) {
            // The cast applies before the division, so this is integer division: 100% gives 255,
            // which is sent as 127.
            featureListener.onFeatureChanged((int) alpha / 2, "CANVAS_EFFECT_OPACITY");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Integer opacity;
        if (seekBar != null) {
            // Saved on the 0-255 scale without the halving: 50 saves 127. A null bar saves 0.
            opacity = Integer.valueOf((seekBar.getProgress() * 255) / 100);
        } else {
            opacity = null;
        }
        AppPreferences appPreferences = this.owner.defaultSharedPref;
        // Unlike the feature listener, missing preferences throw instead of being skipped.
        if (appPreferences != null) {
            SliderPreferences.putInt(appPreferences.sharedPreferences, "_CurrentEffectOpacity", opacity != null ? opacity.intValue() : 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
            throw null;
        }
    }

    public OpacitySeekBarListener(EffectDetailsFragment owner) {
        this.owner = owner;
    }
}
