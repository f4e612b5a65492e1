/*
 * Forwards a click on a grid-option label to a static GridOptionsBottomSheet handler chosen by
 * kind: 0 runs the one-photo handler and 1 the three-photo handler.
 */
package app.dialog;

import android.view.View;

public final class GridOptionClickListener implements View.OnClickListener {

    public final int kind;

    public final GridOptionsBottomSheet fragment;

    public GridOptionClickListener(GridOptionsBottomSheet gridOptionsBottomSheet, int kind) {
        this.kind = kind;
        this.fragment = gridOptionsBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                GridOptionsBottomSheet.onPhotoOneClick(this.fragment, view);
                return;
            case 1:
                GridOptionsBottomSheet.onPhotoThreeClick(this.fragment, view);
                return;
            // Every other kind reaches the five-photo handler, not only 2.
            default:
                GridOptionsBottomSheet.onPhotoFiveClick(this.fragment, view);
                return;
        }
    }
}
