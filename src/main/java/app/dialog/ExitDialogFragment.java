/*
 * Shows a fading exit confirmation with cancel and okay labels. Okay is routed through
 * DispatchClickListener kind 0 back to onExitConfirmed. Cancel goes to StrokeClickListener kind 3
 * together with the dialog itself.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.collage.panel.StrokeClickListener;
import com.photo_lab.collage_maker.R;
import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        FadeDialog fadeDialog = new FadeDialog(context, R.layout.dialog_exit);
        View findViewById = fadeDialog.findViewById(R.id.txt_cancel_id);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialog.findViewById(R.id.txt_cancel_id)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = fadeDialog.findViewById(R.id.txt_okay_id);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog.findViewById(R.id.txt_okay_id)");
        TextView textView2 = (TextView) findViewById2;
        // Both listeners hold the same FadeDialog that is returned here, which is the instance the
        // DialogFragment displays, so they act on exactly what is on screen.
        textView.setOnClickListener(new StrokeClickListener(fadeDialog, 3));
        textView2.setOnClickListener(new DispatchClickListener(0, this, fadeDialog));
        return fadeDialog;
    }

    // Confirming exit closes the hosting activity and then the dialog.
    public static final void onExitConfirmed(ExitDialogFragment exitDialogFragment, FadeDialog fadeDialog, View view) {
        Intrinsics.checkNotNullParameter(exitDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(fadeDialog, "$dialog");
        // getActivity() is null when the fragment is not attached; the dialog is still dismissed,
        // because dismiss runs outside the null check.
        Activity activity = exitDialogFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        fadeDialog.dismiss();
    }
}
