/*
 * Gives typed access to the three alignment labels of fragment_text_alignment. inflate can attach
 * the layout to a parent, and bind then checks the labels in left, center, right order.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.photo_lab.collage_maker.R;

public final class TextAlignmentBinding {
    public final LinearLayout root;
    public final TextView txtAlignLeft;
    public final TextView txtAlignCenter;
    public final TextView txtAlignRight;

    public TextAlignmentBinding(LinearLayout root, TextView txtAlignLeft, TextView txtAlignCenter, TextView txtAlignRight) {
        this.root = root;
        this.txtAlignLeft = txtAlignLeft;
        this.txtAlignCenter = txtAlignCenter;
        this.txtAlignRight = txtAlignRight;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TextAlignmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent build the root's layout
        // params without adding the root yet.
        View rootView = inflater.inflate(R.layout.fragment_text_alignment, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Looks up each required child by its id; a missing one throws a NullPointerException
     * naming its resource.
     */
    public static TextAlignmentBinding bind(View rootView) {
        // Holds the id being checked, so after a break it names the missing label; for example, it
        // is R.id.txt_align_center when only the center label is absent.
        int id;
        missing: {
            id = R.id.txt_align_left;
            TextView txtAlignLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtAlignLeft == null) {
                break missing;
            }
            id = R.id.txt_align_center;
            TextView txtAlignCenter = ViewBindings.findChildViewById(rootView, id);
            if (txtAlignCenter == null) {
                break missing;
            }
            id = R.id.txt_align_right;
            TextView txtAlignRight = ViewBindings.findChildViewById(rootView, id);
            if (txtAlignRight == null) {
                break missing;
            }
            // A root that is not a LinearLayout throws ClassCastException here, after all three
            // labels have been found.
            return new TextAlignmentBinding((LinearLayout) rootView, txtAlignLeft, txtAlignCenter, txtAlignRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
