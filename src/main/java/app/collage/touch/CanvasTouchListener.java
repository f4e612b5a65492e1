/*
 * Receives the CanvasView and the MotionEvent when a touch goes down and again when it comes up.
 */
package app.collage.touch;

import android.view.MotionEvent;

import com.velnonor.libraries.sticker.features.CanvasView;

public interface CanvasTouchListener {
    void onActionDown(CanvasView canvasView, MotionEvent event);
    void onActionUp(CanvasView canvasView, MotionEvent event);
}
