/*
 * Binds fragment_text_font. inflate inflates the layout without a parent, finds the required
 * recycler_font list and wraps it with the root cast to LinearLayout, passing 0 for the ignored
 * int.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.photo_lab.collage_maker.R;

/**
 * Keeps the root and the RecyclerView. n is discarded.
 */
public final class RecyclerBinding {
    public final LinearLayout root;
    public final RecyclerView recycler;

    public RecyclerBinding(LinearLayout rootView, RecyclerView recycler, int n) {
        this.root = rootView;
        this.recycler = recycler;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_text_font, null, false);
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler_font);
        // When the list is absent, control falls to the throw, which names recycler_font; a root
        // other than a LinearLayout fails on the cast instead.
        if (recycler != null) {
            return new RecyclerBinding((LinearLayout) rootView, recycler, 0);
        }
        String missingId = rootView.getResources().getResourceName(R.id.recycler_font);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
