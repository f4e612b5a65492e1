package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the panel's child views. rootView is accepted but never stored, so a caller needing the
 * root must keep its own reference.
 */
public final class PanelBinding {
    public final ExtendedFloatingActionButton fab;
    public final MaterialButton button;
    public final ImageView image;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    public final TextView title;
    public final View divider;

    /**
     * Each field is assigned exactly as passed, with no null checks.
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
}
