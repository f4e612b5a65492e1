package app.dialog;

import androidx.fragment.app.c_2;

public class BaseDialogFragment extends c_2 {
    public SelectionListener listener;

    /**
     * Callback for a picked integer value. The listener field starts null and may stay so.
     */
    public interface SelectionListener {
        void onValueSelected(int value);
    }
}
