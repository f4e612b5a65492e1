/*
 * Keeps a text-size slider, its percent label and a stored preference in step, and reports each
 * change to the fragment's feature listener. Every progress change rewrites the label, saves the
 * value under "_CurrentTextSize" and sends it as "TEXT_SIZE". Releasing the slider saves the final
 * position once more. Both paths rely on the fragment's binding and defaultSharedPref being set
 * first, and throw if either is missing.
 */
package app.textsize;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SeekBar;
import android.widget.TextView;

import com.velnonor.jallario.data.SliderPreferences;

import app.ui.SliderLabelBinding;

import app.prefs.AppPreferences;

import com.velnonor.jallario.interfaces.FeatureListener;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final TextSizeFragment fragment;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progressValue, boolean progressTouched) {
        SliderLabelBinding labelBinding = fragment.binding;
        if (labelBinding != null) {
            TextView label = labelBinding.label;
            StringBuilder s = new StringBuilder(String.valueOf(progressValue));
            s.append("%");
            label.setText(s.toString());
            AppPreferences appPreferences = fragment.defaultSharedPref;
            if (appPreferences != null) {
                SliderPreferences.putInt(appPreferences.sharedPreferences, "_CurrentTextSize", progressValue);
                // featureListener is optional: when it is null, the value is still saved but no
                // listener is told.
                FeatureListener featureListener = fragment.featureListener;
                if (featureListener != null) {
                    float f = (float) progressValue;
                    featureListener.onFeatureChanged(f, "TEXT_SIZE");
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Float progressOptional;
        // A null seekBar stores 0 instead of the last position.
        if (seekBar != null) {
            progressOptional = (float) seekBar.getProgress();
        } else {
            progressOptional = 0f;
        }
        TextSizeFragment textSizeFragment = this.fragment;
        AppPreferences appPreferences = textSizeFragment.defaultSharedPref;
        if (appPreferences != null) {
            SliderPreferences.putInt(appPreferences.sharedPreferences, "_CurrentTextSize", progressOptional != null ? (int) progressOptional.floatValue() : 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
            throw null;
        }
    }

    public TextSizeSeekListener(TextSizeFragment textSizeFragment) {
        this.fragment = textSizeFragment;
    }
}
