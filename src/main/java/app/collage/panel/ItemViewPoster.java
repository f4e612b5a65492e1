/*
 * Reads the item view's size at run time and replaces the collage adapter's whole template list
 * with layouts computed for that size.
 */
package app.collage.panel;

import android.util.Log;
import android.view.View;

import app.collage.layout.BindingUtils;

/**
 * Runs once the panel is laid out: builds the templates for the fragment's photo count at the size
 * of the measured item view and hands them to the list.
 */
public final class ItemViewPoster implements Runnable {
    public final View itemView;
    public final CollageListFragment fragment;

    public ItemViewPoster(View itemView, CollageListFragment fragment) {
        this.itemView = itemView;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The size is read when this runs, not at construction; a view that is not yet laid out
        // reports 0 x 0, and the layouts are built for that.
        float width = itemView.getWidth();
        float height = itemView.getHeight();
        Log.d("_checkSize", "itemView: " + width + " x " + height);
        fragment.collageAdapter.setCollageList(BindingUtils.getLayouts(width, height, fragment.getSizeArg()));
    }
}
