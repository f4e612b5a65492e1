/*
 * Builds a fading dialog holding a HoloColorPicker wheel linked to a saturation/value bar, with
 * the wheel starting on red. The fragment registers itself for both picker callbacks. The okay and
 * cancel labels get listeners from other packages, StrokeClickListener kind 1 and ClickDispatcher
 * kind 2, and both are handed this fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.color.ClickDispatcher;
import app.collage.panel.StrokeClickListener;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.photo_lab.collage_maker.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Colour picker dialog. selectedColor tracks every change and selection event the picker reports
 * through onColorChanged and onColorSelected.
 */
public final class ColorPickerDialogFragment extends BaseDialogFragment implements ColorPicker.OnColorChangedListener, ColorPicker.OnColorSelectedListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Packed ARGB int, in the form the picker callbacks deliver it.
     */
    public int selectedColor;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // FadeDialog sets its content view in its constructor, so the findViewById lookups below
        // already see the layout; each check throws if an id is absent.
        Dialog dialog = new FadeDialog(context, R.layout.dialog_color_picker);
        View findViewById = dialog.findViewById(R.id.btn_cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialog.findViewById(R.id.btn_cancel)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = dialog.findViewById(R.id.btn_okay);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog.findViewById(R.id.btn_okay)");
        TextView textView2 = (TextView) findViewById2;
        View findViewById3 = dialog.findViewById(R.id.color_picker_id);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "dialog.findViewById(R.id.color_picker_id)");
        ColorPicker colorPicker = (ColorPicker) findViewById3;
        View findViewById4 = dialog.findViewById(R.id.saturation_bar_id);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "dialog.findViewById(R.id.saturation_bar_id)");
        SVBar sVBar = (SVBar) findViewById4;
        // The listeners are registered only after this call, so it cannot reach this fragment;
        // selectedColor stays 0 until the picker reports a colour later.
        colorPicker.setColor(Color.RED);
        // Setting the old centre to the current colour makes both halves of the centre circle
        // start on red.
        colorPicker.setOldCenterColor(colorPicker.getColor());
        colorPicker.setOnColorSelectedListener(this);
        colorPicker.setOnColorChangedListener(this);
        // The bar is given its picker before its colour is assigned.
        colorPicker.addSVBar(sVBar);
        textView2.setOnClickListener(new StrokeClickListener(this, 1));
        textView.setOnClickListener(new ClickDispatcher(2, this));
        return dialog;
    }

    /**
     * onColorChanged and onColorSelected store the same field, so whichever event fires last decides selectedColor.
     */
    @Override
    public final void onColorChanged(int color) {
        this.selectedColor = color;
    }

    @Override
    public final void onColorSelected(int color) {
        this.selectedColor = color;
    }
}
