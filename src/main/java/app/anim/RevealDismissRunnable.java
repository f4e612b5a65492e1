/*
 * Runs as a Runnable that hides a view by shrinking a circular reveal from its larger side down to
 * zero around its center. Once the animation ends, it invokes the listener.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RevealDismissRunnable implements Runnable {
    public final long duration;
    /**
     * Called once from onAnimationEnd, after the shrink has finished.
     */
    public final Function0<Unit> listener;
    public final View view;

    public RevealDismissRunnable(View view, long j, Function0<Unit> balloonDismiss) {
        this.view = view;
        this.duration = j;
        this.listener = balloonDismiss;
    }

    @Override
    public final void run() {
        View view = this.view;
        // If the view is not attached, no animation runs and the listener is never invoked.
        if (view.isAttachedToWindow()) {
            // Start and end radii are the reverse of the growing reveal: a 200 by 100 view shrinks
            // from 200 to 0.
            Animator animator = ViewAnimationUtils.createCircularReveal(view, (view.getLeft() + view.getRight()) / 2, (view.getBottom() + view.getTop()) / 2, Math.max(view.getWidth(), view.getHeight()), 0.0f);
            animator.setDuration(this.duration);
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    RevealDismissRunnable.this.listener.invoke();
                }
            });
        }
    }
}
