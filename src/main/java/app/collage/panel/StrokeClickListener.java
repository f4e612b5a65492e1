/*
 * Lets one listener class serve five unrelated close and confirm buttons by storing the target
 * untyped and switching on kind when clicked. Nothing checks target against kind before the click,
 * so a mismatch shows up only then, as a ClassCastException.
 */
package app.collage.panel;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialog.BaseDialogFragment;
import app.dialog.ColorPickerDialogFragment;
import app.interfaces.ClosingFragmentListener;
import app.ui.EffectDetailsFragment;

/**
 * Close / confirm click shared by several panels and dialogs; kind picks the branch and the type
 * target is cast to: 0 the grid sheet, 1 the colour dialog's OK, 2 the sticker dialog's back,
 * 3 the exit dialog's cancel, 4 the effect sheet's close.
 */
public final class StrokeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StrokeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Shortcut for the grid sheet, which is kind 0.
     */
    public StrokeClickListener(GridPropertiesSheet sheet) {
        this(sheet, 0);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ClosingFragmentListener listener = ((GridPropertiesSheet) target).getClosingListener();
                // Without a closing listener the click does nothing, and the sheet itself is not
                // dismissed here.
                if (listener != null) {
                    listener.closeFragment();
                }
                return;
            }
            case 1: {
                ColorPickerDialogFragment dialogFragment = (ColorPickerDialogFragment) target;
                BaseDialogFragment.SelectionListener listener = dialogFragment.listener;
                // The listener is told before dismiss, so it receives the selected colour while
                // the dialog is still showing; a null listener still leads to the dismiss.
                if (listener != null) {
                    listener.onValueSelected(dialogFragment.selectedColor);
                }
                dialogFragment.dismiss();
                return;
            }
            // Cases 2 and 3 only dismiss: case 2 through DialogFragment, case 3 through a plain
            // Dialog.
            case 2:
                ((DialogFragment) target).dismiss();
                return;
            case 3:
                ((Dialog) target).dismiss();
                return;
            // Covers kind 4 and every other value, all treated as the effect sheet.
            default: {
                ClosingFragmentListener listener = ((EffectDetailsFragment) target).closingListener;
                if (listener != null) {
                    listener.closeFragment();
                }
                return;
            }
        }
    }
}
