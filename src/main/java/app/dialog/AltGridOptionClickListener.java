/*
 * Forwards a click on a grid-option label to one of the static handlers on GridOptionsBottomSheet,
 * passing along the stored sheet and the clicked view.
 */
package app.dialog;

import android.view.View;

public final class AltGridOptionClickListener implements View.OnClickListener {

    public final int kind;

    public final GridOptionsBottomSheet fragment;

    public AltGridOptionClickListener(GridOptionsBottomSheet gridOptionsBottomSheet, int kind) {
        this.kind = kind;
        this.fragment = gridOptionsBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                GridOptionsBottomSheet.onPhotoTwoClick(this.fragment, view);
                return;
            case 1:
                GridOptionsBottomSheet.onPhotoFourClick(this.fragment, view);
                return;
            // Every kind other than 0 and 1 reaches the all-photos handler, not only 2.
            default:
                GridOptionsBottomSheet.onPhotoAllClick(this.fragment, view);
                return;
        }
    }
}
