/*
 * Handles a tap on a ratio item. It forwards the stored ratio to the RatioAdapter's listener and
 * then refreshes the adapter's items.
 */
package collage;

import android.view.View;

import com.velnonor.jallario.view.RatioView;

import app.collage.adapter.RatioAdapter;

public final class RatioClickListener implements View.OnClickListener {
  public final RatioView view;
  public final float ratio;

  public void onClick(View view) {
    RatioView ratioView = this.view;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratioView, "this$0");
    RatioAdapter ratioAdapter = ratioView.listener;
    // Without an adapter on the RatioView, the click does nothing.
    if (ratioAdapter != null) {
      RatioAdapter.OnRatioSelectedListener onRatioSelectedListener = ratioAdapter.listener;
      if (onRatioSelectedListener != null) {
        onRatioSelectedListener.onRatioSelected(this.ratio);
      }
      // The refresh happens even if no ratio listener is set.
      ratioAdapter.notifyDataSetChanged();
    }

  }

  public RatioClickListener(RatioView ratioView, float ratio, int index) {
    this.view = ratioView;
    this.ratio = ratio;
  }
}
