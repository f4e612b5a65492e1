/*
 * Acts as a single click listener for several fragments and dialogs, choosing the action from kind
 * and casting target to the type that kind expects. Kinds 0, 6, 7 and 9 open a new colour picker
 * dialog and make the target its listener. Kinds 1, 4, 5 and every unlisted value close the
 * target's panel through its closing listener. Kind 2 dismisses a dialog, 3 shows a toast and 8
 * selects centre alignment. A target of the wrong type makes the cast throw ClassCastException
 * when the click arrives.
 */
package app.color;

import android.text.Layout;
import android.view.View;
import android.widget.Toast;

import app.adjust.OpacityFragment;
import app.collage.border.BorderFragment;
import app.corner.CornerFragment;
import app.dialog.ColorPickerDialogFragment;
import app.exitdialog.ExitOptionsSheet;
import app.interfaces.ClosingFragmentListener;
import com.velnonor.jallario.interfaces.FeatureListener;
import kotlin.jvm.internal.Intrinsics;
import app.textalignment.TextAlignmentFragment;
import app.textshadow.TextShadowFragment;
import jallario.thickness.ThicknessFragment;
import textstroke.TextStrokeFragment;

import com.velnonor.jallario.screen.editor.EditorActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 through 9, negative ones included, falls
     * to the default branch, which expects a ThicknessFragment.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its runtime type must match the kind, and a null
     * target fails the not-null check on click.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) this.target;
                int defaultPosition = ColorPickerFragment.DEFAULT_POSITION;
                // Throws if target is null, before the branch does anything else; every branch
                // makes the same check.
                Intrinsics.checkNotNullParameter(colorPickerFragment, "this$0");
                ColorPickerDialogFragment colorPickerDialogFragment = new ColorPickerDialogFragment();
                // The listener is set before show, so the dialog can report back to this fragment
                // from the moment it appears.
                colorPickerDialogFragment.listener = colorPickerFragment;
                // Cases 0, 6, 7 and 9 all use this same tag. A new dialog instance is created on
                // every click.
                colorPickerDialogFragment.show(colorPickerFragment.requireActivity().getSupportFragmentManager(), "Tag_Color_Picker_Dialog");
                return;
            case 1:
                CornerFragment cornerFragment = (CornerFragment) this.target;
                int defaultProgress = CornerFragment.DEFAULT_PROGRESS;
                Intrinsics.checkNotNullParameter(cornerFragment, "this$0");
                // When no closing listener is set, the click does nothing; cases 4 and 5 and the
                // default branch follow the same pattern.
                ClosingFragmentListener cornerListener = cornerFragment.closingListener;
                if (cornerListener != null) {
                    cornerListener.closeFragment();
                    return;
                }
                return;
            case 2:
                ColorPickerDialogFragment dialogFragment = (ColorPickerDialogFragment) this.target;
                int dialogDefault = ColorPickerDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // Closes the target dialog directly, with no listener involved in this branch.
                dialogFragment.dismiss();
                return;
            case 3:
                ExitOptionsSheet exitOptionsSheet = (ExitOptionsSheet) this.target;
                int sheetDefault = ExitOptionsSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(exitOptionsSheet, "this$0");
                // requireContext throws IllegalStateException if the sheet is no longer attached
                // when the click arrives.
                Toast.makeText(exitOptionsSheet.requireContext(), "Coming Soon...", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                OpacityFragment opacityFragment = (OpacityFragment) this.target;
                int initialOpacity = OpacityFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(opacityFragment, "this$0");
                ClosingFragmentListener opacityListener = opacityFragment.closingListener;
                if (opacityListener != null) {
                    opacityListener.closeFragment();
                    return;
                }
                return;
            case 5:
                BorderFragment borderFragment = (BorderFragment) this.target;
                int noSelection = BorderFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter(borderFragment, "this$0");
                ClosingFragmentListener borderListener = borderFragment.closingListener;
                if (borderListener != null) {
                    borderListener.closeFragment();
                    return;
                }
                return;
            case 6:
                // Uses the ColorPickerFragment from app.colorpicker, a different class from the
                // one in case 0, with the same dialog flow.
                app.colorpicker.ColorPickerFragment colorChooserFragment = (app.colorpicker.ColorPickerFragment) this.target;
                int chooserDefault = app.colorpicker.ColorPickerFragment.defaultValue;
                Intrinsics.checkNotNullParameter(colorChooserFragment, "this$0");
                ColorPickerDialogFragment chooserDialog = new ColorPickerDialogFragment();
                chooserDialog.listener = colorChooserFragment;
                chooserDialog.show(colorChooserFragment.requireActivity().getSupportFragmentManager(), "Tag_Color_Picker_Dialog");
                return;
            case 7:
                TextStrokeFragment textStrokeFragment = (TextStrokeFragment) this.target;
                int editDefault = EditorActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(textStrokeFragment, "this$0");
                ColorPickerDialogFragment strokeDialog = new ColorPickerDialogFragment();
                strokeDialog.listener = textStrokeFragment;
                strokeDialog.show(textStrokeFragment.requireActivity().getSupportFragmentManager(), "Tag_Color_Picker_Dialog");
                return;
            case 8:
                TextAlignmentFragment textAlignmentFragment = (TextAlignmentFragment) this.target;
                int initialIndex = TextAlignmentFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(textAlignmentFragment, "this$0");
                // Alignment value 2 is paired with Layout.Alignment.ALIGN_CENTER below, so the
                // field, the saved preference and the listener event all describe the same choice.
                textAlignmentFragment.currentAlignment = 2;
                // Persists the choice, so later reads of the default preference also get alignment
                // 2.
                textAlignmentFragment.getDefaultSharedPref().setTextAlignment(2);
                FeatureListener featureListener = textAlignmentFragment.featureListener;
                if (featureListener != null) {
                    // Sent with the key TEXT_ALIGNMENT; it is skipped when no feature listener is
                    // set, but the field, preference and highlight still change.
                    featureListener.onFeatureChanged(Layout.Alignment.ALIGN_CENTER, "TEXT_ALIGNMENT");
                }
                // Runs last, after both the field and the preference hold the new value.
                textAlignmentFragment.highlightAlignment();
                return;
            case 9:
                TextShadowFragment textShadowFragment = (TextShadowFragment) this.target;
                int zero = TextShadowFragment.ZERO;
                Intrinsics.checkNotNullParameter(textShadowFragment, "this$0");
                ColorPickerDialogFragment shadowDialog = new ColorPickerDialogFragment();
                shadowDialog.listener = textShadowFragment;
                shadowDialog.show(textShadowFragment.requireActivity().getSupportFragmentManager(), "Tag_Color_Picker_Dialog");
                return;
            // Catches every kind not listed above, so a new kind needs its own case ahead of this
            // branch.
            default:
                ThicknessFragment thicknessFragment = (ThicknessFragment) this.target;
                int thicknessDefault = ThicknessFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(thicknessFragment, "this$0");
                ClosingFragmentListener thicknessListener = thicknessFragment.closingListener;
                if (thicknessListener != null) {
                    thicknessListener.closeFragment();
                    return;
                }
                return;
        }
    }
}
