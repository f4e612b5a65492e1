/*
 * Collage click listener that updates the LayoutActivity layout to the clicked position, using the
 * activity's selectedSpacing.
 */
package app.ui.layout;

import app.collage.adapter.CollageAdapter;
import app.collage.canvas.CanvasUtils;

import com.velnonor.jallario.screen.layout.LayoutActivity;

public final class SpacingChangeListener implements CollageAdapter.OnCollageClickedListener {
    public final LayoutActivity activity;

    public SpacingChangeListener(LayoutActivity layoutActivity) {
        this.activity = layoutActivity;
    }

    @Override
    public final void onCollageClicked(int i) {
        LayoutActivity layoutActivity = this.activity;
        // selectedSpacing is read again on each click, so a spacing changed in the activity
        // applies from the next click.
        CanvasUtils.updateLayout(layoutActivity, i, layoutActivity.selectedSpacing);
    }
}
