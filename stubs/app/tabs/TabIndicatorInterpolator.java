// Stub: a small working replacement for Material's package-private TabIndicatorInterpolator, the base
// that TabIndicatorAnimator (a copy of its elastic variant) extends: the indicator bounds of a tab
// are the tab view's own bounds (an empty rect without a tab).
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public abstract class TabIndicatorInterpolator {
    /**
     * tabLayout is ignored here, while Material uses the tab's content bounds when the indicator
     * is not full width.
     */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    public abstract void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator);
}
