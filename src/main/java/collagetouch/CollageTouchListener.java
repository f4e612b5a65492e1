/*
 * Two callbacks split a touch on a collage icon into its press and release, each receiving the
 * JallaRio view and the raw MotionEvent.
 */
package collagetouch;

import android.view.MotionEvent;

import com.velnonor.jallario.collage_base.features.JallaRio;

/**
 * Touch handler of a collage icon: the icon passes its press and release, with the collage view,
 * to the handler set on it.
 */
public interface CollageTouchListener {
    void onCollageActionDown(JallaRio jallaRio, MotionEvent event);
    void onCollageActionUp(JallaRio jallaRio, MotionEvent event);
}
