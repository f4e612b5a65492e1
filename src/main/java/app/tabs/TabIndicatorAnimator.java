/*
 * Places a TabLayout indicator between two tabs' content bounds for a scroll offset f from 0 to 1.
 * Its left and right edges follow different curves, so the indicator stretches toward the
 * destination and then shrinks onto it.
 */
package app.tabs;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends TabIndicatorInterpolator {
    @Override
    public final void setIndicatorBoundsForOffset(TabLayout tabLayout, View selectedTab, View prevTab, float f, Drawable indicator) {
        // Despite the names, the first view's bounds are where the indicator sits at f = 0, and
        // the second's are where it ends at f = 1.
        RectF determineTabViewContentBounds = calculateIndicatorWidthForTab(tabLayout, selectedTab);
        RectF determineTabViewContentBounds2 = calculateIndicatorWidthForTab(tabLayout, prevTab);
        float sin;
        float f2;
        double d = f;

        // The leading edge moves along a sine curve, the trailing edge along 1 - cos.
        if (determineTabViewContentBounds.left < determineTabViewContentBounds2.left) {
            sin = (float) (1.0d - Math.cos((d * 3.141592653589793d) / 2.0d));
            f2 = (float) Math.sin((d * 3.141592653589793d) / 2.0d);
        } else {
            sin = (float) Math.sin((d * 3.141592653589793d) / 2.0d);
            f2 = (float) (1.0d - Math.cos((d * 3.141592653589793d) / 2.0d));
        }

        int i = (int) determineTabViewContentBounds.left;
        int i2 = (int) determineTabViewContentBounds2.left;
        LinearInterpolator linearInterpolator = (LinearInterpolator) AnimationUtils.LINEAR_INTERPOLATOR;
        int round = Math.round((i2 - i) * sin) + i;
        Rect bounds = indicator.getBounds();
        int i3 = bounds.top;
        // Top and bottom are kept from the indicator's current bounds. Example at f = 0.5, moving
        // right from left 0/right 100 to left 200/right 300: left = round(200 × 0.293) = 59 and
        // right = round(200 × 0.707) + 100 = 241, so the indicator is briefly 182 wide.
        indicator.setBounds(round, i3, Math.round(((int) determineTabViewContentBounds2.right - ((int) determineTabViewContentBounds.right)) * f2) + ((int) determineTabViewContentBounds.right), bounds.bottom);
    }
}
