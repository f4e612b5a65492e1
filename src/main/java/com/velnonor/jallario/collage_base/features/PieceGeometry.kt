/*
 * Stateless PointF math for distances, points along a segment, and point-in-polygon tests with the
 * vertices given in order.
 */
package com.velnonor.jallario.collage_base.features

import android.graphics.PointF
import kotlin.math.sqrt

/**
 * Plane geometry of the collage pieces: corner distances, the points where a rounded corner
 * starts, and hit tests against a piece's polygon.
 */
object PieceGeometry {

    @JvmStatic
    fun distance(a: PointF, b: PointF): Float {
        val dx = b.x - a.x
        val dy = b.y - a.y
        return sqrt(dx * dx + dy * dy)
    }

    /**
     * The point at the given distance from `from` along the segment towards `to`. From (0, 0)
     * towards (10, 0) at 3 gives (3, 0).
     */
    @JvmStatic
    fun pointToward(from: PointF, to: PointF, length: Float): PointF {
        // This is the fraction of the segment to cover. Above 1 the result passes beyond to: from
        // (0, 0) toward (10, 0) at 15 gives (15, 0).
        val ratio = length / distance(from, to)
        return PointF(from.x + (to.x - from.x) * ratio, from.y + (to.y - from.y) * ratio)
    }

    /**
     * Even-odd ray test: counts the polygon edges crossed by a ray going right from the point.
     */
    @JvmStatic
    fun contains(polygon: List<PointF>, point: PointF): Boolean {
        var inside = false
        // Starting j at the last vertex makes the first edge tested the closing one.
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            // An edge counts only if its ends lie on opposite sides of the point's y, which
            // excludes horizontal edges and so a zero divisor. The x test asks whether the
            // crossing lies to the right.
            if ((a.y > point.y) != (b.y > point.y) &&
                point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x
            ) {
                inside = !inside
            }
            j = i
        }
        return inside
    }
}
