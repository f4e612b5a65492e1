/*
 * A freehand drawing surface. While drawing is on, touch events build a Path smoothed with
 * quadratic segments. When the finger lifts, the path is drawn onto an offscreen bitmap canvas and
 * pushed, with a copy of the paint, onto the undo stack, and a fresh path starts. onDraw replays
 * every stroke on the undo stack and then the stroke in progress. Setting the brush color or size
 * turns drawing on, shows the view and rebuilds the paint and the current path; every new stroke
 * empties the redo stack.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

import drawing.StrokePath;

public final class DrawingView extends View {
    /**
     * Canvas over a bitmap the size of the view, created in onSizeChanged; while it is null,
     * finished strokes are only kept on the undo stack.
     */
    public Canvas bitmapCanvas;
    /**
     * Stroke width in pixels, applied to brushPaint by initPaint.
     */
    public float brushSize = 50.0f;
    public final Paint brushPaint;
    public int brushColor = Color.BLACK;
    /**
     * The constructor sets this through initPaint, and it is replaced after every finished stroke
     * and every brush change.
     */
    public Path currentPath;
    /**
     * When false, onTouchEvent returns false, so touches are not consumed.
     */
    public boolean drawing;
    /**
     * Last touch point, which serves as the control point of the next curve segment and as the end
     * point on finger up.
     */
    public float lastX;
    public float lastY;
    /**
     * Emptied on every ACTION_DOWN.
     */
    public final Stack<StrokePath> redoStack;
    public final Stack<StrokePath> undoStack;
    // The same two stacks under the names the toolbar listeners use.
    public final Stack<StrokePath> paths;
    public final Stack<StrokePath> undonePaths;

    public final void onDraw(Canvas canvas) {
        Log.d("drawTest", "onDraw: called");
        super.onDraw(canvas);
        // Strokes are drawn oldest first, so later strokes cover earlier ones.
        for (StrokePath next : this.undoStack) {
            if (canvas != null) {
                canvas.drawPath(next.path, next.paint);
            }
        }
        if (canvas != null) {
            Path path = this.currentPath;
            // checkNotNull throws if currentPath has been set to null from outside.
            Intrinsics.checkNotNull(path);
            canvas.drawPath(path, this.brushPaint);
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.drawing) {
            Float y = null;
            Float x = motionEvent != null ? Float.valueOf(motionEvent.getX()) : null;
            if (motionEvent != null) {
                y = Float.valueOf(motionEvent.getY());
            }
            Integer action = motionEvent == null ? null : Integer.valueOf(motionEvent.getAction());
            // Any action other than DOWN, MOVE and UP is not handled, but it is still consumed and
            // causes a redraw.
            if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
                if (action == null || action.intValue() != MotionEvent.ACTION_MOVE) {
                    if (action != null && action.intValue() == MotionEvent.ACTION_UP) {
                        // The stroke ends at the last recorded move point, not at the coordinates
                        // of the up event.
                        Path path = this.currentPath;
                        if (path != null) {
                            path.lineTo(this.lastX, this.lastY);
                        }
                        Path path2 = this.currentPath;
                        Paint paint = this.brushPaint;
                        if (path2 != null) {
                            Canvas canvas = this.bitmapCanvas;
                            if (canvas != null) {
                                // The stroke is also drawn onto the bitmap, but onDraw never draws
                                // that bitmap; what is shown comes from the undo stack.
                                canvas.drawPath(path2, paint);
                            }
                        }
                        // Each finished stroke keeps its own copy of the paint it was drawn with.
                        this.undoStack.push(new StrokePath(this.currentPath, new Paint(paint)));
                        // A new Path object is made instead of a reset, because the next
                        // ACTION_DOWN resets currentPath, and that reset would also clear the path
                        // just handed to the stack if StrokePath keeps that reference.
                        this.currentPath = new Path();
                    }
                } else if (!(x == null || y == null)) {
                    float floatValue = x.floatValue();
                    float floatValue2 = y.floatValue();
                    Log.d("touchMove", "touchMove: called");
                    float abs = Math.abs(floatValue - this.lastX);
                    float abs2 = Math.abs(floatValue2 - this.lastY);
                    if (abs >= 0.0f || abs2 >= 0.0f) {
                        Path path3 = this.currentPath;
                        if (path3 != null) {
                            float f4 = 2;
                            float f5 = this.lastX;
                            float f6 = this.lastY;
                            // Each segment curves toward the previous point and ends at the
                            // midpoint to the new point; for example, last point (10,10) and new
                            // point (20,30) end the segment at (15,20).
                            path3.quadTo(f5, f6, (floatValue + f5) / f4, (floatValue2 + f6) / f4);
                        }
                        this.lastX = floatValue;
                        this.lastY = floatValue2;
                    }
                }
            } else if (!(x == null || y == null)) {
                float floatValue3 = x.floatValue();
                float floatValue4 = y.floatValue();
                // Starting a new stroke throws away the redo history.
                this.redoStack.clear();
                Path path4 = this.currentPath;
                if (path4 != null) {
                    path4.reset();
                }
                Path path5 = this.currentPath;
                if (path5 != null) {
                    path5.moveTo(floatValue3, floatValue4);
                }
                this.lastX = floatValue3;
                this.lastY = floatValue4;
            }
            // Every event is consumed while drawing, and a redraw is requested, even for actions
            // that are not handled.
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * initPaint also replaces currentPath, so a stroke in progress is dropped when the color
     * changes.
     */
    public final void setBrushColor(int color) {
        this.brushColor = color;
        this.drawing = true;
        setVisibility(VISIBLE);
        this.drawing = true;
        initPaint();
    }

    public final void setBrushSize(float size) {
        this.brushSize = size;
        this.drawing = true;
        setVisibility(VISIBLE);
        this.drawing = true;
        initPaint();
    }

    /**
     * Changes to the shared brushPaint leave finished strokes as they are, since each one holds
     * its own Paint copy.
     */
    public final void initPaint() {
        this.currentPath = new Path();
        Paint paint = this.brushPaint;
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(this.brushSize);
        paint.setAlpha(255);
        paint.setColor(this.brushColor);
        paint.setMaskFilter(null);
        // SRC_OVER paints normally over the pixels beneath.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    public final Stack<StrokePath> getUndoStack() {
        return this.undoStack;
    }

    public final Stack<StrokePath> getRedoStack() {
        return this.redoStack;
    }

    /**
     * This is brushColor once initPaint has run, because the paint color is only set there.
     */
    public final int getBrushColor() {
        return this.brushPaint.getColor();
    }

    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change makes a new, empty bitmap, so strokes drawn onto the old one are gone
        // from it but stay on the undo stack; a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        this.bitmapCanvas = new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
    }

    public DrawingView(Context context) {
        super(context, null, 0);
        Stack<StrokePath> stack = new Stack<>();
        this.undoStack = stack;
        this.redoStack = new Stack<>();
        // The aliases share the same objects, so a push through paths is seen through undoStack.
        this.paths = this.undoStack;
        this.undonePaths = this.redoStack;
        this.brushPaint = new Paint();
        setLayerType(LAYER_TYPE_HARDWARE, null);
        initPaint();
        // The view stays hidden until setBrushColor or setBrushSize is called.
        setVisibility(GONE);
    }
}
