/*
 * Keeps an ordered list of stickers on a square canvas and draws them scaled by `scale`, with a
 * dashed border and four handle icons around the selected one. It turns touches into drag, pinch
 * zoom and rotate, icon actions and selection. `addSticker` and `addDoodleSticker` append and
 * centre a sticker, and `setAttribute` sends typed values to the selected sticker or to the canvas
 * background. `onTouchEvent` picks a `touchMode` on ACTION_DOWN, rebuilds the selected sticker's
 * matrix from a saved copy on each ACTION_MOVE, and on ACTION_UP moves that sticker to the top and
 * records undo entries in `history`. Icon hit tests read the `touchPoint` values that the last
 * `onDraw` wrote, so icons can be hit only after a frame has drawn them.
 */
package com.velnonor.libraries.sticker.features

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout

import app.sticker.DrawableSticker
import app.sticker.DrawingView
import app.sticker.IconSticker
import app.sticker.Sticker
import app.sticker.TextSticker

import app.collage.touch.CollageActionHandler
import app.collage.touch.MediaEventHandler
import app.collage.util.AppUtils
import app.ui.UndoHistory

import app.history.EditAction
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import app.collage.canvas.CanvasUtils

import com.photo_lab.collage_maker.R

import java.lang.Math.toDegrees
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * The attribute set is required, because `init` reads the grid size from it; touch coordinates are
 * divided by `scale` throughout so that they match the unscaled units the sticker matrices use.
 */
class CanvasView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : RelativeLayout(context, attrs, 0) {
    /**
     * Child drawing surface created hidden (GONE) in `init`; `getDrawViewBitmap` renders it,
     * clears its undo and redo stacks and hides it again.
     */
    @JvmField val drawView: DrawingView
    /**
     * Selected sticker, or null when nothing is selected. It is the target of `setAttribute`, gets
     * the border and icons in `onDraw`, and is what touches move; the add methods select the new
     * sticker and ACTION_DOWN reselects by hit test.
     */
    @JvmField var currentSticker: Sticker? = null
    /**
     * Icon hit on the latest ACTION_DOWN, or null; it receives `onActionUp` only if `touchMode` is
     * still MODE_ICON when the finger lifts.
     */
    private var currentIcon: IconSticker? = null
    /**
     * Reset on each selection-border pass in `onDraw` to the selected sticker's unscaled size,
     * anchored at (0,0).
     */
    val dstRect = RectF()
    /**
     * Holds one of the MODE_* constants; ACTION_DOWN sets it and ACTION_UP returns it to
     * MODE_NONE.
     */
    var touchMode = MODE_NONE
    /**
     * Slop in device pixels; the tap check divides it by `scale` so that it can be compared with
     * unscaled distances.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).getScaledTouchSlop()
    @JvmField var stickerOperationListener: StickerOperationListener? = null
    val history: UndoHistory
    var path = ""

    /**
     * Display width in pixels, read once; `onMeasure` and `getDrawViewBitmap` use it for both
     * sides, so the canvas is square.
     */
    private val screenWidth: Int
    /**
     * Effect layer drawn above the view background and under every sticker. It is not in
     * `stickers`, so it is never hit-tested, reordered or recorded in history.
     */
    private var canvasBackground: DrawableSticker? = null
    /**
     * Dashed stroke, 10 px on and 10 px off; `onDraw` sets the colour to opaque white at the start
     * of every frame, which also replaces the alpha set here.
     */
    var borderPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = Color.CYAN
        alpha = 128
        style = Paint.Style.STROKE
        strokeWidth = 2f
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    }
    var gridPaint: Paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = Color.GRAY
    }
    /**
     * Outlines every DrawableSticker each frame at 5 dp; `lineColor`, `lineThickness` and the
     * BORDER_COLOR attribute change it.
     */
    private val linePaint: Paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        strokeWidth = CanvasUtils.dpToPx(context, 5f)
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * List order is draw order, so later entries are drawn on top, and the hit test walks the list
     * in reverse. History entries key on indices into this list, so any reorder shifts what an
     * index refers to.
     */
    @JvmField val stickers = ArrayList<Sticker>()
    private val icons = ArrayList<IconSticker>()
    /**
     * Last placement offset worked out by the add methods, in unscaled canvas units.
     */
    var positionX = 0f
    var positionY = 0f
    /**
     * While true and a sticker is selected, a one-finger move in MODE_NONE, MODE_ICON or
     * MODE_CLICK scales and rotates that sticker about `mid`; ACTION_UP clears it after an icon
     * touch.
     */
    @JvmField var zoomEnabled = false
    /**
     * While true, one-finger moves set the horizontal `padding` of a selected TextSticker; a pinch
     * clears it.
     */
    @JvmField var textResizing = false
    /**
     * Angle in degrees that `configIconMatrix` applies to every icon; random placement and the
     * rotate gestures set it so that the icons turn with the sticker.
     */
    private var iconRotation = 0f
    /**
     * Gesture pivot: the selected sticker's mapped centre after ACTION_DOWN, or the raw midpoint
     * of the first two pointers after ACTION_POINTER_DOWN.
     */
    var mid = PointF()
    /**
     * Selected sticker's matrix values taken at ACTION_DOWN; ACTION_UP records them as the old
     * value of the transform entry.
     */
    var oldMVal = FloatArray(9)
    /**
     * Baseline for the gesture ratio: scale factor = current distance / initialDistance, so 100
     * then 150 gives 1.5.
     */
    private var initialDistance = 0f
    private var initialAngle = 0f
    /**
     * First-finger position at ACTION_DOWN, already divided by `scale`.
     */
    private var downPoint = PointF()
    /**
     * True only while the `bitmap` getter draws, so that the exported image leaves out the
     * selection border and icons.
     */
    private var drawingForBitmap = false
    /**
     * This value and `touchAngle` are only written and logged in this class.
     */
    private var iconDistance = 0f
    private var touchAngle = 0f
    /**
     * Scratch matrix; each move starts it again from `savedMatrix`, so every gesture step is
     * measured from the gesture start and is not added to the previous step.
     */
    private val workMatrix = Matrix()
    /**
     * Copy of the selected sticker's matrix taken at ACTION_DOWN.
     */
    private val savedMatrix = Matrix()
    /**
     * Callers pass a percentage: 150 is stored as 1.5. The initial 1f does not go through the
     * setter, so the view starts at 1.0. Layout is requested because `onMeasure` sizes the view
     * from this value.
     */
    var scale = 1f
        set(value) {
            field = value / 100f
            invalidate()
            requestLayout()
        }
    /**
     * Starts at 20 but `init` overwrites it from the styled attribute.
     */
    var gridSize = 20f
        set(value) {
            field = value
            invalidate()
        }


    /**
     * Reads and writes `linePaint` directly, so a change applies to every sticker outline on the
     * next frame.
     */
    var lineColor: Int
        get() = linePaint.color
        set(value) {
            linePaint.color = value
            invalidate()
        }

    var lineThickness: Float
        get() = linePaint.strokeWidth
        set(value) {
            linePaint.strokeWidth = value
            invalidate()
        }

    /**
     * Centres the sticker in unscaled view space without jitter, rotation or a history entry.
     * Example: a width of 1080 at scale 1.5 is 720 units, so a 200-wide doodle gets x = 360 - 100
     * = 260.
     */
    fun addDoodleSticker(doodleSticker: DrawableSticker) {
        Log.d("doodleDraw", "addDoodleSticker: doodle added")
        stickers.add(doodleSticker)
        val width = doodleSticker.width
        val height = doodleSticker.height
        positionX = getWidth() / scale / 2f - width / 2f
        positionY = getHeight() / scale / 2f - height / 2f
        doodleSticker.matrix.postTranslate(positionX, positionY)
        currentSticker = doodleSticker
        invalidate()
    }

    /**
     * Euclidean distance, computed in double and narrowed back to Float.
     */
    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = (x1 - x2).toDouble()
        val dy = (y1 - y2).toDouble()
        return sqrt(dx * dx + dy * dy).toFloat()
    }

    /**
     * Appends the sticker, places it, selects it and records a DELETE entry for its index with
     * [true] → [false]. Text is centred from its measured size; any other sticker is centred,
     * jittered by up to ±50 units and turned by -40..40 degrees.
     */
    fun addSticker(sticker: DrawableSticker) {
        Log.d("doodleDraw", "addSticker: doodle added")
        stickers.add(sticker)
        val anySticker: Any = sticker
        if (anySticker is TextSticker) {
            val size = anySticker.measureSize()
            val width = size.first.toFloat()
            val height = size.second.toFloat()
            positionX = getWidth() / scale / 2f - width / 2f
            positionY = getHeight() / scale / 2f - height / 2f
            anySticker.backgroundStyle = 1
            anySticker.backgroundPaint.color = Color.TRANSPARENT
        } else {
            val width = sticker.width.toFloat()
            val height = sticker.height.toFloat()
            positionX = getWidth() / scale / 2f - width / 2f
            positionY = getHeight() / scale / 2f - height / 2f
            // Example: a centred x of 260 becomes a random whole number from 210 to 310.
            positionX = randomInRange(positionX.toInt() - 50, positionX.toInt() + 50).toFloat()
            positionY = randomInRange(positionY.toInt() - 50, positionY.toInt() + 50).toFloat()
            iconRotation = randomInRange(-40, 40).toFloat()
            // The rotation is applied before the translation, so it turns about the sticker's
            // local (0,0) corner and the placement offset stays as computed.
            sticker.matrix.postRotate(iconRotation)
        }
        sticker.matrix.postTranslate(positionX, positionY)
        // The sticker was just appended, so its index is size - 1.
        history.recordAction(
            stickers.size - 1,
            EditAction.DELETE,
            arrayListOf(true),
            arrayListOf(false)
        )
        currentSticker = sticker
        invalidate()
    }

    /**
     * Casts `attribute` according to the `type` key, and a value of the wrong class throws
     * ClassCastException. A TextSticker matches the first branch and never reaches the
     * DrawableSticker keys. The canvas keys below apply whether or not a sticker is selected, and
     * unknown keys change nothing but still redraw.
     */
    fun setAttribute(attribute: Any, type: String) {
        currentSticker?.let { sticker ->
            when (sticker) {
                is TextSticker -> {
                    when (type) {
                        "TEXT_SHADOW_OPACITY" -> {
                            // `setShadowLayer` takes radius, dx, dy and colour; here those come
                            // from `lineAdjust`, `textScale`, `lineOffset` and `textColor`. Each
                            // shadow key stores its own field and rebuilds the layer from the
                            // other three, so the settings combine.
                            sticker.lineAdjust = attribute as Float
                            sticker.textPaint.setShadowLayer(
                                attribute, sticker.textScale, sticker.lineOffset, sticker.textColor
                            )
                        }
                        "TEXT_ALIGNMENT" -> {
                            // Snapshot taken as [bold, alignment] before the change, paired with
                            // the new pair for undo.
                            val oldTextAlignment = arrayListOf(sticker.bold, sticker.alignment)
                            sticker.bold = true
                            sticker.alignment = attribute as Layout.Alignment
                            val newTextAlignment = arrayListOf(true, sticker.alignment)
                            history.recordAction(
                                stickers.indexOf(currentSticker),
                                EditAction.TEXT_UNDERLINE,
                                arrayListOf(oldTextAlignment),
                                arrayListOf(newTextAlignment)
                            )
                        }
                        "TEXT_SHADOW_HORIZONTAL" -> {
                            sticker.textScale = attribute as Float
                            sticker.textPaint.setShadowLayer(
                                sticker.lineAdjust, attribute, sticker.lineOffset, sticker.textColor
                            )
                        }
                        "TEXT_OPACITY" -> {
                            // The same 0–255 alpha is applied to both the text and shadow paints
                            // so that they fade together.
                            sticker.textPaint.alpha = attribute as Int
                            sticker.shadowPaint.alpha = attribute
                        }
                        "TEXT_TYPEFACE" -> {
                            sticker.textPaint.typeface = attribute as Typeface
                            sticker.shadowPaint.typeface = attribute
                        }
                        "TEXT_COLOR" -> {
                            // TextPaint's copy constructor snapshots both paints, so later edits
                            // to the live paints do not change the undo entry.
                            val oldTextPaint = TextPaint(sticker.textPaint)
                            val oldShadowPaint = TextPaint(sticker.shadowPaint)
                            val textColor = attribute as Int
                            sticker.shadowEnabled = 1
                            sticker.shadowPaint.color = textColor
                            sticker.shadowPaint.style = Paint.Style.FILL
                            val newTextPaint = TextPaint(sticker.textPaint)
                            val newShadowPaint = TextPaint(sticker.shadowPaint)
                            history.recordAction(
                                stickers.indexOf(currentSticker),
                                EditAction.TEXT_INNER_PAINT,
                                arrayListOf(oldTextPaint, oldShadowPaint),
                                arrayListOf(newTextPaint, newShadowPaint)
                            )
                        }
                        "TEXT_STYLE" -> {
                            sticker.textPaint.style = attribute as Paint.Style
                            sticker.shadowPaint.style = attribute
                        }
                        "TEXT_SHADOW_VERTICAL" -> {
                            sticker.lineOffset = attribute as Float
                            sticker.textPaint.setShadowLayer(
                                sticker.lineAdjust, sticker.textScale, attribute, sticker.textColor
                            )
                        }
                        "TEXT_SHADOW_COLOR" -> {
                            sticker.textColor = attribute as Int
                            sticker.textPaint.setShadowLayer(
                                sticker.lineAdjust,
                                sticker.textScale,
                                sticker.lineOffset,
                                attribute
                            )
                        }
                        "TEXT_SIZE" -> {
                            sticker.bold = false
                            // The size arrives in sp and is converted to pixels for both paints.
                            val size = CanvasUtils.spToPx(sticker.context, attribute as Float)
                            sticker.textPaint.textSize = size
                            sticker.shadowPaint.textSize = size
                        }
                        "TEXT_STROKE_COLOR" -> {
                            val strokeColor = attribute as Int
                            sticker.shadowEnabled = 1
                            sticker.textPaint.color = strokeColor
                        }
                        "TEXT_STROKE_SIZE" -> {
                            val strokeWidth = attribute as Float
                            sticker.shadowEnabled = 1
                            sticker.textPaint.strokeWidth = strokeWidth
                            // Width 0 gives a filled glyph (FILL_AND_STROKE); any other width
                            // draws only the outline (STROKE).
                            sticker.textPaint.style = if (strokeWidth == 0f) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
                        }
                        "TEXT_LINE_SPACING" -> {
                            // Example: 20 gives a multiplier of 20/20 + 1 = 2.0, and 0 gives 1.0;
                            // the extra spacing gets the same number.
                            sticker.lineSpacingMultiplier = (attribute as Float) / 20 + 1f
                            sticker.lineSpacingExtra = sticker.lineSpacingMultiplier
                        }
                        "TEXT_BACKGROUND" -> {
                            // Scaled to the canvas's unscaled size without filtering, so that it
                            // matches the area stickers draw into.
                            val bitmap = Bitmap.createScaledBitmap(
                                attribute as Bitmap,
                                (getWidth() / scale).toInt(),
                                (getHeight() / scale).toInt(),
                                false
                            )
                            sticker.backgroundBitmap = bitmap
                        }

                    }
                }
                is DrawableSticker -> {
                    when (type) {
                        "STICKER_OPACITY" -> {
                            // The alpha goes on both the colour paint and the sticker itself.
                            val alpha = attribute as Int
                            val stickerCanvas = sticker
                            stickerCanvas.colorPaint.alpha = alpha
                            stickerCanvas.alpha = alpha
                        }
                        "STICKER_HUE" -> sticker.setSaturation((attribute as Int).toFloat())
                        "STICKER_BORDER" -> {
                            val borderRadius = (attribute as Int).toFloat()
                            sticker.bitmapPaint.strokeWidth = borderRadius
                            sticker.bitmapPaint.color = Color.WHITE
                        }
                        "STICKER_PATH" -> {
                            Log.d("StickerPath", "setAttribute: called")

                            attribute as String
                        }
                    }
                }
            }
        }
        // Canvas-wide keys, checked after the sticker branch.
        when (type) {
            "CANVAS_BACKGROUND_EFFECT" -> {
                // Each call replaces the previous effect layer with a new one scaled to the
                // unscaled canvas size, starting at half alpha (128).
                canvasBackground = DrawableSticker(
                    BitmapDrawable(
                        resources,
                        Bitmap.createScaledBitmap(
                            attribute as Bitmap,
                            (getWidth() / scale).toInt(),
                            (getHeight() / scale).toInt(),
                            false
                        )
                    )
                )
                canvasBackground?.colorPaint?.alpha = 128
                canvasBackground?.alpha = 128
            }
            "CANVAS_EFFECT_OPACITY" -> {
                // Does nothing until CANVAS_BACKGROUND_EFFECT has created the layer.
                canvasBackground?.let {
                    val alpha = attribute as Int
                    it.colorPaint.alpha = alpha
                    it.alpha = alpha
                }
            }
            "CANVAS_BACKGROUND_SOLID_COLOR" -> setBackgroundColor(attribute as Int)
            "BORDER_COLOR" -> {
                Log.d("Bordercolor", "setAttribute: clicked ")
                linePaint.color = attribute as Int
            }
        }
        invalidate()
    }

    /**
     * Runs after the property initialisers: it reads the grid size from the theme (falling back to
     * the dimension resource), creates `history`, builds the icons and then adds the hidden
     * drawing child.
     */
    init {
        val defaultSize =
            resources.getDimension(R.dimen.default_grid_size)
        // Screen width drives the square size in `onMeasure`.
        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        setBackgroundColor(Color.WHITE)

        gridSize = getContext().getTheme().obtainStyledAttributes(
            attrs, AppUtils.gridSizeAttrs, 0, 0
        ).use { it.getDimension(0, defaultSize) }

        history = UndoHistory(this)
        // Icons start at the view's own rotation.
        iconRotation = getRotation()
        PointF()
        PointF()
        PointF()
        // Icons are built here, so `onDraw` always has all four to place.
        configDefaultIcons()
        // The drawing child fills the width, is centred in the parent and stays GONE until it is
        // shown from outside this view.
        drawView = DrawingView(getContext())
            .apply {
                visibility = GONE
                id = 2
            }

        addView(drawView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            .apply {
                addRule(CENTER_IN_PARENT, TRUE)
                addRule(ALIGN_TOP, 1)
                addRule(ALIGN_BOTTOM, 1)
            })
    }

    /**
     * Replaces the whole View background, including any solid colour set earlier.
     */
    fun setBackgroundImage(bitmap: Bitmap) {
        setBackground(BitmapDrawable(resources, bitmap))
    }

    /**
     * List order is edit, delete, expand, line, and it matters because the ACTION_DOWN hit test
     * takes the first icon in range. Gravity chooses the corner each icon is drawn at. After the
     * second set of assignments the handlers are MediaEventHandler(0), CollageActionHandler(0),
     * MediaEventHandler(1) and CollageActionHandler(1).
     */
    private fun configDefaultIcons() {
        Log.d("removesticker", "configDefaultIcons: called")

        // !! throws NullPointerException if ContextCompat.getDrawable returns null.
        val deleteIcon = IconSticker(
            ContextCompat.getDrawable(
                getContext(), R.drawable.ic_cancel
            )!!
            , IconSticker.LEFT_TOP
        )
        val expand = IconSticker(
            ContextCompat.getDrawable(
                getContext(), R.drawable.ic_expand
            )!!
            , IconSticker.RIGHT_BOTTOM
        )
        deleteIcon.nextAction = CollageActionHandler(0)
        expand.nextAction = MediaEventHandler(1)
        val editIcon = IconSticker(
            ContextCompat.getDrawable(
                getContext(), R.drawable.ic_edit_icon
            )!!
            , IconSticker.RIGHT_TOP
        )
        val lineIcon = IconSticker(
            ContextCompat.getDrawable(
                getContext(), R.drawable.ic_line_icon
            )!!
            , IconSticker.LEFT_CENTER
        )
        icons.add(editIcon)
        icons.add(deleteIcon)
        icons.add(expand)
        icons.add(lineIcon)
        editIcon.nextAction = MediaEventHandler(0)
        deleteIcon.nextAction = CollageActionHandler(0)
        expand.nextAction = MediaEventHandler(1)
        lineIcon.nextAction = CollageActionHandler(1)
    }

    /**
     * Draws in unscaled units under a canvas scaled by `scale` about the origin: view background,
     * effect layer, each sticker with an outline for DrawableStickers, then the selection border
     * and icons. `restoreToCount` in `finally` undoes the scale and the extra save, even if a draw
     * throws.
     */
    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        zoomAndRotateAbout(scale, scale, 0f, 0f, canvas)

        try {
            super.onDraw(canvas)
            canvasBackground?.draw(canvas)
            // Reset every frame because the shadow lines below also write this colour.
            borderPaint.color = Color.WHITE
            for (sticker in stickers) {
                // Four mapped corners in order; the outline below is drawn even for a sticker
                // whose isVisible is false.
                val boundPoints = sticker.mapBounds(null)
                if (sticker.isVisible) {
                    sticker.draw(canvas)
                }

                // The edge index pairs are (0,1), (1,2), (2,3) and (3,0), and the modulo closes
                // the outline back to the first corner.
                var counter = 0
                while (counter < 4) {
                    val start = counter
                    val stop = (counter + 1) % 4

                    if (sticker is DrawableSticker) {
                        canvas.drawLine(
                            boundPoints[start].x,
                            boundPoints[start].y,
                            boundPoints[stop].x,
                            boundPoints[stop].y,
                            linePaint
                        )
                    }
                    counter++
                }
            }
            // Skipped during the `bitmap` export so that the image has no selection chrome.
            if (!drawingForBitmap) {

                currentSticker?.let { sticker ->
                    val boundPoints = sticker.mapBounds(null)
                    // Text uses its padded box so that the border and icons sit outside the
                    // glyphs.
                    val paddedBoundPoints = if (sticker is TextSticker) {
                        sticker.mapPaddedBounds(null)
                    } else {
                        boundPoints
                    }
                    var counter = 0
                    while (counter < 4) {
                        val start = counter
                        val stop = (counter + 1) % 4

                        // Draw the main border lines
                        canvas.drawLine(
                            paddedBoundPoints[start].x,
                            paddedBoundPoints[start].y,
                            paddedBoundPoints[stop].x,
                            paddedBoundPoints[stop].y,
                            borderPaint
                        )

                        // Draw shadow lines
                        val shadowOffset = 1f
                        // A second pass offset by 1 px right and down, in white.
                        val shadowColor = Color.WHITE
                        borderPaint.color = shadowColor
                        canvas.drawLine(
                            paddedBoundPoints[start].x + shadowOffset,
                            paddedBoundPoints[start].y + shadowOffset,
                            paddedBoundPoints[stop].x + shadowOffset,
                            paddedBoundPoints[stop].y + shadowOffset,
                            borderPaint
                        )

                        dstRect.set(0f, 0f, sticker.width.toFloat(), sticker.height.toFloat())
                        sticker.computeRotation()
                        // Placement by gravity: LEFT_TOP uses corner 0, RIGHT_TOP corner 1,
                        // RIGHT_BOTTOM corner 2, and LEFT_CENTER the midpoint of corners 0 and 3,
                        // e.g. (0,0) and (0,100) give (0,50). This also sets each icon's
                        // `touchPoint` for the next ACTION_DOWN.
                        icons.forEach { icon ->
                            when (icon.gravity) {
                                IconSticker.LEFT_TOP -> configIconMatrix(
                                    icon,
                                    paddedBoundPoints[0],
                                    iconRotation
                                )
                                IconSticker.LEFT_CENTER -> {
                                    val leftCenterPoint =
                                        PointF(
                                            (paddedBoundPoints[0].x + paddedBoundPoints[3].x) / 2,
                                            (paddedBoundPoints[0].y + paddedBoundPoints[3].y) / 2
                                        )
                                    configIconMatrix(icon, leftCenterPoint, iconRotation)
                                }
                                IconSticker.RIGHT_TOP -> configIconMatrix(
                                    icon,
                                    paddedBoundPoints[1],
                                    iconRotation
                                    )
                                IconSticker.RIGHT_BOTTOM -> configIconMatrix(
                                    icon,
                                    paddedBoundPoints[2],
                                    iconRotation
                                    )
                            }

                            icon.draw(canvas)


                        }

                        counter++
                    }
                }



            }
            // This extra save is undone by `restoreToCount` in `finally`.
            canvas.save()
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Renders the whole view, children included, at its current laid-out size;
     * `Bitmap.createBitmap` throws if either side is 0, for example before layout.
     */
    val bitmap: Bitmap get() {
        val bmp =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        drawingForBitmap = true
        draw(canvas)
        drawingForBitmap = false

        return bmp
    }

    /**
     * Makes every sticker visible, then renders the drawing child into a transparent square whose
     * side is screenWidth × scale (1080 at 1.0 gives 1080×1080). It then clears the child's undo
     * and redo stacks and hides it.
     */
    fun getDrawViewBitmap(): Bitmap? {
        stickers.forEach {
            it.isVisible = true
        }
        val view = drawView
        var results: Bitmap? = null
        if (view != null) {
            results = Bitmap.createBitmap(
                (screenWidth * scale).toInt(),
                (screenWidth * scale).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(results)
            canvas.drawColor(Color.TRANSPARENT)

            // Lays the child out again at its current bounds just before drawing it.
            view.layout(view.left, view.top, view.right, view.bottom)
            view.draw(canvas)
        }
        view?.undoStack?.clear()
        view?.redoStack?.clear()
        view?.invalidate()
        view?.visibility = GONE

        return results
    }

    fun getDrawView(): DrawingView {
        return drawView
    }

    /**
     * Adds the bitmap to the canvas as a photo sticker, placed like any other added sticker.
     */
    fun getImageReview(bitmap: Bitmap) {
        addSticker(DrawableSticker(BitmapDrawable(resources, bitmap)))
    }

    /**
     * Same effect as `setAttribute`.
     */
    fun setStickerTag(attribute: Any, type: String) {
        setAttribute(attribute, type)
    }

    /**
     * Returns the live list, not a copy, so a caller's changes affect drawing and shift the
     * indices held in history.
     */
    fun getStickerArrayList(): ArrayList<Sticker> {
        return stickers
    }

    /**
     * Ignores the measure specs and always reports a square of screenWidth × scale, e.g. 1080 at
     * 1.5 gives 1620×1620.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension((screenWidth * scale).toInt(), (screenWidth * scale).toInt());

    }

    /**
     * Only scales, about the given pivot; the name's rotation is not applied.
     */
    private fun zoomAndRotateAbout(
        scaleX: Float,
        scaleY: Float,
        pivotX: Float,
        pivotY: Float,
        canvas: Canvas
    ) {
        canvas.scale(scaleX, scaleY, pivotX, pivotY)
    }

    fun getStickers(): ArrayList<Sticker> {
        return stickers
    }

    /**
     * Returns true for every event, so this view consumes the whole gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action and MotionEvent.ACTION_MASK) {

            // Defaults to dragging; an icon hit below switches the mode to MODE_ICON.
            MotionEvent.ACTION_DOWN -> {

                touchMode = MODE_DRAG
                downPoint = PointF(event.x / scale, event.y / scale)
                val sticker = currentSticker
                // Indexed assignment on a PointF compiles to `set(x, y)`, so this line sets `mid`
                // to (0,0).
                if (sticker == null) {
                    mid[0.0f] = 0.0f
                } else {
                    val topLeft = sticker.topLeft
                    // Sets `topLeft` to the sticker's local centre (w/2, h/2). Mapped through its
                    // matrix, a 200×100 sticker moved by (260,300) gives `mid` = (360,350).
                    topLeft[sticker.width / 2f] = sticker.height / 2f
                    val point1 = sticker.tempPoint
                    AppUtils.pointToFloatArray(topLeft, point1)
                    val matrix = sticker.matrix
                    val point2 = sticker.tempPoint2
                    matrix.mapPoints(point2, point1)
                    val center = sticker.tempCenter
                    center[point2[0]] = point2[1]
                    mid.set(center)
                }

                // mid and downPoint are both in sticker coordinates already.
                initialDistance = distance(
                    mid.x, mid.y, downPoint.x, downPoint.y
                )
                val midX = mid.x
                val midY = mid.y
                val y = midY
                // Angle in degrees of the vector from the touch to the centre; later moves
                // subtract it to get the rotation.
                val y1 = toDegrees(
                    atan2(
                        (y - downPoint.y).toDouble(),
                        (midX - downPoint.x).toDouble()
                    )
                )
                initialAngle = y1.toFloat()

                var counter = 0f
                var y1a = 0f
                // An icon is hit when the touch lies within twice its radius of its touchPoint,
                // compared squared so no square root is needed; a radius of 24 gives a 48 px
                // reach. The first match in list order wins: edit, delete, expand, line.
                // touchPoint comes from the last onDraw, which shows icons only on a selected
                // sticker.
                currentIcon = icons.find {
                    counter = it.touchPoint.x - downPoint.x
                    y1a = it.touchPoint.y - downPoint.y

                    currentSticker != null && Math.pow(
                        (2 * (it.radius)).toDouble(), 2.0
                    ) >= (counter * counter + y1a * y1a).toDouble()
                }

                // An icon hit switches to icon mode and passes the down event to the icon's own
                // handler.
                currentIcon?.let {
                    touchMode = MODE_ICON
                    it.onActionDown(this, event)
                    iconDistance = distance(
                        mid.x / scale, mid.y / scale, downPoint.x / scale, downPoint.y / scale
                    )
                    val x1 = downPoint.x / scale
                    val y2 = downPoint.y / scale
                    val x2 = mid.x / scale
                    touchAngle = toDegrees(
                        atan2(
                            (y2 - mid.y / scale).toDouble(),
                            (x1 - x2).toDouble()
                        )
                    ).toFloat()
                    Log.d("currentIconCheck", "onTouchDown: $iconDistance $touchAngle")

                }

                // With no icon hit, the topmost visible sticker under the finger becomes selected;
                // a miss sets null and deselects. The redraw moves the border.
                if (currentIcon == null) {

                    currentSticker = findCurrentIconTouched()
                    invalidate()
                }


                // Snapshot the matrix each move starts from, and stop parents from intercepting
                // the rest of the gesture.
                if (currentSticker != null) {
                    savedMatrix.set(currentSticker?.matrix)
                    getParent().requestDisallowInterceptTouchEvent(true)

                }
                // With no selection `oldMVal` keeps the values from an earlier touch.
                val tempMValue = currentSticker?.matrix
                tempMValue?.getValues(oldMVal)
                return true
            }

            // Distance and angle come from the first two pointers via CanvasUtils. `mid` holds raw
            // pixels here, and the move step divides it by `scale`: pointers at (100,200) and
            // (300,400) give (200,300), which is pivot (100,150) at scale 2.
            MotionEvent.ACTION_POINTER_DOWN -> {
                Log.d("ActionMoves", "onTouchEvent: pointer down")
                initialDistance = CanvasUtils.pinchDistance(event, scale)
                initialAngle = CanvasUtils.pinchAngle(event, scale)
                if (event.pointerCount < 2) {
                    mid.set(0.0f, 0.0f)
                } else {
                    val xPoint = event.getX(0) + event.getX(1)
                    val yPoint = event.getY(0) + event.getY(1)
                    mid[xPoint / 2.0f] = yPoint / 2.0f
                }
                // Handle multi-touch
                if (currentSticker != null) {
                    // The pinch mode starts only when a sticker is selected; otherwise the earlier
                    // mode stays.
                    touchMode = MODE_ZOOM_AND_ROTATE
                }
            }

            MotionEvent.ACTION_MOVE -> {
                Log.d("ActionMoves", "onTouchEvent: move")
                when (touchMode) {
                    // Example: a spread from 100 to 150 px with a 20° turn scales the saved matrix
                    // by 1.5 and rotates it 20° about the unscaled midpoint.
                    MODE_ZOOM_AND_ROTATE -> {
                        textResizing = false
                        Log.d("ActionMoves", "onDragActionMode: zooming called")

                        currentSticker?.let {

                            val newDistance = CanvasUtils.pinchDistance(event, scale)
                            val newAngle = CanvasUtils.pinchAngle(event, scale)
                            workMatrix.set(savedMatrix)
                            val scaleFactor = newDistance / initialDistance
                            workMatrix.postScale(scaleFactor, scaleFactor, mid.x / scale, mid.y / scale)
                            workMatrix.postRotate(newAngle - initialAngle, mid.x / scale, mid.y / scale)

                            // Keeps the icons at the same angle the gesture has turned.
                            iconRotation =  newAngle - initialAngle
                            Log.d("RotationAll", "onDragActionMode: ${newAngle - initialAngle}")
                            it.matrix.set(workMatrix)
                        }
                    }
                    // Offset from the down point in unscaled units: down at x 100 and now at 130
                    // at scale 1 moves the sticker 30 right of where it started.
                    MODE_DRAG -> {
                           Log.d("ActionMoves", "onDragActionMode: touchDown")
                        workMatrix.set(savedMatrix)
                        workMatrix.postTranslate(
                            event.x / scale - downPoint.x, event.y / scale - downPoint.y
                        )
                        currentSticker?.matrix?.set(workMatrix)
                    }
                    // One-finger scale and rotate about the sticker centre, measured from the
                    // ACTION_DOWN distance and angle: a distance of 80 at down and 120 now gives a
                    // factor of 1.5.
                    MODE_NONE, MODE_ICON, MODE_CLICK -> {
                        if (zoomEnabled && currentSticker != null) {
                            val distance =
                                distance(mid.x, mid.y, event.x / scale, event.y / scale)
                            Log.d("midPointCheck", "zoomAndRotateSticker: $distance $initialDistance")
                            workMatrix.set(savedMatrix)
                            val scaleFactor = distance / initialDistance

                            workMatrix.postScale(scaleFactor, scaleFactor, mid.x, mid.y)
                            workMatrix.postRotate(
                                toDegrees(
                                    atan2(
                                        (mid.y - event.y / scale).toDouble(),
                                        (mid.x - event.x / scale).toDouble()
                                    )
                                )
                                    .toFloat() - initialAngle, mid.x, mid.y
                            )
                            iconRotation =
                                toDegrees(
                                    atan2(
                                        (mid.y - event.y / scale).toDouble(),
                                        (mid.x - event.x / scale).toDouble()
                                    )
                                )
                                    .toFloat() - initialAngle
                            currentSticker?.matrix?.set(workMatrix)
                        }
                        // Padding becomes the horizontal travel since ACTION_DOWN in unscaled
                        // units, and it can be negative.
                        if (textResizing && currentSticker is TextSticker) {
                            Log.d(
                                "changedWidth",
                                "onDragActionMode: ${event.x - downPoint.x}"
                            )

                            (currentSticker as TextSticker).isResizing = true
                            (currentSticker as TextSticker).padding = event.x / scale - downPoint.x
                        }
                    }
                }

                invalidate()
            }

            // Lifting one finger of a pinch leaves the other finger in MODE_NONE, so later moves
            // do not drag; they act only through `zoomEnabled` or `textResizing`.
            MotionEvent.ACTION_POINTER_UP -> touchMode = MODE_NONE

            // Finishes the gesture: the icon callback first, then tap detection, then reordering
            // and history for the selected sticker.
            MotionEvent.ACTION_UP -> {
               if ( touchMode == MODE_ICON ) {
                   Log.d("removesticker", "onTouchUp: iconcalled")
                   currentIcon?.onActionUp(this, event)
               }
                if (currentSticker != null) {
                    if (touchMode == MODE_ICON) {
                        Log.d("currentStickerIcon", "onTouchUp: $zoomEnabled")
                        zoomEnabled = false

                    }

                    if (touchMode == MODE_DRAG) {

                        // A tap means both axes moved less than slop / scale: slop 24 at scale 2
                        // means under 12 units each way. The click time is refreshed only when at
                        // least 200 ms have passed since the last one.
                        if ((abs(event.x / scale - downPoint.x) < touchSlop / scale) && (abs(event.y / scale - downPoint.y) < touchSlop / scale)) {
                            touchMode = MODE_CLICK
                            if (SystemClock.elapsedRealtime() - AppUtils.lastClickTime >= 200L) {
                                AppUtils.lastClickTime = SystemClock.elapsedRealtime()
                            }

                        }
                    }
                }

                SystemClock.uptimeMillis()

                // Every gesture ends in MODE_NONE and gives interception back to the parent.
                touchMode = MODE_NONE
                getParent().requestDisallowInterceptTouchEvent(false)
                // Moves the selected sticker to the end of the list so that it draws on top, and
                // records the SWAP. With 5 stickers and the selection at index 1, it goes to 4 and
                // the stickers at 2..4 each shift down one.
                currentSticker?.let { sticker ->
                    val oldIndex = stickers.indexOf(sticker)
                    val newIndex = stickers.size - 1
                    Log.d("movesticker", "moveSticker: $oldIndex $newIndex")

                    if (oldIndex >= 0 && oldIndex < stickers.size && newIndex >= 0 && newIndex < stickers.size) {
                        history.recordAction(
                            newIndex,
                            EditAction.SWAP,
                            arrayListOf(newIndex, oldIndex),
                            arrayListOf(oldIndex, newIndex)
                        )
                        val removedSticker = stickers.removeAt(oldIndex)
                        stickers.add(newIndex, removedSticker)
                        invalidate()
                    }
                    // After the move this is the last index.
                    val tempIndex = stickers.indexOf(sticker)

                    // The visibility before the tap is kept, so a tap on a shown sticker records
                    // true → true.
                    val wasVisible = stickers[tempIndex].isVisible
                    // Lifting the finger always leaves the selected sticker visible.
                    stickers[tempIndex].isVisible = true
                    history.recordAction(
                        tempIndex,
                        EditAction.VISIBILITY,
                        arrayListOf(wasVisible),
                        arrayListOf(stickers[tempIndex].isVisible)
                    )
                    invalidate()
                    // A fresh copy is needed because the next ACTION_DOWN writes into `oldMVal` in
                    // place, which would otherwise change the stored undo entry.
                    val newMVal = FloatArray(9)
                    sticker.matrix.getValues(newMVal)
                    val currentMVal = FloatArray(9)
                    currentMVal[0] = oldMVal[0]
                    currentMVal[1] = oldMVal[1]
                    currentMVal[2] = oldMVal[2]
                    currentMVal[3] = oldMVal[3]
                    currentMVal[4] = oldMVal[4]
                    currentMVal[5] = oldMVal[5]
                    currentMVal[6] = oldMVal[6]
                    currentMVal[7] = oldMVal[7]
                    currentMVal[8] = oldMVal[8]

                    // Recorded even when nothing moved, so a plain tap on a sticker that is in the
                    // list adds SWAP, VISIBILITY and transform entries.
                    history.recordAction(
                        stickers.indexOf(currentSticker),
                        EditAction.TRANSFORM_ROTATION_SCALE,
                        arrayListOf(currentMVal),
                        arrayListOf(newMVal)
                    )
                }
            }
        }
        return true
    }


    fun setOnStickerOperationListener(onStickerOperationListener: StickerOperationListener) {
        stickerOperationListener = onStickerOperationListener
    }

    /**
     * Callback that takes the affected sticker.
     */
    interface StickerOperationListener {
        fun onStickerChanged(sticker: Sticker)
    }

    // Un-rotates each sticker's bounds and the touch point, then hit-tests the axis-aligned box, topmost first.
    private fun findCurrentIconTouched(): Sticker? {

        // Reversed view of the list, so the topmost sticker is tested first and the first hit
        // wins; hidden stickers are skipped.
        val instructions = stickers.asReversed()

        for (i in instructions) {
            val sticker = i
            if (i is TextSticker) {
                if (sticker.isVisible) {
                    val touchPoint = downPoint


                    val currentTextSticker = i
                    val unrotatedTextPolygon = currentTextSticker.tempPolygon
                    val unrotatedTextPoints = currentTextSticker.dstPolygon
                    val textStickerMatrix = currentTextSticker.matrix
                    val textStickerMatrixValues = currentTextSticker.matrixValues
                    val textStickerRotatedPolygon = currentTextSticker.tempPoint3
                    val textStickerRotatedPolygonPoints = currentTextSticker.centerBuffer
                    val textStickerPolygonPoints = currentTextSticker.dstPoints
                    val rotatedTextStickerPoints = currentTextSticker.tempPoints
                    val textStickerRotationPoint = currentTextSticker.pivot

                    val textRotationMatrix = Matrix()
                    // For a matrix that rotates by θ with uniform scale s, value 1 is -s·sinθ and
                    // value 0 is s·cosθ, so atan2 gives -θ and the matrix is set to turn by -θ.
                    // Example at 30°: atan2(-0.5, 0.866) = -30°, giving setRotate(-30).
                    textStickerMatrix.getValues(textStickerMatrixValues)
                    val rotate1 = textStickerMatrixValues[1].toDouble()
                    textStickerMatrix.getValues(textStickerMatrixValues)
                    val rotate2 = textStickerMatrixValues[0].toDouble()
                    textRotationMatrix
                        .setRotate(-toDegrees(-atan2(rotate1, rotate2)).toFloat())


                    // The sticker corners and the touch point are both turned by the same -θ about
                    // the origin, which keeps their relative position and leaves the box
                    // axis-aligned for a plain rectangle test.
                    sticker.mapPaddedBounds(unrotatedTextPoints)

                    textRotationMatrix
                        .mapPoints(rotatedTextStickerPoints, textStickerPolygonPoints)

                    CanvasUtils.arrayToPoints(
                        unrotatedTextPolygon, rotatedTextStickerPoints
                    )

                    textStickerRotatedPolygonPoints[0] = touchPoint.x
                    textStickerRotatedPolygonPoints[1] = touchPoint.y

                    textRotationMatrix.mapPoints(
                        textStickerRotatedPolygon, textStickerRotatedPolygonPoints
                    )
                    textStickerRotationPoint.set(
                        textStickerRotatedPolygon[0], textStickerRotatedPolygon[1]
                    )

                    // Corners 0 and 2 are used as opposite corners; `RectF.contains` counts the
                    // left and top edges but not the right and bottom.
                    val boundsOfPolygon = RectF().apply {
                        left = unrotatedTextPolygon[0].x
                        top = unrotatedTextPolygon[0].y
                        right = unrotatedTextPolygon[2].x
                        bottom = unrotatedTextPolygon[2].y
                    }
                    if (boundsOfPolygon.contains(textStickerRotationPoint.x, textStickerRotationPoint.y)) {
                        return sticker
                    }
                }
            } else if (sticker.isVisible) {
                val touchPoint = downPoint

                val currentDrawableSticker = i
                val unrotatedDrawablePolygon = currentDrawableSticker.tempPolygon
                val unrotatedDrawablePoints = currentDrawableSticker.dstPolygon
                val drawableStickerMatrix = currentDrawableSticker.matrix
                val drawableStickerMatrixValues = currentDrawableSticker.matrixValues
                val drawableStickerRotatedPolygon = currentDrawableSticker.tempPoint3
                val drawableStickerRotatedPolygonPoints = currentDrawableSticker.centerBuffer
                val drawableStickerPolygonPoints = currentDrawableSticker.dstPoints
                val rotatedStickerPoints = currentDrawableSticker.tempPoints
                val stickerRotationPoint = currentDrawableSticker.pivot

                val drawableRotationMatrix = Matrix()
                drawableStickerMatrix.getValues(drawableStickerMatrixValues)
                val rotate1 = drawableStickerMatrixValues[1].toDouble()
                drawableStickerMatrix.getValues(drawableStickerMatrixValues)
                val rotate2 = drawableStickerMatrixValues[0].toDouble()

                drawableRotationMatrix
                        .setRotate(-toDegrees(-atan2(rotate1, rotate2)).toFloat())

                sticker.mapBounds(unrotatedDrawablePoints)

                drawableRotationMatrix
                    .mapPoints(rotatedStickerPoints, drawableStickerPolygonPoints)

                CanvasUtils.arrayToPoints(
                    unrotatedDrawablePolygon, rotatedStickerPoints
                )

                drawableStickerRotatedPolygonPoints[0] = touchPoint.x
                drawableStickerRotatedPolygonPoints[1] = touchPoint.y

                drawableRotationMatrix.mapPoints(
                    drawableStickerRotatedPolygon, drawableStickerRotatedPolygonPoints
                )
                stickerRotationPoint.set(
                    drawableStickerRotatedPolygon[0], drawableStickerRotatedPolygon[1]
                )

                val boundsOfPolygon = RectF().apply {
                    left = unrotatedDrawablePolygon[0].x
                    top = unrotatedDrawablePolygon[0].y
                    right = unrotatedDrawablePolygon[2].x
                    bottom = unrotatedDrawablePolygon[2].y
                }
                if (boundsOfPolygon.contains(stickerRotationPoint.x, stickerRotationPoint.y)) {
                    return sticker
                }
            }
        }
        // Null means no visible sticker contains the point, and the caller then deselects.
        return null
    }

    /**
     * Stores the given point itself as the icon's hit target, then turns the icon about its own
     * centre and moves that centre onto the point: a 48×48 icon at (300,200) is translated by
     * (276,176).
     */
    private fun configIconMatrix(icon: IconSticker, centerPoint: PointF, rotation: Float) {
        icon.touchPoint = centerPoint
        icon.matrix.reset()
        Log.d("rotationIcon", "configIconMatrix: $rotation")

        val get_center = PointF(icon.width / 2f, icon.height / 2f)
        icon.matrix.postRotate(
            rotation, get_center.x, get_center.y
        )
        icon.matrix.postTranslate(centerPoint.x - get_center.x, centerPoint.y - get_center.y)
    }

    /**
     * Only a selected DrawableSticker changes.
     */
    fun setDrawableHue(value: Int) {
        Log.d("DrawableHue", "setDrawableHue: $value")

        colorMatrix.setSaturation(value.toFloat())
        currentSticker?.let { sticker ->
            if (sticker is DrawableSticker) {
                sticker.setSaturation(value.toFloat())
            }
        }
        invalidate()
    }

    private val colorMatrix = ColorMatrix()

    companion object {

        // Distinct values that are only compared with each other.
        private const val MODE_NONE: Int = 1
        private const val MODE_ICON: Int = 2
        private const val MODE_CLICK: Int = 3
        private const val MODE_DRAG: Int = 4
        private const val MODE_ZOOM_AND_ROTATE: Int = 5

        // Both ends are inclusive, so (-40, 40) can return any of 81 values; `require` throws
        // IllegalArgumentException when low > high.
        fun randomInRange(low: Int, high: Int): Int {
            require(low <= high) { "Illegal Argument" }
            return (low..high).random()
        }
    }

}
