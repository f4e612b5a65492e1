package chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {

  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @TargetApi(21)
  @Override
  public void getOutline(View view, Outline outline) {
    // Uses the chip drawable's own outline when one exists. Otherwise the outline is made fully
    // transparent.
    final ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
    if (chipDrawable != null) {
      chipDrawable.getOutline(outline);
    } else {
      outline.setAlpha(0.0f);
    }
  }
}
