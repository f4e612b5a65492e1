/*
 * Finger-painting overlay that stays hidden and ignores touches until a brush color or size is
 * set. Touch down starts a path, moves extend it with curves through midpoints, and lift pushes
 * the path with a copy of the paint onto the undo stack. onDraw replays every stacked stroke, then
 * the one in progress. The stacks are public and aliased under second names, so other views share
 * them.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import drawing.StrokePath;

public final class BrushView extends View {


    public float lastX;
    public float lastY;
    /**
     * Finished strokes, oldest first; onDraw paints them in this order.
     */
    public final Stack<StrokePath> undoStack = new Stack<>();
    public final Stack<StrokePath> redoStack = new Stack<>();
    // The same two stacks under the names the toolbar listener and the collage view use.
    public final Stack paths = undoStack;
    public final Stack undonePaths = redoStack;
    public Path currentPath;
    public final Paint paint = new Paint();
    public float brushSize = 50;
    public int brushColor = Color.BLACK;
    public Canvas bitmapCanvas;
    /**
     * Gates onTouchEvent; setBrushColor and setBrushSize turn it on.
     */
    public boolean drawing;

    public BrushView(Context context) {
        super(context, null, 0);
        setLayerType(2, null);
        resetBrush();
        setVisibility(View.GONE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each stroke keeps its own Paint copy, so later brush changes leave finished strokes as
        // they were.
        for (StrokePath stroke : undoStack) {
            if (canvas != null) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
        }
        if (canvas != null){
            canvas.drawPath(currentPath, paint);
        }
    }

    @Override // android.view.View
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false when not drawing lets touches pass to views beneath. Action 0 is down, 2
        // is move and 1 is up, per MotionEvent.
        if (drawing) {
            Number x = motionEvent != null ? motionEvent.getX() : null;
            Number y = motionEvent != null ? motionEvent.getY() : null;
            Integer action = motionEvent != null ? motionEvent.getAction() : null;
            if (action == null || action != 0) {
                if (action == null || action != 2) {
                    if (action != null && action == 1) {
                        Path path = currentPath;
                        if (path != null) {
                            // Move events stop the curve at a midpoint, so this closes it to the
                            // last finger position.
                            path.lineTo(lastX, lastY);
                        }
                        Path finishedPath = currentPath;
                        Paint paint = this.paint;
                        if (!(finishedPath == null || bitmapCanvas == null)) {
                            Canvas canvas = bitmapCanvas;
                            canvas.drawPath(finishedPath, paint);
                        }
                        // The path is replaced right after pushing, so the reset on the next touch
                        // down cannot wipe the stored stroke.
                        undoStack.push(new StrokePath(currentPath, new Paint(paint)));
                        currentPath = new Path();
                    }
                } else if (!(x == null || y == null)) {
                    float moveX = x.floatValue();
                    float moveY = y.floatValue();
                    float dx = Math.abs(moveX - lastX);
                    float dy = Math.abs(moveY - lastY);
                    if (dx >= 0.0f || dy >= 0.0f) {
                        Path path = currentPath;
                        if (path != null) {
                            float prevX = lastX;
                            float prevY = lastY;
                            // The previous point is the control point and the curve ends halfway
                            // to the new one: from (10, 10) to (30, 20) it ends at (20, 15).
                            path.quadTo(prevX, prevY, (moveX + prevX) / 2.0f, (moveY + prevY) / 2.0f);
                        }
                        lastX = moveX;
                        lastY = moveY;
                    }
                }
            } else if (!(x == null || y == null)) {
                float downX = x.floatValue();
                float downY = y.floatValue();
                // A new stroke empties the redo stack.
                redoStack.clear();
                Path path = currentPath;
                if (path != null) {
                    path.reset();
                }
                Path startPath = currentPath;
                if (startPath != null) {
                    startPath.moveTo(downX, downY);
                }
                lastX = downX;
                lastY = downY;
            }
            invalidate();
            return true;
        }
        return false;
    }

    public final void setBrushColor(int color) {
        brushColor = color;
        drawing = true;
        setVisibility(View.VISIBLE);
        drawing = true;
        resetBrush();
    }

    public final void setBrushSize(float size) {
        brushSize = size;
        drawing = true;
        setVisibility(VISIBLE);
        drawing = true;
        resetBrush();
    }

    /**
     * Strokes already on the stack keep their own paint copies, so only the next stroke picks up
     * these settings; the current path is also replaced, dropping any stroke not yet lifted.
     */
    public final void resetBrush() {
        currentPath = new Path();
        Paint paint = this.paint;
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        paint.setAlpha(255);
        // Set after setAlpha, so the color's own alpha decides the final opacity.
        paint.setColor(brushColor);
        paint.setMaskFilter(null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }


    public final int getBrushColor() {
        return paint.getColor();
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A fresh bitmap on each size change, so earlier marks on the bitmap canvas are not kept;
        // the stacks still feed onDraw.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
    }


}
