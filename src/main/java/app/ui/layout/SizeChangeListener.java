/*
 * Collage click listener that updates the LayoutActivity layout to the clicked position, passing 0
 * where SpacingChangeListener passes the selected spacing.
 */
package app.ui.layout;

import app.collage.adapter.CollageAdapter;
import app.collage.canvas.CanvasUtils;

import com.velnonor.jallario.screen.layout.LayoutActivity;

public final class SizeChangeListener implements CollageAdapter.OnCollageClickedListener {
    public final LayoutActivity activity;

    public SizeChangeListener(LayoutActivity layoutActivity) {
        this.activity = layoutActivity;
    }

    @Override
    public final void onCollageClicked(int i) {
        LayoutActivity layoutActivity = this.activity;
        // getClass only forces a null check, so a null activity fails here before updateLayout
        // runs.
        layoutActivity.getClass();
        CanvasUtils.updateLayout(layoutActivity, i, 0);
    }
}
