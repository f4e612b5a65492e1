package app.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps only the RecyclerView. rootView and n are discarded.
 */
public final class RecyclerBinding {
    public final RecyclerView recycler;

    public RecyclerBinding(LinearLayout rootView, RecyclerView recycler, int n) {
        this.recycler = recycler;
    }
}
