package chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {

  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @TargetApi(21)
  @Override
  public void getOutline(View view, Outline outline) {
    // Uses the chip drawable's own outline when one exists. Otherwise the outline is passed to
    // another call instead.
    final com.google.android.material.chip.a_2 chipDrawable = chip.i;
    if (chipDrawable != null) {
      chipDrawable.getOutline(outline);
    } else {
      me.zhanghai.android.materialprogressbar.internal.a_2.l(outline);
    }
  }
}
