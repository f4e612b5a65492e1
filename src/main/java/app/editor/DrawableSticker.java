/*
 * Sticker sized by its drawable's intrinsic size, drawn by converting the drawable to a bitmap and
 * painting it at the origin under the sticker's matrix.
 */
package app.editor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.collage.canvas.CanvasUtils;

public class DrawableSticker extends Sticker {

  public final Drawable drawable;
  public final Rect bounds;
  public final Paint paint;

  public DrawableSticker(Drawable drawable) {
    this.drawable = drawable;
    this.bounds = new Rect();
    this.paint = new Paint();
  }

  @Override public final int getWidth() {
    // Drawables without an intrinsic size report -1 here.
    return drawable.getIntrinsicWidth();
  }

  @Override public final int getHeight() {
    return drawable.getIntrinsicHeight();
  }

  @Override
  public void draw(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    Rect rectangle = this.bounds;
    rectangle.set(0, 0, width, height);
    Matrix mMatrix = this.matrix;

    int n = canvas.save();
    canvas.concat(mMatrix);
    try {
      canvas.drawBitmap(CanvasUtils.drawableToBitmap(drawable), 0.0F, 0.0F, this.paint);
    } finally {
      // Restoring in finally keeps the sticker matrix off the canvas for later drawing even when
      // drawing throws.
      canvas.restoreToCount(n);
    }

  }

  @Override public final Drawable getDrawable() {
    return this.drawable;
  }

  @Override
  public int getPadding(){
    return 0;
  }
}
