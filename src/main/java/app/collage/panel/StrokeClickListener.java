package app.collage.panel;

import android.view.View;

import app.dialog.BaseDialogFragment;
import app.dialog.ColorPickerDialogFragment;
import app.dialog.FadeDialog;
import app.dialog.StickerDialogFragment;
import app.interfaces.ClosingFragmentListener;
import app.ui2.EffectDetailsFragment;

/**
 * Closing click of the dialogs and sheets. kind picks the branch and fixes the type target is
 * cast to, so a mismatched pair throws ClassCastException on click, not at construction.
 */
public final class StrokeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StrokeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // Colour picker's OK: the last colour the picker reported goes to the listener,
                // then the dialog closes.
                ColorPickerDialogFragment dialogFragment = (ColorPickerDialogFragment) target;
                BaseDialogFragment.SelectionListener selectionListener = dialogFragment.listener;
                if (selectionListener != null) {
                    selectionListener.onValueSelected(dialogFragment.selectedColor);
                }
                dialogFragment.dismiss();
                return;
            }
            case 2:
                // Sticker picker's back button.
                ((StickerDialogFragment) target).dismiss();
                return;
            case 3:
                // Exit dialog's cancel.
                ((FadeDialog) target).dismiss();
                return;
            default: {
                // Effect sheet's down button: the host closes the panel.
                ClosingFragmentListener closingListener = ((EffectDetailsFragment) target).closingListener;
                if (closingListener != null) {
                    closingListener.closeFragment();
                }
                return;
            }
        }
    }
}
