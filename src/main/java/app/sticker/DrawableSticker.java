/*
 * Sticker that renders an Android Drawable through the sticker's transform matrix. Its width and
 * height are the drawable's intrinsic size. draw sets the bounds to that size, applies the alpha
 * and draws under the concatenated matrix, restoring the canvas afterwards. setSaturation builds a
 * color filter from a color matrix and applies it to both the drawable and a paint.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public class DrawableSticker extends Sticker {
    public final Paint bitmapPaint;
    public final Rect bounds;
    public ColorMatrixColorFilter colorFilter;
    public final ColorMatrix colorMatrix;
    public final Paint colorPaint;
    public final Drawable drawable;
    /**
     * 255 is full opacity; the value is applied to the drawable on every draw.
     */
    public int alpha = 255;

    /**
     * Drawables without an intrinsic size report -1, which gives an empty bounds rectangle in
     * draw.
     */
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    public final int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    public final int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    public final void setSaturation(float f) {
        int i = ((int) f) / 10;
        // ColorMatrix saturation 0 gives grayscale and 1 leaves colors unchanged; for example, 0.5
        // halves the saturation.
        this.colorMatrix.setSaturation(f);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(this.colorMatrix);
        this.colorFilter = colorMatrixColorFilter;
        this.colorPaint.setColorFilter(colorMatrixColorFilter);
        this.drawable.setColorFilter(colorMatrixColorFilter);
    }

    public void draw(Canvas canvas) {
        Drawable drawable2 = this.drawable;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int width = getWidth();
        int height = getHeight();
        Rect rect = this.bounds;
        // The bounds are recomputed on every draw, so a change in the drawable's intrinsic size is
        // picked up.
        rect.set(0, 0, width, height);
        Matrix matrix = this.matrix;
        // restoreToCount in the finally block undoes the concat even if drawing throws, so the
        // matrix never leaks into later drawing on the same canvas.
        int save = canvas.save();
        canvas.concat(matrix);
        try {
            drawable2.setAlpha(this.alpha);
            drawable2.setBounds(rect);
            drawable2.draw(canvas);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    public DrawableSticker(Drawable drawable2) {
        this.drawable = drawable2;
        new String();
        this.colorMatrix = new ColorMatrix();
        this.bounds = new Rect();
        this.colorPaint = new Paint();
        this.bitmapPaint = new Paint();
    }
}
