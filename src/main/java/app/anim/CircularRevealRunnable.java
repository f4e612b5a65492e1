/*
 * Runs as a Runnable that shows a view by growing a circular reveal from the view's center until
 * it covers the view.
 */
package app.anim;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealRunnable implements Runnable {
    /**
     * Length of the reveal in milliseconds, passed unchanged to Animator.setDuration.
     */
    public final long duration;
    public final View view;

    public CircularRevealRunnable(View view, long j) {
        this.view = view;
        this.duration = j;
    }

    @Override
    public final void run() {
        View view = this.view;
        // When the view is detached, nothing runs and the view keeps the visibility it already
        // had.
        if (view.isAttachedToWindow()) {
            // Set before the animation so that the reveal can be seen.
            view.setVisibility(View.VISIBLE);
            // The center is the midpoint of the left/right and top/bottom edges, and the end
            // radius is the larger side, so a 200 by 100 view grows from radius 0 to 200.
            Animator animator = ViewAnimationUtils.createCircularReveal(view, (view.getLeft() + view.getRight()) / 2, (view.getBottom() + view.getTop()) / 2, 0.0f, Math.max(view.getWidth(), view.getHeight()));
            animator.setDuration(this.duration);
            animator.start();
        }
    }
}
