package com.velnonor.jallario.interfaces;

/**
 * Implemented by the editing screens. The panels send each setting as a value and a key such as
 * "TEXT_SIZE" or "CANVAS_BACKGROUND_IMAGE"; the screen applies it to its canvas.
 */
public interface FeatureListener {
    /** Drawing settings: "DRAW_COLOR" (Int), "BRUSH_SIZE" and "ERASER_SIZE" (Float). */
    void setFeature(Number value, String key);

    /** Every other setting, for the current sticker or the canvas. */
    void onFeatureChanged(Object value, String key);
}
