/*
 * Binds activity_layout: inflate inflates it without a parent and hands the root to bind. bind
 * finds seven required children in the order fab, button, back image, progress bar, list, title
 * and divider. The constructor stores only those children, so the root is reachable only through
 * the View passed to bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.photo_lab.collage_maker.R;

public final class PanelBinding {
    public final ExtendedFloatingActionButton fab;
    public final MaterialButton button;
    public final ImageView image;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    public final TextView title;
    public final View divider;

    /**
     * rootView is accepted but not stored.
     */
    public PanelBinding(ConstraintLayout rootView, ExtendedFloatingActionButton fab, MaterialButton button, ImageView image, ProgressBar progress, RecyclerView recycler, TextView title, View divider) {
        this.fab = fab;
        this.button = button;
        this.image = image;
        this.progress = progress;
        this.recycler = recycler;
        this.title = title;
        this.divider = divider;
    }
    /**
     * Inflates activity_layout without a parent; the root is not kept (see above), so a caller
     * that needs it inflates the layout itself and uses bind.
     */
    public static PanelBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_layout, null, false));
    }

    /**
     * Looks up each required child by its id; a missing one throws a NullPointerException
     * naming its resource.
     */
    public static PanelBinding bind(View rootView) {
        // Declared outside the labeled block so that the throw after it can read the id of the
        // lookup that failed.
        int id;
        // Each break missing skips the rest of the block and lands on the throw, so the lookups
        // stop at the first absent child.
        missing: {
            id = R.id.layout_fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missing;
            }
            id = R.id.layout_button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missing;
            }
            id = R.id.layout_back;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missing;
            }
            id = R.id.layout_progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missing;
            }
            id = R.id.layout_recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missing;
            }
            id = R.id.layout_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missing;
            }
            id = R.id.layout_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missing;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here, even when all
            // seven children exist.
            return new PanelBinding((ConstraintLayout) rootView, fab, button, image, progress, recycler, title, divider);
        }
        // Reachable only through a break, so id still names the child whose lookup returned null;
        // for example, it is R.id.layout_title when the first five children were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
