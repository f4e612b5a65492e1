/*
 * Handles clicks on a CollageAdapter row by reporting the stored position to that adapter's
 * OnCollageClickedListener.
 */
package app.collage.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final Object adapter;

    public final int position;

    public ItemClickListener(int position, Object target) {
        this.adapter = target;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        // The target is stored as Object but must be a CollageAdapter; anything else throws
        // ClassCastException on click.
        CollageAdapter collageAdapter = (CollageAdapter) this.adapter;
        CollageAdapter.OnCollageClickedListener onCollageClickedListener = collageAdapter.listener;
        if (onCollageClickedListener != null) onCollageClickedListener.onCollageClicked(position);
    }
}
