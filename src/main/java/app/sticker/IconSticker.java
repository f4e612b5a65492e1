/*
 * A drawable sticker with a gravity value that marks the corner of the selection frame it sits on.
 * Its draw may first paint a half-transparent blue circle at touchPoint, depending on gravity, and
 * then draws the drawable. As a CanvasTouchListener it logs down and up events and passes them to
 * nextAction when one is set.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;

import app.collage.touch.CanvasTouchListener;

import com.velnonor.libraries.sticker.features.CanvasView;

import app.collage.util.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class IconSticker extends DrawableSticker implements CanvasTouchListener {
    // Corner of the selection frame the icon sits on.
    public static final int LEFT_TOP = 1;
    public static final int RIGHT_TOP = 3;
    public static final int RIGHT_BOTTOM = 4;
    public static final int LEFT_CENTER = 5;
    /**
     * The delegate for touch events; while it is null, events are only logged.
     */
    public CanvasTouchListener nextAction;
    public final int gravity;
    public final Paint paint;
    /**
     * Centre of the marker circle; it starts at (0,0), and nothing in this class moves it.
     */
    public PointF touchPoint;

    /**
     * The marker radius is fixed at 20 pixels.
     */
    public final float radius;

    public IconSticker(Drawable drawable, int gravity) {
        super(drawable);
        StringFormatter.checkParameter(gravity, "gravity");
        this.gravity = gravity;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        // The color is parsed fully opaque, and alpha 128 then makes the marker about half
        // transparent.
        paint2.setColor(Color.parseColor("#FF2196F3"));
        paint2.setAlpha(128);
        this.paint = paint2;
        this.touchPoint = new PointF();
        this.radius = 20.0f;
    }

    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Gravity LEFT_TOP, LEFT_CENTER and 6 draw no marker. Any other value draws a circle of radius 20 at
        // touchPoint. The circle is drawn before super.draw, so it sits beneath the drawable.
        if (!(this.gravity == LEFT_TOP || this.gravity == 6 || this.gravity == LEFT_CENTER)) {
            canvas.drawCircle(this.touchPoint.x, this.touchPoint.y, this.radius, this.paint);
        }
        super.draw(canvas);
    }

    public final void onActionDown(CanvasView canvasView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(canvasView, "canvasView");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        Log.d("IconAction", "onActionDown: actionDown");
        CanvasTouchListener canvasTouchListener = this.nextAction;
        if (canvasTouchListener != null) {
            canvasTouchListener.onActionDown(canvasView, motionEvent);
        }
    }

    public final void onActionUp(CanvasView canvasView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(canvasView, "canvasView");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        Log.d("IconAction", "onActionDown: actionUp");
        CanvasTouchListener canvasTouchListener = this.nextAction;
        if (canvasTouchListener != null) {
            canvasTouchListener.onActionUp(canvasView, motionEvent);
        }
    }
}
