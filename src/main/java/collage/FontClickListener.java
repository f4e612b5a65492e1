/*
 * Handles a tap on a font item. It marks the item's position as the FontAdapter's selection, hands
 * the font path to the adapter's listener, and refreshes the list so the selection change is
 * drawn.
 */
package collage;

import android.view.View;

import com.velnonor.jallario.view.FontView;

import app.collage.adapter.FontAdapter;

public final class FontClickListener implements View.OnClickListener {
  public final FontView view;
  public final int position;
  public final String fontPath;

  public void onClick(View view) {
    FontView fontView = this.view;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontView, "this$0");
    String fontPath = this.fontPath;
    // Throws NullPointerException when the view or fontPath is null, before any adapter is
    // touched.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontPath, "$fontPath");
    FontAdapter fontAdapter = fontView.listener;
    // If the FontView has no adapter, the click changes nothing.
    if (fontAdapter != null) {
      int position = this.position;
      // The position is set before the font callback and before notifyDataSetChanged(), so both see it.
      fontAdapter.selectedPosition = position;
      FontAdapter.OnFontSelectedListener onFontSelectedListener = fontAdapter.listener;
      if (onFontSelectedListener != null) {
        onFontSelectedListener.onFontSelected(fontPath);
      }
      // Runs even when no font listener is set, so the new selection is still drawn.
      fontAdapter.notifyDataSetChanged();
    }

  }

  /**
   * The constructor takes fontPath before position, unlike the field order.
   */
  public FontClickListener(FontView fontView, String fontPath, int position) {
    this.view = fontView;
    this.fontPath = fontPath;
    this.position = position;
  }
}
