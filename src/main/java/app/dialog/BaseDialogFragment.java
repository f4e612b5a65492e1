/*
 * Dialog fragment base carrying a listener that receives one chosen integer.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    public SelectionListener listener;

    public interface SelectionListener {
        void onValueSelected(int value);
    }
}
