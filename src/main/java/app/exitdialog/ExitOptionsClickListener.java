/*
 * Routes a click on one of the exit sheet's two dismiss buttons to the host's listener: action 0
 * calls onLeave, and any other value calls onStay. The sheet's listener is read at click time, so
 * if onAttach has not set it yet, the click does nothing.
 */
package app.exitdialog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ExitOptionsClickListener implements android.view.View.OnClickListener {

    // 0 reports the cancel button, any other value the cancel_id button
    public final int action;

    public final ExitOptionsSheet sheet;

    @Override
    public final void onClick(View view) {
        // The callback comes from the action fixed at construction. For example, the sheet builds
        // this listener with 1 for cancel_id, which falls into default and calls onStay.
        switch (this.action) {
            case 0 -> {
                ExitOptionsSheet exitOptionsSheet = this.sheet;
                int defaultValue = ExitOptionsSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(exitOptionsSheet, "this$0");
                ExitOptionsSheet.ExitOptionsListener sheetListener = exitOptionsSheet.listener;
                if (sheetListener != null) {
                    sheetListener.onLeave();
                }
            }
            default -> {
                ExitOptionsSheet exitOptionsSheet2 = this.sheet;
                int defaultValue2 = ExitOptionsSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(exitOptionsSheet2, "this$0");
                ExitOptionsSheet.ExitOptionsListener sheetListener2 = exitOptionsSheet2.listener;
                if (sheetListener2 != null) {
                    sheetListener2.onStay();
                }
            }
        }
    }

    public ExitOptionsClickListener(ExitOptionsSheet sheet, int action) {
        super();
        this.action = action;
        this.sheet = sheet;
    }
}
