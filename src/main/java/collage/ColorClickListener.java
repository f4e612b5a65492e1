/*
 * Handles a tap on a color item. It records the tapped index as the ColorAdapter's selected
 * position, passes the color value to the adapter's listener, and then refreshes the whole list.
 */
package collage;

import android.util.Log;
import android.view.View;

import com.velnonor.jallario.view.ColorView;

import app.collage.adapter.ColorAdapter;

public final class ColorClickListener implements View.OnClickListener {
  public final ColorView view;
  public final int color;
  public final int colorIndex;

  public void onClick(View view) {
    ColorView colorView = this.view;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorView, "this$0");
    ColorAdapter colorAdapter = colorView.listener;
    // If the ColorView has no adapter, nothing happens, not even the selection update or the log
    // line.
    if (colorAdapter != null) {
      int colorIndex = this.colorIndex;
      Log.d("colorItems", "onColorSelected: " + colorIndex);
      // The selection is set before the color callback and before notifyDataSetChanged(), so both see the new
      // position.
      colorAdapter.selectedPosition = colorIndex;
      ColorAdapter.OnColorSelectedListener onColorSelectedListener = colorAdapter.listener;
      if (onColorSelectedListener != null) {
        onColorSelectedListener.onColorSelected(this.color);
      }
      // Rebinds every item, so both the previously selected row and the newly selected row are
      // redrawn.
      colorAdapter.notifyDataSetChanged();
    }

  }

  public ColorClickListener(ColorView colorView, int color, int colorIndex) {
    this.view = colorView;
    this.color = color;
    this.colorIndex = colorIndex;
  }
}
