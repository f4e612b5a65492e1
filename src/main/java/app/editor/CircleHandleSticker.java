/*
 * Sticker that draws a half-transparent black circle of radius 20 at its center point before the
 * drawable itself, and passes touch down and up to an optional listener together with the JallaRio
 * it was given.
 */
package app.editor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.velnonor.jallario.collage_base.features.JallaRio;

import collagetouch.CollageTouchListener;

public final class CircleHandleSticker extends DrawableSticker {
    public final int gravity;
    public final float radius = 20f;
    public final Paint paint2;
    public CollageTouchListener listener;
    public PointF center = new PointF();

    public CircleHandleSticker(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
        this.paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.BLACK);
        // Alpha is set after the color, so the circle is drawn at about half opacity.
        paint2.setAlpha(128);

    }

    public final void onTouchDown(JallaRio jallaRio, MotionEvent motionEvent) {
        // With no listener set, touches are ignored.
        CollageTouchListener handler = this.listener;
        if (handler != null) {
            handler.onCollageActionDown(jallaRio, motionEvent);
        }
    }

    public final void onTouchUp(JallaRio jallaRio, MotionEvent motionEvent) {
        CollageTouchListener handler = this.listener;
        if (handler != null) {
            handler.onCollageActionUp(jallaRio, motionEvent);
        }
    }

    @Override
    public final int getPadding() {
        return 0;
    }

    @Override
    public final void draw(Canvas canvas) {
        float x = center.x;
        float y = center.y;
        Paint paint = paint2;
        // The circle uses canvas coordinates, not the sticker matrix, which super.draw applies
        // only to the drawable.
        canvas.drawCircle(x, y, radius, paint);
        super.draw(canvas);
    }
}
