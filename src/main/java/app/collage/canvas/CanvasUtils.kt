/*
 * Gathers stateless functions that the collage code calls statically from Java and Kotlin, which
 * is why each one carries @JvmStatic or @JvmField. The polygon helpers work on PointF values in
 * screen coordinates and share the shoelace sum, so centerOf relies on polygonArea's signed
 * result. The coroutine wrappers pass straight through to kotlinx.coroutines, and the Android
 * helpers act directly on the Context, Activity or view they are given.
 */
package app.collage.canvas

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.math.atan2
import kotlin.math.sqrt

// shared helpers for the canvases, screens and view models: geometry, units, bitmaps, messages,
// navigation and coroutines
object CanvasUtils {

    /** Centroid of the polygon; the mean of the points when its area is 0. */
    @JvmStatic
    fun centerOf(points: Array<PointF>): PointF {
        // Computed before the empty check; for an empty array polygonArea's loop does nothing and
        // returns 0, so the early return below is still reached.
        val area = polygonArea(points)
        if (points.isEmpty()) return PointF()
        // Collinear or repeated points give area 0, and the centroid formula would then divide by
        // zero, so the plain average is used instead; for example, (0,0), (2,0), (4,0) gives
        // (2,0).
        if (area == 0f) {
            var x = 0f
            var y = 0f
            for (p in points) {
                x += p.x
                y += p.y
            }
            return PointF(x / points.size, y / points.size)
        }
        var cx = 0f
        var cy = 0f
        // Each edge p to q adds its cross product weighted by the edge's coordinate sums; the
        // modulo closes the polygon by pairing the last point with points[0].
        for (i in points.indices) {
            val p = points[i]
            val q = points[(i + 1) % points.size]
            val cross = p.x * q.y - q.x * p.y
            cx += (p.x + q.x) * cross
            cy += (p.y + q.y) * cross
        }
        // Area keeps its sign, so reversing the point order flips both sums and the area and
        // leaves the result unchanged. For the square (0,0), (2,0), (2,2), (0,2), both sums are 24
        // and the area is 4, giving 24 / 24 = (1,1).
        return PointF(cx / (6 * area), cy / (6 * area))
    }

    /** Signed area by the shoelace formula; clockwise points on screen give a positive value. */
    @JvmStatic
    fun polygonArea(points: Array<PointF>): Float {
        // An empty array returns 0, and a single point paired with itself also gives 0.
        var sum = 0f
        for (i in points.indices) {
            val p = points[i]
            val q = points[(i + 1) % points.size]
            sum += p.x * q.y - q.x * p.y
        }
        return sum / 2
    }

    /** 0 when p, q and r are collinear, 1 when they turn clockwise, 2 counterclockwise. */
    @JvmStatic
    fun orientation(p: PointF, q: PointF, r: PointF): Int {
        // For p (0,0), q (1,0), r (1,1) the value is 0 * 0 - 1 * 1 = -1, so the result is 2.
        val value = (q.y - p.y) * (r.x - q.x) - (q.x - p.x) * (r.y - q.y)
        // The comparison is with exact 0, so nearly collinear points that carry rounding error
        // count as turning.
        if (value == 0f) return 0
        return if (value > 0) 1 else 2
    }

    /** For collinear p, q and r: whether q lies on the segment pr. */
    @JvmStatic
    fun onSegment(p: PointF, q: PointF, r: PointF): Boolean {
        // Tests only the bounding box of p and r, which equals the segment only when the three
        // points are collinear.
        return q.x <= maxOf(p.x, r.x) && q.x >= minOf(p.x, r.x) &&
                q.y <= maxOf(p.y, r.y) && q.y >= minOf(p.y, r.y)
    }

    /** Writes the points as x, y pairs into dst. */
    @JvmStatic
    fun pointsToArray(points: List<PointF>, dst: FloatArray) {
        // dst must hold at least 2 * points.size floats, or the writes throw
        // ArrayIndexOutOfBoundsException; any further entries are left as they were.
        for (i in points.indices) {
            dst[2 * i] = points[i].x
            dst[2 * i + 1] = points[i].y
        }
    }

    /** Replaces the content of points with the x, y pairs of src. */
    @JvmStatic
    fun arrayToPoints(points: MutableList<PointF>, src: FloatArray) {
        points.clear()
        var i = 0
        // An odd-length src leaves its last float unused; five floats give two points.
        while (i + 1 < src.size) {
            points.add(PointF(src[i], src[i + 1]))
            i += 2
        }
    }

    /** Distance between the first two pointers, divided by scale; 0 with fewer pointers. */
    @JvmStatic
    fun pinchDistance(event: MotionEvent, scale: Float): Float {
        if (event.pointerCount < 2) return 0f
        // Dividing by scale converts screen distances into the caller's unscaled units; with scale
        // 2, pointers 100 px apart give 50.
        val dx = (event.getX(0) - event.getX(1)) / scale
        val dy = (event.getY(0) - event.getY(1)) / scale
        return sqrt(dx * dx + dy * dy)
    }

    /** Degrees of the vector from the second pointer to the first; 0 with fewer pointers. */
    @JvmStatic
    fun pinchAngle(event: MotionEvent, scale: Float): Float {
        if (event.pointerCount < 2) return 0f
        val dx = (event.getX(0) - event.getX(1)) / scale
        val dy = (event.getY(0) - event.getY(1)) / scale
        // atan2 takes y first. Pointer 0 straight right of pointer 1 gives 0 degrees, and straight
        // below it (screen y grows downward) gives 90; the range is -180 to 180.
        return Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat()
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float {
        // Multiplies by the display density; at density 2, 8 dp gives 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float {
        // Also applies the user's font scale, so the result can differ from dpToPx for the same
        // number.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    }

    /**
     * A BitmapDrawable gives its own bitmap. Other drawables are drawn at their intrinsic size,
     * at least 1 x 1, so a drawable without size gives a 1 x 1 bitmap.
     */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            // The drawable's own bitmap is returned as it is, so drawing on the result changes
            // what the drawable shows.
            return drawable.bitmap
        }
        // Intrinsic size is -1 for drawables without one, such as a ColorDrawable, hence the floor
        // of 1.
        val width = maxOf(drawable.intrinsicWidth, 1)
        val height = maxOf(drawable.intrinsicHeight, 1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds are set on the caller's drawable and stay changed after this returns.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun openActivity(context: Context, activityClass: Class<*>) {
        context.startActivity(Intent(context, activityClass))
    }

    /** Opens the editor with the chosen layout position and the collage size. */
    @JvmStatic
    fun updateLayout(activity: Activity, position: Int, size: Int) {
        // Named by class name, so this file does not depend on the editor screen.
        val intent = Intent().setClassName(activity, "com.velnonor.jallario.screen.editor.EditorActivity")
        intent.putExtra("position", position)
        intent.putExtra("size", size)
        activity.startActivity(intent)
    }

    /** scope.launch(context) { block() }; start and mask are the default-argument values. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job {
        // start and mask are ignored, so the coroutine always starts with the default start mode.
        return scope.launch(context, block = block)
    }

    /** What a job's makeCompleting returns while the job still waits to complete. */
    @JvmField
    val COMPLETING_MARKER = Any()

    /** Resumes a started (intercepted) coroutine with value; onCancellation is not used. */
    @JvmStatic
    fun startCancellable(continuation: Continuation<Any?>, value: Any?, onCancellation: ((Throwable) -> Unit)?) {
        continuation.resumeWith(Result.success(value))
    }

    /** Hands a coroutine's uncaught exception to the context's handler. */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        kotlinx.coroutines.handleCoroutineException(context, exception)
    }

    /** Lets the caller's loading state show before the work that follows. */
    @JvmStatic
    suspend fun suspendBriefly() {
        // Suspends for 100 ms without blocking the thread; a cancellation during the wait throws
        // CancellationException.
        delay(100)
    }

    @JvmStatic
    fun <T> buildFlow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> {
        // The result is cold: block runs anew for each collector, on that collector's coroutine,
        // and nothing runs before collect is called.
        return flow(block)
    }

    /** Runs the flow once in scope and replays its latest value to every collector. */
    @JvmStatic
    fun <T> shareInScope(flow: Flow<T>, scope: CoroutineScope): SharedFlow<T> {
        // The upstream starts with the first subscriber and is not stopped when subscribers leave;
        // it ends only when scope is cancelled.
        return flow.shareIn(scope, SharingStarted.Lazily, 1)
    }

    @JvmStatic
    fun setTextColorRes(colorRes: Int, context: Context, view: TextView) {
        // colorRes is a colour resource id, not a colour value, and ContextCompat resolves it
        // against the context's theme where the platform supports that.
        view.setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
