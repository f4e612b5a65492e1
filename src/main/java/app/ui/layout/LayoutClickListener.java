/*
 * Single click listener for LayoutActivity buttons that picks its action by number. Action 0
 * finishes the activity and 1 shows a coming-soon toast. Every other value opens a new grid
 * options bottom sheet.
 */
package app.ui.layout;

import android.view.View;

import app.collage.canvas.CanvasUtils;
import app.dialog.GridOptionsBottomSheet;
import kotlin.jvm.internal.Intrinsics;

import com.velnonor.jallario.screen.layout.LayoutActivity;

public final class LayoutClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 and 1, negative ones included, reaches the default branch.
     */
    public final int action;
    public final LayoutActivity activity;

    public LayoutClickListener(LayoutActivity layoutActivity, int i) {
        this.action = i;
        this.activity = layoutActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LayoutActivity finishingActivity = this.activity;
                int closeDefault = LayoutActivity.DEFAULT_VALUE;
                // Throws if the activity is null; every branch makes the same check before acting.
                Intrinsics.checkNotNullParameter(finishingActivity, "this$0");
                finishingActivity.finish();
                return;
            case 1:
                LayoutActivity toastActivity = this.activity;
                int toastDefault = LayoutActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(toastActivity, "this$0");
                CanvasUtils.showToast(toastActivity, "Coming soon...");
                return;
            default:
                LayoutActivity sheetActivity = this.activity;
                int sheetDefault = LayoutActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sheetActivity, "this$0");
                // A new sheet is created and shown with tag exampleBottomSheet on each click.
                new GridOptionsBottomSheet().show(sheetActivity.getSupportFragmentManager(), "exampleBottomSheet");
                return;
        }
    }
}
