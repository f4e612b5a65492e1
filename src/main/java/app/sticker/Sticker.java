/*
 * Base of all stickers. Subclasses supply the size and the drawing, while this class holds the
 * transform matrix and scratch buffers for mapping the sticker's box into canvas coordinates.
 * mapBounds maps the four corners of the width-by-height box through the matrix; mapPaddedBounds
 * does the same for a box widened by the intrinsic width. Both reuse srcPolygon, srcPoints and
 * dstPoints, so a result held in dstPolygon stays valid only until the next call.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import app.collage.util.AppUtils;
import app.collage.canvas.CanvasUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class Sticker {
    public boolean isVisible = true;
    public final RectF dstRect = new RectF();
    /**
     * Four mapped corners stored as x,y pairs, in the order top-left, top-right, bottom-right,
     * bottom-left.
     */
    public final float[] dstPoints;
    public final ArrayList<PointF> dstPolygon;
    public final float[] mappedPoints;
    public final PointF pivot;
    /**
     * Maps sticker-local coordinates from (0,0) to (width,height) onto the canvas; DrawableSticker
     * concatenates it before drawing.
     */
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final PointF topLeft = new PointF();
    public final float[] srcPoints = new float[8];
    public final ArrayList<PointF> srcPolygon = new ArrayList<>();
    public final PointF tempCenter = new PointF();
    public final float[] centerBuffer = new float[2];
    public final float[] tempPoints = new float[8];
    public final ArrayList<PointF> tempPolygon = new ArrayList<>();
    public final float[] tempPoint = new float[2];
    public final float[] tempPoint2 = new float[2];
    public final float[] tempPoint3 = new float[2];

    public abstract void draw(Canvas canvas);

    public abstract int getHeight();

    public abstract int getIntrinsicWidth();

    public abstract int getWidth();

    /**
     * Maps the top-left and top-right corners one at a time through the two-float mappedPoints
     * buffer; under a 90-degree rotation, (0,0) and (w,0) go to (0,0) and (0,w), so atan2 gives
     * 90. dstRect and mappedPoints are overwritten as a side effect.
     */
    public final void computeRotation() {
        RectF rectF = this.dstRect;
        Intrinsics.checkNotNullParameter(rectF, "dst");
        rectF.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        PointF pointF = new PointF(rectF.left, rectF.top);
        float[] fArr = this.mappedPoints;
        AppUtils.pointToFloatArray(pointF, fArr);
        this.matrix.mapPoints(fArr);
        PointF pointF2 = new PointF(fArr[0], fArr[1]);
        AppUtils.pointToFloatArray(new PointF(rectF.right, rectF.top), fArr);
        this.matrix.mapPoints(fArr);
        PointF pointF3 = new PointF(fArr[0], fArr[1]);
        // Angle of the mapped top edge; the result is not used.
        Math.toDegrees(Math.atan2(pointF3.y - pointF2.y, pointF3.x - pointF2.x));
    }

    /**
     * If the caller passes a list, the mapped corners are written into it and it is returned;
     * otherwise the shared dstPolygon is filled and returned. For example, a 100-by-50 sticker
     * under the identity matrix gives (0,0), (100,0), (100,50), (0,50).
     */
    public final ArrayList<PointF> mapBounds(ArrayList<PointF> arrayList) {
        ArrayList<PointF> arrayList2;
        ArrayList<PointF> arrayList3 = this.srcPolygon;
        arrayList3.clear();
        arrayList3.add(new PointF(0.0f, 0.0f));
        arrayList3.add(new PointF((float) getWidth(), 0.0f));
        arrayList3.add(new PointF((float) getWidth(), (float) getHeight()));
        arrayList3.add(new PointF(0.0f, (float) getHeight()));
        float[] fArr = this.srcPoints;
        CanvasUtils.pointsToArray(arrayList3, fArr);
        Matrix matrix2 = this.matrix;
        float[] fArr2 = this.dstPoints;
        // The two-array form of mapPoints writes into dstPoints and leaves srcPoints untouched.
        matrix2.mapPoints(fArr2, fArr);
        ArrayList<PointF> arrayList4 = this.dstPolygon;
        if (arrayList == null) {
            arrayList2 = arrayList4;
        } else {
            arrayList2 = arrayList;
        }
        CanvasUtils.arrayToPoints(arrayList2, fArr2);
        if (arrayList != null) {
            return arrayList;
        }
        return arrayList4;
    }

    /**
     * The box is padded on the sides only: the left edge moves out by one intrinsic width and the
     * right edge by two, with no vertical padding. For a DrawableSticker 100 wide, x runs from
     * -100 to 300.
     */
    public final ArrayList<PointF> mapPaddedBounds(ArrayList<PointF> arrayList) {
        ArrayList<PointF> arrayList2;
        ArrayList<PointF> arrayList3 = this.srcPolygon;
        arrayList3.clear();
        arrayList3.add(new PointF(0.0f - Math.abs(getIntrinsicWidth()), 0.0f));
        arrayList3.add(new PointF(((float) getWidth()) + (Math.abs(getIntrinsicWidth()) * 2), 0.0f));
        arrayList3.add(new PointF(((float) getWidth()) + (Math.abs(getIntrinsicWidth()) * 2), (float) getHeight()));
        arrayList3.add(new PointF(0.0f - Math.abs(getIntrinsicWidth()), (float) getHeight()));
        float[] fArr = this.srcPoints;
        CanvasUtils.pointsToArray(arrayList3, fArr);
        Matrix matrix2 = this.matrix;
        float[] fArr2 = this.dstPoints;
        matrix2.mapPoints(fArr2, fArr);
        ArrayList<PointF> arrayList4 = this.dstPolygon;
        if (arrayList == null) {
            arrayList2 = arrayList4;
        } else {
            arrayList2 = arrayList;
        }
        CanvasUtils.arrayToPoints(arrayList2, fArr2);
        if (arrayList != null) {
            return arrayList;
        }
        return arrayList4;
    }

    public Sticker() {
        new Matrix();
        new RectF();
        new RectF();
        new PointF();
        new PointF();
        this.dstPolygon = new ArrayList<>();
        this.mappedPoints = new float[2];
        this.dstPoints = new float[8];
        this.pivot = new PointF();
    }
}
