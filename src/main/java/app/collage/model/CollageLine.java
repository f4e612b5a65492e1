/*
 * Immutable value holding one edge's end points, its offset, whether it may be dragged and its
 * orientation tag; the PointF references are final, but the points themselves can still be
 * changed.
 */
package app.collage.model;

import android.graphics.PointF;

/**
 * One edge of a collage piece, from start to end. A draggable line can be moved to resize the
 * pieces beside it; orientation is "horizontal", "vertical" or "slant".
 */
public final class CollageLine {
    public final PointF start;
    public final PointF end;
    public final float offset;
    public final boolean draggable;
    public final String orientation;

    public CollageLine(PointF start, PointF end, float offset, boolean draggable, String orientation) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.draggable = draggable;
        this.orientation = orientation;
    }
}
