/*
 * Holds the exit sheet's root and its three text options in final public fields, each assigned
 * once by the constructor. getRoot returns that same root reference, so callers can reach each
 * option directly or attach the root to a parent.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Built by ExitOptionsSheet from bottom_sheet_exit_options after its own lookups. The int is not
 * stored.
 */
public final class ExitOptionsBinding {
    public final LinearLayout root;
    public final TextView cancel;
    public final TextView cancelId;
    public final TextView saveCollage;

    public ExitOptionsBinding(LinearLayout root, TextView cancel, TextView cancelId,
            TextView saveCollage, int n) {
        this.root = root;
        this.cancel = cancel;
        this.cancelId = cancelId;
        this.saveCollage = saveCollage;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
