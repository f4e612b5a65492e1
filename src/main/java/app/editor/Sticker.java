/*
 * Base for items placed on a canvas through a Matrix: subclasses supply the drawable, size,
 * padding and drawing, while this class maps local points through the matrix to get the
 * transformed center, corners, rotation angle and a hit test. Results are written into
 * per-instance buffers and returned directly, so each call overwrites what the last call on the
 * same buffers returned; getCenteredCorners and getPaddedCorners share one set of buffers,
 * getCorners uses its own.
 */
package app.editor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import app.collage.canvas.CanvasUtils;

public abstract class Sticker {

  public Sticker() {
    new RectF();
    new RectF();
  }

  /**
   * Maps the sticker's local box, origin at the top left, to canvas coordinates; the center,
   * corner and hit-test methods map through it.
   */
  public final Matrix matrix = new Matrix();
  public boolean visible = true;

  public final float[] matrixValues = new float[9];

  public final float[] pointBuffer = new float[2];
  public final PointF centerPoint = new PointF();
  public final PointF centerOut = new PointF();
  public final float[] centerSrc = new float[2];
  public final float[] centerMapped = new float[2];
  public final float[] cornerSrc = new float[8];
  public final ArrayList<PointF> centeredCornerList = new ArrayList<>();
  public final float[] cornerSrc2 = new float[8];
  public final ArrayList<PointF> cornerList = new ArrayList<>();
  public final float[] cornerMapped = new float[8];
  public final ArrayList<PointF> centeredMappedList = new ArrayList<>();
  public final float[] cornerMapped2 = new float[8];
  public final ArrayList<PointF> mappedList = new ArrayList<>();
  public final float[] rotatedBuf = new float[8];
  public final ArrayList<PointF> rotatedList = new ArrayList<>();
  public final float[] pointMapped = new float[2];
  public final PointF touchPoint = new PointF();

  public abstract Drawable getDrawable();

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract int getPadding();

  public abstract void draw(Canvas canvas);

  /**
   * @return Center point after the sticker's transform; returns the internal PointF
   * (do not cache the result across frames unless copied).
   */
  public static PointF getCenterPoint(Sticker sticker) {


    final PointF center = sticker.centerPoint;
    // Width 100 and height 40 give local center (50, 20); with a matrix that only translates by
    // (10, 5) the result is (60, 25).
    center.set(sticker.getWidth() / 2f, sticker.getHeight() / 2f);

    final float[] src = sticker.centerSrc;
    java.util.Arrays.fill(src, 0f);
    src[0] = center.x;
    src[1] = center.y;

    final Matrix mat = sticker.matrix;
    final float[] dst = sticker.centerMapped;
    mat.mapPoints(dst, src);

    final PointF out = sticker.centerOut;
    out.set(dst[0], dst[1]);
    return out;
  }

  public final ArrayList<PointF> getCenteredCorners(ArrayList<PointF> dst) {
    final ArrayList<PointF> srcPts = this.centeredCornerList;
    srcPts.clear();

    // Local corners run top-left, top-right, bottom-right, bottom-left, with x shifted left by
    // half the width and y from 0 to the height. Half the width uses integer division, so width
    // 101 gives x from -50 to 51.
    srcPts.add(new PointF(0.0F - getWidth() / 2, 0.0F));
    srcPts.add(new PointF((float) getWidth() - getWidth() / 2, 0.0F));
    srcPts.add(new PointF((float) getWidth() - getWidth() / 2, getHeight()));
    srcPts.add(new PointF(0.0F - getWidth() / 2, getHeight()));

    final float[] src = this.cornerSrc;
    CanvasUtils.pointsToArray(srcPts, src);
    final Matrix mat = this.matrix;
    final float[] dstBuf = this.cornerMapped;
    // contains reads cornerMapped after this call, so the mapped corners must stay in this buffer.
    mat.mapPoints(dstBuf, src);

    final ArrayList<PointF> dstPts = (dst != null) ? dst : this.centeredMappedList;
    CanvasUtils.arrayToPoints(dstPts, dstBuf);
    return dstPts;
  }

  public final ArrayList<PointF> getCorners(ArrayList<PointF> dst) {
    final ArrayList<PointF> srcPts = this.cornerList;

    srcPts.clear();
    srcPts.add(new PointF(0F, 0F));
    srcPts.add(new PointF(getWidth(), 0F));
    srcPts.add(new PointF(getWidth(), getHeight()));
    srcPts.add(new PointF(0F, getHeight()));

    final float[] src = this.cornerSrc2;
    CanvasUtils.pointsToArray(srcPts, src);
    final Matrix mat = this.matrix;
    final float[] dstBuf = this.cornerMapped2;
    mat.mapPoints(dstBuf, src);

    final ArrayList<PointF> dstPts = (dst != null) ? dst : this.mappedList;
    CanvasUtils.arrayToPoints(dstPts, dstBuf);
    return dstPts;
  }

  public final float getRotation(Matrix source) {
    final float[] v = this.matrixValues;
    source.getValues(v);
    final double x = v[Matrix.MSKEW_X];
    source.getValues(v);
    final double y = v[Matrix.MSCALE_X];
    // For a matrix rotated by an angle, scale x is the cosine and skew x the negated sine, so this
    // gives the angle back: a 90 degree rotation has skew x -1 and scale x 0, atan2 gives -90,
    // negated to 90.
    return (float) Math.toDegrees(-Math.atan2(x, y));
  }


  public final ArrayList<PointF> getPaddedCorners(ArrayList<PointF> dst) {
    final ArrayList<PointF> srcPts = this.centeredCornerList;
    srcPts.clear();
    // The left edge moves out by the padding and the right edge by twice it: width 100 and padding
    // 10 give x from -10 to 120.
    srcPts.add(new PointF(0.0F - Math.abs(getPadding()), 0.0F));
    srcPts.add(new PointF((float) getWidth() + Math.abs(getPadding()) * 2, 0.0F));
    srcPts.add(new PointF((float) getWidth() + Math.abs(getPadding()) * 2, getHeight()));
    srcPts.add(new PointF(0.0F - Math.abs(getPadding()), getHeight()));
    final float[] src = this.cornerSrc;
    CanvasUtils.pointsToArray(srcPts, src);
    final Matrix mat = this.matrix;
    final float[] dstBuf = this.cornerMapped;
    mat.mapPoints(dstBuf, src);

    final ArrayList<PointF> dstPts = (dst != null) ? dst : this.centeredMappedList;
    CanvasUtils.arrayToPoints(dstPts, dstBuf);
    return dstPts;
  }

  /** Tests the point against the sticker's bounds with the sticker's rotation undone. */
  public final boolean contains(PointF point) {
    final Matrix inv = new Matrix();
    // Only the rotation is undone; translation and scale stay in both the corners and the point.
    inv.setRotate(-getRotation(matrix));


    getCenteredCorners(centeredMappedList);

    final float[] rotated = rotatedBuf;
    inv.mapPoints(rotated, cornerMapped);


    final ArrayList<PointF> rotatedPts = rotatedList;
    CanvasUtils.arrayToPoints(rotatedPts, rotated);


    final float[] pt = pointBuffer;
    pt[0] = point.x;
    pt[1] = point.y;


    final float[] outPt = pointMapped;
    inv.mapPoints(outPt, pt);

    final PointF touch = touchPoint;
    touch.set(outPt[0], outPt[1]);

    // Corner 0 and corner 2 are opposite corners, so after unrotating they span the box. If they
    // come out with left not below right or top not below bottom, RectF.contains returns false.
    final RectF rect = new RectF();
    rect.left = rotatedPts.get(0).x;
    rect.top = rotatedPts.get(0).y;
    rect.right = rotatedPts.get(2).x;
    rect.bottom = rotatedPts.get(2).y;


    return rect.contains(touch.x, touch.y);
  }


}
