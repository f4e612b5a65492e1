package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * root is stored as a plain ViewGroup. getRoot narrows it to ConstraintLayout.
 */
public final class RowBinding {
    public final ViewGroup root;
    public final View viewC;
    public final View viewD;
    public final View viewE;
    public final View viewF;
    public final View viewG;
    public final View viewH;
    public final int kind;

    public RowBinding(ViewGroup root, View viewC, View viewD, View viewE, View viewF,
            View viewG, View viewH, int kind) {
        this.kind = kind;
        this.root = root;
        this.viewC = viewC;
        this.viewD = viewD;
        this.viewE = viewE;
        this.viewF = viewF;
        this.viewG = viewG;
        this.viewH = viewH;
    }

    public final ConstraintLayout getRoot() {
        // Every kind takes the same cast. A root of any other ViewGroup type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
