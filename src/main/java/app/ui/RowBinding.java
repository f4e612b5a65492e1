/*
 * Holds a root and six untyped view slots whose meaning depends on kind, and the typed getters
 * cast the slots for one layout. inflate builds the kind 0 binding from fragment_collage_list,
 * filling viewC to viewE and leaving viewF, viewG and viewH null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.photo_lab.collage_maker.R;

public final class RowBinding {
    public final ViewGroup root;
    public final View viewC;
    public final View viewD;
    public final View viewE;
    public final View viewF;
    public final View viewG;
    public final View viewH;
    /**
     * Set only through the constructor; getRoot reads it, but every branch returns the same cast.
     */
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
        switch (kind) {
            case 0:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Kind 0: the collage list panel (fragment_collage_list), with the list in viewC and the border
     * and corner bars in viewD and viewE.
     */
    public static RowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // parent's type; attaching is done by hand below.
        View rootView = inflater.inflate(R.layout.fragment_collage_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The root joins parent before
            // the lookups run, so if a child is missing, the exception is thrown with the root
            // already attached.
            parent.addView(rootView);
        }
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.seek_bar_border_id;
            SeekBar seekBarBorder = ViewBindings.findChildViewById(rootView, id);
            if (seekBarBorder != null) {
                id = R.id.seek_bar_corner_id;
                SeekBar seekBarCorner = ViewBindings.findChildViewById(rootView, id);
                if (seekBarCorner != null) {
                    // Kind 0 leaves viewF, viewG and viewH null, so getTabLayoutGrid,
                    // getTextPickerEditTextView and getViewPagerGrid return null on this binding.
                    return new RowBinding((ConstraintLayout) rootView, recyclerView, seekBarBorder,
                            seekBarCorner, null, null, null, 0);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Kind 0 (collage list panel)
    public final RecyclerView getRecyclerView() {
        // Throws ClassCastException if viewC holds something other than a RecyclerView, as it can
        // for a binding not built by inflate.
        return (RecyclerView) viewC;
    }

    public final SeekBar getSeekBarBorderId() {
        return (SeekBar) viewD;
    }

    public final SeekBar getSeekBarCornerId() {
        return (SeekBar) viewE;
    }

    // Kind 3 (text picker): image, edit layout, root, tabs, edit text, pager
    public final View getImgDoneId() {
        return viewC;
    }

    public final View getTabLayoutGrid() {
        return viewF;
    }

    public final View getTextPickerEditTextView() {
        return viewG;
    }

    public final View getViewPagerGrid() {
        return viewH;
    }
}
