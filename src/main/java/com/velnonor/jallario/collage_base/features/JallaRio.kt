/*
 * Renders an editable collage and edits it from touches. Each piece in collagePieces is drawn by
 * clipping the same-index sticker in stickers to a rounded outline shrunk by areaScale, beneath
 * free drawables and text stickers; frames, icons and handles are skipped while exporting.
 * setCollage or setCollageForAdapter must run first, giving each piece a 1x1 placeholder; a bitmap
 * width of 1 marks a piece as empty. A down runs currentTouchDown, which hit-tests and snapshots
 * the chosen matrix in savedMatrix; moves go through handleActionMode, which rebuilds that matrix
 * or drags shared piece edges; the up completes swaps and taps.
 */
package com.velnonor.jallario.collage_base.features

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.SystemClock
import android.text.Layout
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import app.collage.util.AppUtils
import app.collage.model.CollageLine
import app.collage.model.CollagePiece
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.appcompat.content.res.AppCompatResources
import app.collage.canvas.CanvasUtils
import app.collage.touch.CollageActionHandler
import app.collage.touch.MediaEventHandler
import app.editor.BrushView
import app.editor.CircleHandleSticker
import app.editor.DrawableSticker
import app.editor.Sticker
import app.editor.TextSticker
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

/**
 * Only this two-argument constructor exists, and its AttributeSet is non-null, so instances come
 * from layout inflation or from callers that supply an attribute set.
 */
class JallaRio(
    context: Context, attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    /**
     * Callbacks to the hosting screen. Here onStickerTouchDown fires on every first finger down
     * before any hit test. onStickerSelected receives "Drawable Sticker" on each drag move or
     * "Text Sticker" when a text hit is made at down. onStickerDeselected fires when a down pairs
     * no text sticker outside a long press. onStickerDoubleTap and onStickerReleased come from the
     * tap handling in onTouchEvent and handleDoubleTap.
     */
    interface OnStickerOperationListener {
        fun onStickerTouchDown()
        fun onStickerDeselected()
        fun onStickerDoubleTap()

        fun onStickerSelected(sticker: Sticker, type: String)
        fun onStickerReleased(sticker: Sticker)
    }

    /**
     * True only while getBitmap draws into its own canvas; drawPiece and onDraw check it to leave
     * out placeholder outlines, the add-image icon and every selection frame, icon and handle, so
     * the exported image shows content alone.
     */
    var exporting = false
    /**
     * When true, drawPiece empties touchedPoints on each draw instead of recording piece centres,
     * and the add-image icon is not drawn on placeholders.
     */
    var clearingPoints: Boolean = false
    /**
     * Armed by handleDoubleTap together with replaceIndex; the next insertSticker removes the
     * sticker at replaceIndex before inserting, so the new image takes that piece's place instead
     * of shifting the list.
     */
    private var replacePending: Boolean = false
    /**
     * Set by setCollageForAdapter. It turns on the dashed outline and add-image icon for
     * placeholders and turns off the solid canvasLinePaint outline drawn around each piece.
     */
    private var collageMode = false
    /**
     * Set by setCollage and cleared by the first touch down or a line drag; while set together
     * with firstTime, drawPiece records placeholder centres even outside collage mode.
     */
    private var hasCollage = false
    /**
     * Set whenever a move is handled in drag mode; once true, collage mode stops recording
     * placeholder centres in drawPiece. setCollageForAdapter clears it.
     */
    var actionDone = false
    /**
     * While true, moves in the idle, icon and released modes scale and rotate the selected sticker
     * around midPoint, provided it is not one of the piece stickers. An up in icon mode with a
     * selected sticker clears it.
     */
    @JvmField var zoomEnabled = false
    /**
     * While true and a text sticker is selected, horizontal moves set the sticker's padding; a
     * second finger going down clears it.
     */
    @JvmField var textScaling = false
    /**
     * Wall-clock time of the last down that was not part of a long press, also refreshed by taps
     * on placeholders. handleActionMode turns a still finger into a swap only once
     * doubleTapInterval has passed since this time.
     */
    private var lastTapTime: Long = 0
    /**
     * Uptime of the previous ACTION_UP; a new up less than doubleTapDelay after it counts as a
     * double tap.
     */
    private var lastUpTime: Long = 0
    /**
     * When both ratioWidth and ratioHeight are non-zero, onMeasure replaces the square size with a
     * height derived from their ratio.
     */
    var ratioWidth: Int = 0
    private var replaceIndex = 0
    var ratioHeight: Int = 0
    /**
     * Zero makes a tap near an empty piece's centre run handleDoubleTap; any other value records
     * the click in clicksCount and reports onStickerReleased instead.
     */
    var cameraClick = 0

    /**
     * Raw coordinates of the latest touch event, not divided by scale, unlike touchPoint.
     */
    var touchX = 0f
    var touchY = 0f

    var needScale = false

    /**
     * Reference length for pinch and single-finger zoom: the scale factor applied on a move is the
     * current length divided by this one.
     */
    var initialDistance = 0f

    /**
     * Radius of the rounded piece corners. Each corner uses min(cornerRound, half the adjoining
     * edge), so a large value rounds short edges fully without the curves of two corners crossing.
     */
    var cornerRound = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Centre of the piece drawn last by drawPiece, divided by scale; drawPiece also adds it to
     * touchedPoints.
     */
    var lastX: Float = 0f

    var lastY: Float = 0f

    /**
     * The setter stores a tenth of what it is given, so assigning 9 yields 0.9; the initial 0.9
     * bypasses the setter. drawPiece and drawAreaBound shrink every piece about its own centre by
     * this factor, leaving gaps between neighbouring pieces.
     */
    var areaScale: Float = 0.9f
        set(value) {
            field = value / 10f
            invalidate()
            requestLayout()
        }

    private var initialAngle: Float = 0f

    /**
     * The setter stores a tenth of its argument, so 10 means 1.0. Touch coordinates are divided by
     * scale before being compared with piece and sticker geometry, and sticker centring divides
     * the view size by it.
     */
    var scale = 1.0f
        set(value) {
            field = value / 10.0f
            invalidate()
            requestLayout()
        }

    /**
     * Translation last used to centre a newly added sticker; overwritten by each
     * addDrawableSticker and insertSticker call.
     */
    var offsetX = 0f
    var offsetY = 0f

    /**
     * Centre of the most recent empty piece drawn while the first-draw conditions in drawPiece
     * held; each such draw also appends it to cameraPoints.
     */
    private var cameraCenterX = 0f
    private var cameraCenterY = 0f

    /**
     * Set when a finger rests still on a drawable sticker long enough to start a swap; while set,
     * moves dim the sticker and currentTouchDown skips the tap timing. Every ACTION_UP clears it.
     */
    var longPressed = false
    /**
     * Snapshot of the selected sticker's matrix taken at touch down. Every move rebuilds the
     * matrix from it, so each event's translation, scale or rotation is relative to the down
     * position rather than piling up.
     */
    private val savedMatrix = Matrix()
    private val tempMatrix = Matrix()
    /**
     * Matrix of the last drawAreaBound call, which findHandlingLine uses to map line ends to where
     * they were drawn. It stays the identity until a piece outline is drawn.
     */
    private var lineMatrix = Matrix()
    /**
     * Starts at the view's own rotation and is replaced by the rotation in zoomAndRotateSticker;
     * drawIcons rotates every icon by it.
     */
    private var baseRotation = rotation
    /**
     * Index of the piece under the last ACTION_DOWN, or -1 when the down missed every piece; with
     * newPos it names the two stickers a swap exchanges.
     */
    var oldPos = -1

    /**
     * Down position divided by scale. currentTouchDown assigns a new PointF each time, and moves
     * measure their offset from it.
     */
    var touchPoint = PointF()
    /**
     * Raw coordinates of the last ACTION_UP.
     */
    val upPoint = PointF()
    /**
     * After currentTouchDown this refers to the same PointF as midPoint, so later changes to
     * either are seen through both.
     */
    var lastMidPoint = PointF()
    /**
     * Pivot for zoom and rotation. At down it becomes the paired or selected sticker's centre; at
     * a second finger down it becomes the raw midpoint of the first two pointers.
     */
    private var midPoint = PointF()

    /**
     * True until the first touch down; drawPiece records placeholder centres only while it is set.
     */
    private var firstTime = true
    /**
     * Milliseconds a finger must wait after the last tap before a still drag becomes a swap.
     */
    private val doubleTapInterval = 1000
    /**
     * Set from the width measure spec in onMeasure; -1 until the view is measured.
     */
    var scaledWidth: Int = -1
    var scaledHeight: Int = -1
    var _path = ""
    /**
     * Maximum milliseconds between two ACTION_UPs for the second to call handleDoubleTap.
     */
    private val doubleTapDelay: Int = 300

    /**
     * Every sticker passed to insertSticker, in insertion order; nothing here removes from it.
     */
    private val allStickers = ArrayList<Sticker>()
    /**
     * Replaced wholesale by setCollage and setCollageForAdapter. Index i pairs with stickers[i] in
     * drawing, hit-testing and swapping.
     */
    private var collagePieces = ArrayList<CollagePiece>()
    /**
     * Gets one entry per placeholder tap when cameraClick is non-zero.
     */
    private val clicksCount = ArrayList<Int>()
    /**
     * One sticker per piece, in piece order. Entries start as 1x1 placeholders, insertSticker puts
     * images in, and a swap exchanges two entries.
     */
    val stickers = ArrayList<Sticker>()
    /**
     * The four handle icons from configDefaultIcons, drawn on the frame of a selected free or text
     * sticker.
     */
    private val icons = ArrayList<CircleHandleSticker>()
    /**
     * Piece centres divided by scale, gathered by drawPiece on every draw with duplicates skipped
     * by PointF value equality. ACTION_UP compares the down point with each to detect taps on
     * empty pieces.
     */
    private val touchedPoints = ArrayList<PointF>()
    /**
     * Text and other overlay stickers, drawn above the pieces and free drawables;
     * findTextStickerAtPoint hit-tests only this list.
     */
    @JvmField val stickerList = ArrayList<Sticker>()
    /**
     * Free drawable stickers from addDrawableSticker, drawn above the pieces and hit-tested before
     * them.
     */
    @JvmField val drawableStickers = ArrayList<Sticker>()
    private val adapterBitmaps = ArrayList<Bitmap>()
    /**
     * Line lists of the pieces that touch the selected line, rebuilt at each down. They are the
     * pieces' own lists, so a line drag that edits their points moves the pieces themselves.
     */
    private val changedAreas = ArrayList<List<CollageLine>>()
    private val cameraPoints = ArrayList<PointF>()

    /**
     * Current gesture state, one of the ACTION_ constants. currentTouchDown sets it,
     * handleActionMode dispatches on it, and ACTION_UP returns it to ACTION_NONE.
     */
    var actionMode = ACTION_NONE
    /**
     * Screen width at construction, reset to screenWidth by onMeasure when a ratio is set;
     * drawViewBitmap sizes its square output as scale times this.
     */
    private var baseWidth: Int = 0
    /**
     * Read once from the system display metrics in init, so it does not follow later configuration
     * changes.
     */
    private val screenWidth: Int

    /**
     * BrushView added as a child in init with visibility GONE; drawViewBitmap renders it and hides
     * it again.
     */
    @JvmField val textInputView: BrushView?
    // The same view, under the name the toolbar listener uses.
    @JvmField val brushView: BrushView?

    private val linePaint: Paint
    /**
     * Round-capped 8dp stroke traced along each piece outline when not in collage mode; it is
     * drawn inside the clip, so only its inner half shows.
     */
    private val canvasLinePaint: Paint
    /**
     * 12dp round-capped stroke for the drag handles drawAreaBound puts on draggable lines.
     */
    private val handlePaint: Paint
    /**
     * Half-transparent dashed stroke shared by placeholder outlines and the selection frames;
     * drawBounds and drawBoundsOnly change its color and leave it changed.
     */
    var borderTextPaint: Paint

    /**
     * Index of the piece under the last ACTION_UP, or -1; a swap only happens when both it and
     * oldPos are valid indices.
     */
    var newPos = -1

    @JvmField var stickerOp: OnStickerOperationListener? = null

    /**
     * Overlay created by the CANVAS_BACKGROUND_EFFECT attribute; onDraw draws it first, beneath
     * all pieces.
     */
    var canvasEffectSticker: DrawableSticker? = null

    /**
     * Icon hit at the last down; ACTION_UP forwards onTouchUp to it while in icon mode.
     */
    private var selectedIcon: CircleHandleSticker? = null
    /**
     * Selected sticker: a piece's sticker, a free drawable or a text sticker. Moves transform its
     * matrix and onDraw frames it.
     */
    @JvmField var currentSticker: Sticker? = null

    /**
     * Text or overlay sticker hit at down; drag and zoom move it with the same matrix as
     * currentSticker.
     */
    @JvmField var pairedSticker: Sticker? = null
    /**
     * currentSticker as it stood at the previous ACTION_UP; a quick second up fires
     * onStickerDoubleTap only on the same sticker.
     */
    private var frontSticker: Sticker? = null

    /**
     * Draggable piece line under the down point; while set, drag moves reposition piece edges
     * instead of a sticker.
     */
    var selectedLine: CollageLine? = null

    /**
     * Sets up display sizes, handle icons, the hidden BrushView child and the paints; screenWidth,
     * the view properties and the paints are vals without initializers, so each must be assigned
     * here.
     */
    init {
        val gridSize =
            resources.getDimension(com.photo_lab.collage_maker.R.dimen.default_grid_size)
        getScreenHeight()
        baseWidth = getScreenWidth()
        getScreenHeight()
        screenWidth = getScreenWidth()
        setBackgroundColor(Color.WHITE)
        context.theme.obtainStyledAttributes(
            attrs, AppUtils.gridSizeAttrs, 0, 0
        ).use { it.getDimension(0, gridSize) }

        configDefaultIcons()

        textInputView = getTextInputView()
        brushView = textInputView

        linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.color = Color.CYAN
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = 4f

        canvasLinePaint = Paint()
        canvasLinePaint.isAntiAlias = true
        canvasLinePaint.color = ContextCompat.getColor(
            context,
            com.photo_lab.collage_maker.R.color.canvasColor
        )
        canvasLinePaint.strokeWidth = CanvasUtils.dpToPx(
            context,
            8f
        )
        canvasLinePaint.strokeCap = Paint.Cap.ROUND

        handlePaint = Paint()
        handlePaint.isAntiAlias = true
        handlePaint.color = ContextCompat.getColor(context, com.photo_lab.collage_maker.R.color.buttonColor)
        handlePaint.strokeWidth = CanvasUtils.dpToPx(context, 12f)
        handlePaint.strokeCap = Paint.Cap.ROUND

        borderTextPaint = Paint()
        borderTextPaint.isAntiAlias = true
        borderTextPaint.color =
            ContextCompat.getColor(context, com.photo_lab.collage_maker.R.color.tabTextColor)
        // Alpha 128 of 255 gives roughly half opacity; a later color assignment replaces this
        // alpha too, because Paint's color carries its alpha.
        borderTextPaint.alpha = 128
        borderTextPaint.style = Paint.Style.STROKE
        borderTextPaint.strokeWidth = 2f

        // Create a dashed path effect (line length followed by space)
        val dashInterval = 10f // Length of the dash
        val spaceInterval = 10f // Length of the space
        val dashEffect = DashPathEffect(floatArrayOf(dashInterval, spaceInterval), 0f)
        borderTextPaint.pathEffect = dashEffect

        borderTextPaint.textAlign = Paint.Align.CENTER

        newPos = -1
    }

    /**
     * Reads and writes linePaint, the stroke of the selected piece outline. Setting a color also
     * replaces the alpha, so lineOpacity must be set after it to take effect.
     */
    var lineColor
        get() = linePaint.color
        set(color) {
            linePaint.color = color
            invalidate()
        }

    /**
     * Alpha 0 to 255 of the same paint, with 255 fully opaque.
     */
    var lineOpacity
        get() = linePaint.alpha
        set(opacity) {
            linePaint.alpha = opacity
            invalidate()
        }

    /**
     * Same list object as stickerList.
     */
    val stickerArrayList: ArrayList<Sticker>
        get() = stickerList

    /**
     * Uses Resources.getSystem(), so the width is the whole display's, not this window's or
     * view's.
     */
    private fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    private fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Draws the whole view into a new ARGB_8888 bitmap with exporting set, so edit-only overlays
     * are left out. Bitmap.createBitmap throws for a zero width or height, so the view must be
     * laid out first.
     */
    fun getBitmap(): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            exporting = true
            draw(canvas)
            exporting = false
            return bitmap
        }

    /**
     * Renders the BrushView child into a square bitmap whose side is scale times baseWidth, so
     * scale 1.0 on a 1080-wide screen gives 1080 by 1080; then clears its paths and undo history
     * and hides it. Every piece sticker is made visible first.
     */
    val drawViewBitmap: Bitmap?
        get() {
            for (sticker in stickers) {
                sticker.visible = true
            }
            val view = textInputView
            val bitmap: Bitmap?
            if (view != null) {
                val width = (scale * baseWidth).toInt()
                val height = (scale * baseWidth).toInt()
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Color 0 is fully transparent, so areas the view leaves untouched stay
                // transparent.
                canvas.drawColor(0)
                view.layout(view.left, view.top, view.right, view.bottom)
                view.draw(canvas)
            } else {
                bitmap = null
            }
            if (view != null) {
                view.paths.clear()
                view.undonePaths.clear()
                view.invalidate()
            }
            view?.visibility = View.GONE
            return bitmap
        }

    /**
     * Adds a free sticker and centres it in content units: offset = view size / scale / 2 -
     * sticker size / 2. With a 1080-wide view, scale 1 and a 200-wide sticker, offsetX is 540 -
     * 100 = 440. Before layout, when both sides are 0, 720 is used for the view size.
     */
    fun addDrawableSticker(drawableSticker: DrawableSticker) {
        drawableStickers.add(drawableSticker)
        val width = drawableSticker.getWidth().toFloat()
        val height = drawableSticker.getHeight().toFloat()

        if (getWidth() == 0 && getHeight() == 0) {
            offsetX = (720 / this.scale / 2) - (width / 2)
            offsetY = (720 / this.scale / 2) - (height / 2)
        } else {
            offsetX = (this.width / this.scale / 2) - (width / 2)
            offsetY = (this.height / this.scale / 2) - (height / 2)
        }

        // postTranslate adds to whatever the sticker's matrix already holds; the !! throws if the
        // sticker has no matrix.
        drawableSticker.matrix!!.postTranslate(offsetX, offsetY)
        Log.d("_drawableSticker", "addDrawableSticker: ${getWidth()} ${getHeight()}")
        currentSticker = drawableSticker
        invalidate()
    }

    // Finds the piece under the touch point and traces its rounded outline.
    private fun getCollageArea(): ArrayList<PointF> {
        var piece: CollagePiece
        var collage: ArrayList<PointF>
        val pieceIt = collagePieces.iterator()

        // Walks pieces until one's corner polygon holds touchPoint; if none does, a single (0, 0)
        // point is returned and no outline is traced.
        do {
            if (!pieceIt.hasNext()) return arrayListOf(PointF(0F, 0F))

            piece = pieceIt.next()
            collage = ArrayList()
            for (line in piece.lines) {
                collage.add(line.start)
            }
        } while (!PieceGeometry.contains(collage, touchPoint))

        val path = Path()

        // Tracing needs at least two corners, since corners 0 and 1 are read here. The corner cut
        // is clamped to half the first edge: with cornerRound 30 and an edge of 40, it becomes 20.
        val corner: Float = min(
            cornerRound, PieceGeometry.distance(collage[0], collage[1]) / 2
        )
        val startP: PointF = PieceGeometry.pointToward(collage[0], collage[1], corner)
        var c1p1: PointF = PieceGeometry.pointToward(collage[1], collage[0], corner)
        var c1p2: PointF = PieceGeometry.pointToward(collage[1], collage[0], corner / 2)
        path.moveTo(startP.x, startP.y)
        // Runs size + 1 times with indices taken modulo size, so with 4 corners the pairs are
        // (1,2), (2,3), (3,0), (0,1) and (1,2) again; the last pass wraps past corner 0 so the
        // start joins up.
        for (i in 1..piece.lines.size + 1) {
            val i1 = i.rem(collage.size)
            val i2 = (i + 1).rem(collage.size)
            val cornerInBetween: Float = min(
                cornerRound, (PieceGeometry.distance(
                    collage[i1],
                    collage[i2]
                ) / 2)
            )
            path.lineTo(c1p1.x, c1p1.y)

            val c2p1: PointF =
                PieceGeometry.pointToward(collage[i1], collage[i2], cornerInBetween)
            val c2p2: PointF =
                PieceGeometry.pointToward(collage[i1], collage[i2], cornerInBetween / 2)
            path.cubicTo(c1p2.x, c1p2.y, c2p2.x, c2p2.y, c2p1.x, c2p1.y)
            c1p1 = PieceGeometry.pointToward(collage[i2], collage[i1], cornerInBetween)
            c1p2 = PieceGeometry.pointToward(collage[i2], collage[i1], cornerInBetween / 2)
        }
        path.close()
        return collage
    }

    /**
     * Draws one piece: clips the canvas to its rounded outline scaled by areaScale about the piece
     * centre, then draws the piece's sticker inside. Empty pieces in collage mode also get a
     * dashed outline and the add-image icon. The first save is undone by the final restore, so the
     * clip never reaches the next piece. It also records the piece centre in touchedPoints and, on
     * first draws, in cameraPoints.
     */
    fun drawPiece(
        canvas: Canvas, line: ArrayList<CollageLine>, c: DrawableSticker
    ) {
        canvas.save()
        val path = Path()

        val collage = ArrayList<PointF>()
        for (l in line) {
            collage.add(l.start)
        }

        val maxCornerX: Float = maxCorner(collage).x
        val maxCornerY: Float = maxCorner(collage).y
        val minCornerX: Float = minCorner(collage).x
        val minCornerY: Float = minCorner(collage).y

        val areaCenterX: Float =
            CanvasUtils.centerOf(collage.toTypedArray()).x
        val areaCenterY: Float =
            CanvasUtils.centerOf(collage.toTypedArray()).y

        // Centre in touch units, the same division applied to touchPoint, so the tap test in
        // onTouchEvent compares like with like.
        lastX = areaCenterX / scale
        lastY = areaCenterY / scale

        // PointF compares by value, so a centre already present is not added twice; the list still
        // grows when pieces move.
        if (!touchedPoints.contains(PointF(lastX, lastY)) && !clearingPoints) {
            touchedPoints.add(PointF(lastX, lastY))
        }

        if (clearingPoints) {
            touchedPoints.clear()
        }

        // Loaded and converted on every draw of every piece; the !! throws if the drawable cannot
        // be found.
        val bitmap = AppCompatResources.getDrawable(
            context, com.photo_lab.collage_maker.R.drawable.ic_addimage
        )?.let { CanvasUtils.drawableToBitmap(it) }!!

        // A piece is empty when its sticker's bitmap is 1 pixel wide, the size setCollage gives
        // placeholders. Its centre is recorded only before the first touch: in collage mode while
        // nothing has been dragged and not exporting, or after setCollage.
        if (((!exporting && collageMode && firstTime && !actionDone) || (firstTime && hasCollage)) &&
            CanvasUtils.drawableToBitmap(c.getDrawable()).width == 1
        ) {
            Log.d("_cameracenter", "drawnByCipPathFirst: $areaCenterX,$areaCenterY")
            cameraCenterX = areaCenterX
            cameraCenterY = areaCenterY
            cameraPoints.add(PointF(cameraCenterX, cameraCenterY))

            abs(CanvasUtils.polygonArea(collage.toTypedArray()))
        }

        val matrix = Matrix()
        abs(CanvasUtils.polygonArea(collage.toTypedArray()))

        val calculatedAreaScale: Float = areaScale

        // Share of width and height in their sum: a 300 by 100 box gives 0.75 and 0.25.
        val wheightRatio: Float = (maxCornerX - minCornerX) /
                ((maxCornerX - minCornerX) + (maxCornerY - minCornerY))
        val hheightRatio: Float = (maxCornerY - minCornerY) /
                ((maxCornerX - minCornerX) + (maxCornerY - minCornerY))

        Log.d(
            "_area",
            "drawnByCipPath: ${maxCornerX - minCornerX} ${(maxCornerY - minCornerY)} ${
                (wheightRatio * calculatedAreaScale)
            } ${(hheightRatio * areaScale)}"
        )

        // Scales about the centre, so corners move toward it: with areaScale 0.9 and centre (200,
        // 200), corner (100, 100) maps to (110, 110).
        matrix.setScale(areaScale, areaScale, areaCenterX, areaCenterY)

        val corner: Float =
            min(cornerRound, (PieceGeometry.distance(line[0].start, line[0].end) / 2))
        val startP: PointF = PieceGeometry.pointToward(line[0].start, line[0].end, corner)
        var c1p1: PointF = PieceGeometry.pointToward(line[0].end, line[0].start, corner)
        var c1p2: PointF = PieceGeometry.pointToward(line[0].end, line[0].start, corner / 2)
        // The concat covers only the loop, where the dashed outline of an empty piece is stroked
        // in scaled space; it is undone before clipping, because the clip path is transformed by
        // the same matrix instead.
        val save = canvas.save()
        canvas.concat(matrix)

        try {
            path.moveTo(startP.x, startP.y)

            for (i in 1..line.size + 1) {
                val i1 = i.rem(line.size)
                val i2 = (i + 1).rem(line.size)
                val cornerInBetween: Float = min(
                    cornerRound, (PieceGeometry.distance(
                        line[i1].start,
                        line[i2].start
                    ) / 2)
                )

                path.lineTo(c1p1.x, c1p1.y)
                // Here an empty piece is recognised by the sticker width rather than its bitmap
                // width. The partial path is stroked after each segment, so every pass redraws
                // what came before.
                if (collageMode && !exporting && c.getWidth() == 1) {
                    canvas.drawPath(path, borderTextPaint)
                }
                val c2p1: PointF =
                    PieceGeometry.pointToward(
                        line[i1].start,
                        line[i2].start,
                        cornerInBetween
                    )
                val c2p2: PointF =
                    PieceGeometry.pointToward(
                        line[i1].start,
                        line[i2].start,
                        cornerInBetween / 2
                    )
                path.cubicTo(c1p2.x, c1p2.y, c2p2.x, c2p2.y, c2p1.x, c2p1.y)
                if (collageMode && !exporting && c.getWidth() == 1) {
                    canvas.drawPath(path, borderTextPaint)
                }
                c1p1 = PieceGeometry.pointToward(
                    line[i2].start,
                    line[i1].start,
                    cornerInBetween
                )
                c1p2 = PieceGeometry.pointToward(
                    line[i2].start,
                    line[i1].start,
                    cornerInBetween / 2
                )
            }
        } finally {
            canvas.restoreToCount(save)
        }
        path.close()
        // Puts the outline into the same scaled position that the concat gave the dashed stroke,
        // now that the canvas is back to unscaled.
        path.transform(matrix)
        // From here until the final restore, everything drawn is confined to the rounded, shrunk
        // outline.
        canvas.clipPath(path)

        // During a swap, every draw shrinks the dragged piece sticker to 0.3 by 0.7 about the down
        // point on top of its current matrix; moves rebuild that matrix from savedMatrix, and a
        // finished swap resets both swapped matrices with setScale.
        if (actionMode == ACTION_SWAP && c == currentSticker) {
            val swap = currentSticker as DrawableSticker
            swap.matrix!!.preScale(0.3f, 0.7f, touchPoint.x, touchPoint.y)
        }

        if (!collageMode) {
            canvas.drawPath(path, canvasLinePaint)
        }
        val centerX: Float =
            CanvasUtils.centerOf(collage.toTypedArray()).x
        val centerY: Float =
            CanvasUtils.centerOf(collage.toTypedArray()).y

        // The add-image icon is centred on the piece, offset by half its size divided by scale: a
        // 96 px icon at scale 1 is drawn 48 px left of and above the centre.
        if (!exporting && collageMode && !clearingPoints && CanvasUtils.drawableToBitmap(c.getDrawable()).width == 1) {
            canvas.drawBitmap(
                bitmap, (centerX - (bitmap.width / scale / 2)), (centerY - (bitmap.height / scale / 2)), null
            )
        }

        Log.d("TAGCenterCheck", "drawnByCipPath: ${centerX}  ${centerY}")

        // The sticker's own matrix places its image; whatever falls outside the outline is clipped
        // away.
        c.draw(canvas)
        canvas.restore()
    }

    /**
     * First piece, in list order, whose corners (the start point of each line) enclose the point;
     * null when none do.
     */
    private fun findPieceAtPoint(point: PointF): CollagePiece? {
        var piece: CollagePiece? = null
        for (pc in collagePieces) {
            val myCollageList = ArrayList<PointF>()

            for (line in pc.lines) {
                myCollageList.add(line.start)
            }

            if (PieceGeometry.contains(myCollageList, point)) {
                piece = pc
                break
            }
        }
        return piece
    }

    // Maps the point into the sticker's unrotated frame and tests it against its bounds.
    private fun isInStickerArea(sticker: Sticker, point: PointF, padded: Boolean): Boolean {
        val matrix = Matrix()
        // Rotating both the corners and the point by minus the sticker's rotation makes its box
        // axis-aligned, so a plain rectangle test works at any angle.
        matrix.setRotate(-sticker.getRotation(sticker.matrix))
        val mapped: FloatArray
        // padded selects the padded corner set, which findTextStickerAtPoint uses for text
        // stickers; findStickerAtPoint uses the plain set.
        if (padded) {
            sticker.getPaddedCorners(null)
            mapped = sticker.cornerMapped
        } else {
            sticker.getCorners(null)
            mapped = sticker.cornerMapped2
        }
        // Results land in the sticker's own buffers, so after this call sticker.touchPoint holds
        // the point in the unrotated frame.
        matrix.mapPoints(sticker.rotatedBuf, mapped)
        CanvasUtils.arrayToPoints(sticker.rotatedList, sticker.rotatedBuf)
        sticker.pointBuffer[0] = point.x
        sticker.pointBuffer[1] = point.y
        matrix.mapPoints(sticker.pointMapped, sticker.pointBuffer)
        sticker.touchPoint.set(sticker.pointMapped[0], sticker.pointMapped[1])
        // Corner 0 is taken as the top-left and corner 2 as the bottom-right; RectF.contains is
        // false when left >= right or top >= bottom.
        val bounds = RectF()
        bounds.left = sticker.rotatedList[0].x
        bounds.top = sticker.rotatedList[0].y
        bounds.right = sticker.rotatedList[2].x
        bounds.bottom = sticker.rotatedList[2].y
        return bounds.contains(sticker.touchPoint.x, sticker.touchPoint.y)
    }

    /**
     * The reversed walk stops at the first match, the free sticker drawn on top. If no free
     * sticker matches, pieces holding a real image are checked, and the last matching index wins.
     */
    fun findStickerAtPoint(): Sticker? {
        var returnSticker: Sticker? = null
        for (sticker in drawableStickers.asReversed()) {
            if (sticker.visible && isInStickerArea(sticker, touchPoint, false)) {
                returnSticker = sticker
                break
            }
        }

        // Pieces whose sticker is still a 1 px placeholder are skipped, so a touch on an empty
        // piece returns null.
        if (returnSticker == null) {
            for (i in collagePieces.indices) {
                val myCollageList = ArrayList<PointF>()

                for (line in collagePieces[i].lines) {
                    myCollageList.add(line.start)
                }

                // stickers must be at least as long as collagePieces, since index i is read for
                // each piece.
                if (CanvasUtils.drawableToBitmap(stickers[i].getDrawable()).width != 1 &&
                    PieceGeometry.contains(myCollageList, touchPoint)
                ) {
                    returnSticker = stickers[i]
                }
            }
        }

        return returnSticker
    }

    /**
     * Returns the topmost sticker in stickerList under touchPoint: text stickers are tested
     * against their padded box in the unrotated frame, others through their own contains; null
     * when nothing is hit.
     */
    fun findTextStickerAtPoint(): Sticker? {
        var returnSticker: Sticker? = null

        for (sticker in stickerList.asReversed()) {
            if (sticker is TextSticker) {
                if (sticker.visible && isInStickerArea(sticker, touchPoint, true)) {
                    returnSticker = sticker
                    break
                }
            } else {
                if (sticker.visible && sticker.contains(touchPoint)) {
                    returnSticker = sticker
                    break
                }
            }
        }
        return returnSticker
    }

    /**
     * Puts an image into the piece chosen by the last double tap. With replacePending set, the
     * entry at replaceIndex is removed first, so the list length stays equal to the piece count.
     * Without it, the sticker is inserted at replaceIndex and later entries shift up one, so
     * stickers[i] pairs with a different piece from there on. The sticker is then centred as in
     * addDrawableSticker, without the 720 fallback, and selected.
     */
    fun insertSticker(sticker: DrawableSticker) {
        if (replacePending) {
            stickers.removeAt(replaceIndex)
            replacePending = false
        }
        stickers.add(replaceIndex, sticker)
        allStickers.add(sticker)
        val width = sticker.getWidth().toFloat()
        val height = sticker.getHeight().toFloat()

        offsetX = (this.width / this.scale / 2) - (width / 2)
        offsetY = (this.height / this.scale / 2) - (height / 2)

        sticker.matrix!!.postTranslate(offsetX, offsetY)

        currentSticker = sticker
        invalidate()
    }

    /**
     * Distance between the first two pointers in content units; 0 with fewer than two. Pointers at
     * (0, 0) and (300, 400) give 500 at scale 1 and 250 at scale 2.
     */
    fun pinchDistance(event: MotionEvent): Float {
        if (event.pointerCount < 2) return 0f
        val x0 = event.getX(0) / scale
        val y0 = event.getY(0) / scale
        val x1 = event.getX(1) / scale
        val y1 = event.getY(1) / scale
        return distance(x0, y0, x1, y1)
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0; 0 with fewer than two pointers.
     * Pointer 0 at (0, 100) and pointer 1 at (0, 0) give 90.
     */
    fun pinchAngle(event: MotionEvent): Float {
        if (event.pointerCount < 2) return 0f
        val x0 = event.getX(0) / scale
        val y0 = event.getY(0) / scale
        val x1 = event.getX(1) / scale
        val y1 = event.getY(1) / scale
        return angleBetween(x0, y0, x1, y1)
    }

    /**
     * Applies one ACTION_MOVE according to actionMode: drag moves the selected sticker or piece
     * edges, zoom scales and rotates, swap follows the finger, touch-down translates. Branches
     * that return early rely on the invalidate onTouchEvent issues after this call.
     */
    fun handleActionMode(event: MotionEvent) {
        // A still finger, within 0.1 units of the down point, on a drawable sticker while more
        // than one piece sticker exists, turns into a swap once doubleTapInterval has passed since
        // lastTapTime.
        if (!longPressed && currentSticker is DrawableSticker && stickers.size > 1) {
            val x1 = event.x / scale
            val y1 = event.y / scale
            if (distance(x1, y1, touchPoint.x, touchPoint.y) <= 0.1
                && Calendar.getInstance().timeInMillis - lastTapTime >= doubleTapInterval
            ) {
                actionMode = ACTION_SWAP
                longPressed = true
            }
        }

        when (actionMode) {
            ACTION_DRAG -> {
                // The selection callback fires on every drag move, not only once.
                currentSticker?.let {
                    stickerOp?.onStickerSelected(it, "Drawable Sticker")
                }
                actionDone = true
                val sticker = currentSticker
                // A line picked at down wins over sticker dragging unless a text or free drawable
                // sticker is selected; the edges of every piece in changedAreas are then moved.
                if (selectedLine != null && (sticker !is TextSticker && !drawableStickers.contains(
                        sticker
                    ))
                ) {
                    hasCollage = false

                    // Bounds of the area in which the dragged line may move
                    var smallestY = 0f
                    var smallestX = 1000f
                    // pos is the raw event coordinate, not divided by scale: x for a vertical
                    // line, y for a horizontal one.
                    val pos: Float =
                        if (selectedLine?.orientation == "vertical") {
                            event.x
                        } else {
                            event.y
                        }

                    Log.d("_checkOffset", "handleActionMode: after $pos")

                    if (selectedLine?.orientation == "horizontal") {
                        for (lines in changedAreas) {
                            for (line in lines) {
                                if (line.start.y > smallestY) {
                                    smallestY = line.start.y - 100
                                }
                                if (line.start.y < smallestX) {
                                    smallestX = 100 + line.start.y
                                }
                            }
                        }

                        for (lines in changedAreas) {
                            val maxY = max(smallestY, smallestX)
                            val minY = min(smallestY, smallestX)

                            for (j in lines.indices) {
                                abs(selectedLine!!.start.y - lines[j].start.y)
                                if (lines[j].draggable) {
                                    // For a draggable horizontal line j whose next line starts
                                    // inside the band, with pos inside it, line j moves to pos and
                                    // the previous line's end and the next line's start follow,
                                    // keeping the polygon closed. With 4 lines and j = 2, the
                                    // previous is (4 - 1 + 2) % 4 = 1 and the next is 3.
                                    if (lines[(j + 1) % lines.size].start.y >= minY && lines[(j + 1) % lines.size].start.y < maxY) {
                                        if (lines[j].orientation == "horizontal" && pos > minY && pos <= maxY) {
                                            val find1: Int = (lines.size - 1 + j) % lines.size
                                            val find2: Int = (j + 1) % lines.size
                                            Log.d(
                                                "mixX",
                                                "updatePiecesInArea: points $find1,$find2"
                                            )
                                            lines[find1].end.y = pos
                                            lines[(find2)].start.y = pos
                                            lines[(j)].end.y = pos
                                            lines[(j)].start.y = pos
                                        }
                                    }
                                }
                            }
                        }

                    } else if (selectedLine?.orientation == "vertical") {
                        // Same band computation on x for vertical lines; here pos may equal the
                        // lower limit, while the horizontal case needs it strictly above.
                        for (lines in changedAreas) {
                            for (line in lines) {
                                if (line.start.x > smallestY) {
                                    smallestY = line.start.x - 100
                                }
                                if (line.start.x < smallestX) {
                                    smallestX = 100 + line.start.x
                                }
                            }
                        }

                        for (lines in changedAreas) {
                            val maxY = max(smallestY, smallestX)
                            val minY = min(smallestY, smallestX)
                            for (j in lines.indices) {
                                if (lines[j].draggable) {
                                    if (lines[j].orientation == "vertical") {
                                        if (lines[(j + 1) % lines.size].start.x >= minY && lines[(j + 1) % lines.size].start.x < maxY) {
                                            if (pos >= minY && pos <= maxY) {
                                                val find1: Int = (lines.size - 1 + j) % lines.size
                                                val find2: Int = (j + 1) % lines.size
                                                Log.d("testLines", "updatePiecesInArea: $j,$find1,$find2")
                                                lines[(find1)].end.x = (pos)
                                                lines[(find2)].start.x = (pos)
                                                lines[(j)].end.x = (pos)
                                                lines[(j)].start.x = (pos)
                                            }
                                        }
                                    }
                                }
                                Log.d(
                                    "afterEffect",
                                    "updatePiecesInArea: ${lines[j].start},${lines[j].end}"
                                )
                            }
                        }
                    } else {
                        // Orientation values other than the two strings only trigger a redraw.
                        invalidate()
                        return
                    }

                    invalidate()
                    invalidate()
                    return
                }
                // The offset is measured from the down point in content units: touchPoint (100,
                // 100), scale 1 and an event at (130, 90) put the sticker 30 right of and 10 above
                // where it was at down.
                tempMatrix.set(savedMatrix)
                tempMatrix.postTranslate(
                    event.x / scale - touchPoint.x, event.y / scale - touchPoint.y
                )
                currentSticker?.matrix?.set(tempMatrix)
                // The paired sticker gets the identical matrix; savedMatrix holds currentSticker's
                // matrix when both are set, because currentTouchDown copies it last.
                pairedSticker?.matrix?.set(tempMatrix)
            }

            // Scale is the pointer distance over initialDistance from the second finger down: 200
            // growing to 300 gives 1.5. Rotation is the change in pointer angle, both applied
            // about midPoint in content units.
            ACTION_ZOOM -> {
                textScaling = false
                val sticker = currentSticker
                if (sticker != null) {
                    val newDistance = pinchDistance(event)
                    val newRotation = pinchAngle(event)
                    tempMatrix.set(savedMatrix)
                    val s = newDistance / initialDistance
                    tempMatrix.postScale(s, s, midPoint.x / scale, midPoint.y / scale)
                    tempMatrix.postRotate(
                        newRotation - initialAngle, midPoint.x / scale, midPoint.y / scale
                    )
                    sticker.matrix!!.set(tempMatrix)
                }

                // Without a paired sticker this returns before the invalidate below; otherwise the
                // paired one gets the same transform, also built from savedMatrix.
                val paired = pairedSticker ?: return
                val newDistance = pinchDistance(event)
                val newRotation = pinchAngle(event)
                tempMatrix.set(savedMatrix)
                val s = newDistance / initialDistance
                tempMatrix.postScale(s, s, midPoint.x / scale, midPoint.y / scale)
                tempMatrix.postRotate(
                    newRotation - initialAngle, midPoint.x / scale, midPoint.y / scale
                )
                paired.matrix!!.set(tempMatrix)
                return
            }

            // During a swap the dragged piece's sticker follows the finger like a drag; drawPiece
            // shrinks it and onDraw draws it again above everything.
            ACTION_SWAP -> {
                tempMatrix.set(savedMatrix)
                tempMatrix.postTranslate(
                    event.x / scale - touchPoint.x, event.y / scale - touchPoint.y
                )
                currentSticker?.matrix?.set(tempMatrix)
                pairedSticker?.matrix?.set(tempMatrix)
            }

            // Moves only currentSticker, not the paired one.
            ACTION_TOUCH_DOWN -> {
                Log.d("ActionMoves", "onDragActionMode: touchDown")
                tempMatrix.set(savedMatrix)
                tempMatrix.postTranslate(
                    event.x / scale - touchPoint.x, event.y / scale - touchPoint.y
                )
                currentSticker?.matrix?.set(tempMatrix)
                return
            }

            else -> return
        }

        invalidate()
    }

    /**
     * Draws bottom to top: effect overlay, clipped pieces, free drawables, stickerList, then the
     * swapped sticker once more on top, and the edit overlays unless exporting. Each piece reads
     * stickers[i] as a DrawableSticker, so stickers must be at least as long as collagePieces and
     * hold only that type up to there.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        Log.d("firstTime", "onDraw: " + firstTime)

        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        val save = canvas.save()
        canvas.scale(1f, 1f, centerX, centerY)
        try {
            canvasEffectSticker?.draw(canvas)

            val size = collagePieces.size
            for (pieceIndex in 0 until size) {
                val c = stickers[pieceIndex] as DrawableSticker
                drawPiece(canvas, collagePieces[pieceIndex].lines, c)
            }

            for (sticker in drawableStickers) {
                sticker.draw(canvas)
            }

            for (sticker in stickerList) {
                sticker.draw(canvas)
            }

            if (currentSticker != null && actionMode == ACTION_SWAP) {
                currentSticker!!.draw(canvas)
            }
            // Frames the selection: a text sticker gets its padded frame with icons, a free
            // drawable not in stickers gets its plain frame with icons, and otherwise the piece
            // whose sticker is selected and holds an image gets its outline and line handles.
            if (!exporting) {
                val stickerView = currentSticker
                if (stickerList.isNotEmpty() && stickerView is TextSticker) {
                    val corners = stickerView.getCorners(null)
                    val padding_rect =
                        if (stickerView is TextSticker) stickerView.getPaddedCorners(null) else corners
                    Log.d("printbounds", "onDraw: " + padding_rect)

                    if (stickerView is TextSticker) {
                        // Width and height of the padded frame, from corner 0 to corners 1 and 2.
                        val sw = padding_rect[1].x - padding_rect[0].x
                        val sh = padding_rect[2].y - padding_rect[0].y
                        Log.d("stickerDimension", "onDraw: $sw $sh")
                        val bitmap1 = AppCompatResources.getDrawable(
                            context, com.photo_lab.collage_maker.R.drawable.transparent_image
                        )?.let { CanvasUtils.drawableToBitmap(it) }!!

                        if (sw > 0 && sh > 0) {
                            try {
                                Bitmap.createScaledBitmap(
                                    bitmap1, sw.toInt(), sh.toInt(), true
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    drawBounds(canvas, padding_rect)
                    drawIcons(canvas, padding_rect)
                } else {
                    if (drawableStickers.isNotEmpty() && stickerView is DrawableSticker && !stickers.contains(
                            stickerView
                        )
                    ) {
                        val p = currentSticker
                        if (p != null) {
                            val boundCorners = p.getCorners(null)
                            val polyPts = if (p is TextSticker) p.getCorners(null) else boundCorners
                            drawBoundsOnly(canvas, polyPts)
                            drawIcons(canvas, polyPts)
                        }
                    } else {
                        for (pc in collagePieces) {
                            val c =
                                stickers[collagePieces.indexOf(pc)] as DrawableSticker

                            // Empty placeholder pieces never get the outline and handles.
                            if (c == currentSticker && CanvasUtils.drawableToBitmap(c.getDrawable()).width != 1) {
                                drawAreaBound(canvas, pc.lines)
                            }
                        }
                    }
                }
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /**
     * Strokes the four frame edges, closing from corner 3 back to 0, each once and again shifted 1
     * px right and down for a doubled line. Needs at least four points.
     */
    private fun drawBounds(canvas: Canvas, polyPts: ArrayList<PointF>) {
        for (i in 0..3) {
            val p = polyPts[i]
            val q = polyPts[(i + 1) % 4]
            canvas.drawLine(p.x, p.y, q.x, q.y, borderTextPaint)
            val dx = 1f
            val dy = 1f
            val p2 = PointF(
                p.x + dx, p.y + dy
            )
            val q2 = PointF(
                q.x + dx, q.y + dy
            )

            // The color assigned here stays on the shared paint, so later edges, frames and
            // placeholder outlines use it until it is changed again.
            borderTextPaint.color =
                ContextCompat.getColor(context, com.photo_lab.collage_maker.R.color.appBarColor)

            canvas.drawLine(p2.x, p2.y, q2.x, q2.y, borderTextPaint)
        }
    }

    /**
     * Same doubled frame as drawBounds, switching the shared paint to black.
     */
    private fun drawBoundsOnly(canvas: Canvas, polyPts: ArrayList<PointF>) {
        for (i in 0..3) {
            val q = polyPts[i]
            val a = polyPts[(i + 1) % 4]
            canvas.drawLine(q.x, q.y, a.x, a.y, borderTextPaint)
            val dx = 1f
            val dy = 1f
            val p2 = PointF(
                q.x + dx, q.y + dy
            )
            val q2 = PointF(
                a.x + dx, a.y + dy
            )

            borderTextPaint.color =
                ContextCompat.getColor(context, com.photo_lab.collage_maker.R.color.black)

            canvas.drawLine(p2.x, p2.y, q2.x, q2.y, borderTextPaint)
        }
    }

    // Places each icon on its corner of the bounds; position 2 keeps its previous matrix.
    private fun drawIcons(canvas: Canvas, bounds: ArrayList<PointF>) {
        for (icon in icons) {
            // Gravity 1 takes corner 0, 3 corner 1, 4 corner 2, and 5 the midpoint of corners 0
            // and 3: corners (0, 0) and (0, 100) put it at (0, 50). Every icon is rotated by
            // baseRotation, and its centre is stored for findIconUnder.
            when (icon.gravity) {
                1 -> configIconMatrix(icon, bounds[0], baseRotation)
                3 -> configIconMatrix(icon, bounds[1], baseRotation)
                4 -> configIconMatrix(icon, bounds[2], baseRotation)
                5 -> {
                    val first = bounds[0]
                    val last = bounds[3]
                    configIconMatrix(
                        icon,
                        PointF((first.x + last.x) / 2, (first.y + last.y) / 2),
                        baseRotation
                    )
                }
            }
            icon.draw(canvas)
        }
    }

    /**
     * Splits the gesture by masked action. Down selects through currentTouchDown; moves run the
     * mode-specific step in handleActionMode; a second finger starts a pinch; lifting an extra
     * finger ends it; the last up completes swaps and taps. Every event is consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        try {
            // Update touch coordinates with each event
            touchX = event.x
            touchY = event.y
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Masking drops the pointer index bits, so secondary-pointer events compare equal to
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        val actionCode = event.action and MotionEvent.ACTION_MASK
        if (actionCode == MotionEvent.ACTION_DOWN) {
            currentTouchDown(event)
            return true
        } else if (actionCode == MotionEvent.ACTION_UP) {

            Log.d("_action_up", "onTouchEvent: called")

            upPoint.x = event.x
            upPoint.y = event.y

            newPos = pieceIndexAt(event)

            Log.d("currentCollagePos", "onTouchUp: $newPos")

            for (z in stickers.indices) {
                val s = stickers[z]
                if (s != currentSticker && s.visible && s.contains(upPoint)) {
                    break
                }
            }
            if (currentSticker is DrawableSticker) {
                (currentSticker as DrawableSticker).paint.alpha = 255
                (currentSticker as DrawableSticker).matrix!!.postScale(1f, 1f)
            }
            if (actionMode == ACTION_SWAP) {
                Log.d("swapAction", "onTouchUp: called")
                // A release outside every piece leaves no target to swap with
                if (oldPos in stickers.indices && newPos in stickers.indices) {
                    // Exchanges the two piece stickers so each image moves to the other piece.
                    // setScale replaces each whole matrix, dropping any translation, rotation and
                    // earlier scaling.
                    val removedSticker = stickers[oldPos]
                    stickers[oldPos] = stickers[newPos]

                    stickers[newPos] = removedSticker

                    (stickers[oldPos] as DrawableSticker).matrix!!.setScale(1.0f, 1.0f)
                    (stickers[(newPos)] as DrawableSticker).matrix!!.setScale(1.0f, 1.0f)
                }
                longPressed = false

                invalidate()
            } else {
                longPressed = false
            }

            invalidate()

            // The icon hit at down receives the matching up.
            if (actionMode == ACTION_ICON) {
                selectedIcon?.onTouchUp(this, event)
            }

            if (currentSticker != null && actionMode == ACTION_ICON) {
                zoomEnabled = false
            }

            // First double-tap test, on the uptime clock: two ups within doubleTapDelay run
            // handleDoubleTap to pick a piece for replacement.
            val currentTime = SystemClock.uptimeMillis()
            if (currentTime - lastUpTime < doubleTapDelay) {
                handleDoubleTap(event)
            }

            // Tap on an empty piece: a recorded centre within 20 units of the down point, inside a
            // piece whose sticker is still a placeholder. A centre at (200, 200) and a down at
            // (210, 212) are 15.6 apart and qualify.
            val l = touchedPoints.size
            for (k in 0 until l) {
                val caTapX = touchedPoints[k].x
                val caTapY = touchedPoints[k].y

                val caTapDistance = distance(
                    caTapX, caTapY, touchPoint.x, touchPoint.y
                )

                var tappedSticker: Sticker? = null
                for (i in collagePieces.indices) {
                    val collagePolygon1 = ArrayList<PointF>()

                    for (line in collagePieces[i].lines) {
                        collagePolygon1.add(line.start)
                    }

                    if (PieceGeometry.contains(collagePolygon1, touchPoint)) {
                        tappedSticker = stickers[i]
                        break
                    }
                }

                // With cameraClick 0 the loop stops after the first qualifying centre; otherwise
                // every qualifying centre adds a click and a release callback.
                if (tappedSticker != null && caTapDistance < 20f &&
                    CanvasUtils.drawableToBitmap(tappedSticker.getDrawable()).width == 1
                ) {
                    lastTapTime = Calendar.getInstance().timeInMillis
                    if (cameraClick == 0) {
                        Log.d("cameraTrapped", "onTouchUp: clicked")
                        handleDoubleTap(event)
                        break
                    } else {
                        clicksCount.add(1)
                        currentSticker?.let {
                            stickerOp?.onStickerReleased(it)
                        }
                    }
                }
            }

            actionMode = ACTION_RELEASED

            val dblTap: Boolean
            // Second double-tap test, on the elapsed-realtime clock through the shared
            // AppUtils.lastClickTime. A quick second up does not refresh that time, so a third
            // quick up is measured from the first. It fires onStickerDoubleTap only when the same
            // sticker was selected at the previous up.
            if (SystemClock.elapsedRealtime() - AppUtils.lastClickTime < 300L) {
                dblTap = true
            } else {
                AppUtils.lastClickTime = SystemClock.elapsedRealtime()
                dblTap = false
            }

            if (dblTap) {
                if (frontSticker != null && frontSticker == currentSticker) {
                    stickerOp?.onStickerDoubleTap()
                }
            }
            lastUpTime = currentTime
            actionMode = ACTION_NONE

            frontSticker = currentSticker

            // Undoes the request made at down, so the parent may intercept touches again.
            parent.requestDisallowInterceptTouchEvent(false)
            currentSticker?.let {
                val values = FloatArray(9)
                it.matrix!!.getValues(values)
            }

            pairedSticker?.let {
                val values = FloatArray(9)
                it.matrix!!.getValues(values)
            }
            return true
        } else if (actionCode == MotionEvent.ACTION_MOVE) {

            when (actionMode) {
                // Idle, icon and released modes leave plain dragging alone and run the
                // single-finger zoom or the text resize.
                ACTION_NONE, ACTION_ICON, ACTION_RELEASED -> {
                    if (zoomEnabled && !stickers.contains(currentSticker) && currentSticker != null) {
                        zoomAndRotateSticker(event)
                    }
                    if (textScaling && currentSticker is TextSticker) {
                        val stickerX = event.x / scale
                        val stickerY = event.y / scale
                        val touchPointX = touchPoint.x / scale
                        val touchPointY = touchPoint.y / scale

                        distance(stickerX, stickerY, touchPointX, touchPointY)

                        Log.d("changedWidth", "onDragActionMode: " + (event.x - touchPoint.x))
                        val p = currentSticker as TextSticker
                        // Padding becomes the horizontal travel since down: at scale 1, a down at
                        // x 100 and a move to 160 give 60.
                        val width = event.x / scale - touchPoint.x / scale
                        p.isResizing = true
                        p.padding = width
                    }
                }
            }

            try {
                event.x
                event.y
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A long press dims the drawable to alpha 100 of 255 while it moves; the up handler
            // restores 255.
            if (currentSticker != null && currentSticker is DrawableSticker && longPressed) {
                (currentSticker as DrawableSticker).paint.alpha = 100
            }
            if (longPressed && currentSticker is DrawableSticker) {
                // A finger resting within 0.2 of the down point during a long press switches to
                // swap mode when more than one piece sticker exists.
                if (distance(event.x, event.y, touchPoint.x, touchPoint.y) < 0.2 &&
                    longPressed && stickers.size > 1 && actionMode != ACTION_SWAP
                ) {
                    actionMode = ACTION_SWAP
                }
            }
            handleActionMode(event)
            invalidate()
        } else if (actionCode == MotionEvent.ACTION_POINTER_DOWN) {
            Log.d("ActionMoves", "onTouchEvent: pointer down")
            initialDistance = CanvasUtils.pinchDistance(event, scale)
            initialAngle = CanvasUtils.pinchAngle(event, scale)
            if (event.pointerCount < 2) {
                midPoint.set(0f, 0f)
            } else {
                val x = (event.getX(0) + event.getX(1)) / 2f
                val y = (event.getY(0) + event.getY(1)) / 2f
                midPoint.set(x, y)
            }
            if (currentSticker != null) {
                actionMode = ACTION_ZOOM
            }
        } else if (actionCode == MotionEvent.ACTION_POINTER_UP) {
            // Lifting an extra finger ends zoom; the remaining finger no longer drags or pinches
            // until the next down.
            actionMode = ACTION_NONE
        }
        return true
    }

    /**
     * Single-finger zoom: the distance from midPoint to the finger over initialDistance gives the
     * scale, and the change of angle gives the rotation, both about midPoint. A finger 100 away at
     * down and 150 away now scales by 1.5. The rotation is kept in baseRotation so the icons turn
     * with the sticker.
     */
    private fun zoomAndRotateSticker(event: MotionEvent) {
        val newDistance = distance(midPoint.x, midPoint.y, event.x, event.y)
        val newRotation = angleBetween(midPoint.x, midPoint.y, event.x, event.y)
        Log.d("_midPoints", "zoomAndRotateStickerMid: " + midPoint.x + " " + midPoint.y)
        Log.d("_midPoints", "zoomAndRotateSticker: $newDistance $initialDistance")
        tempMatrix.set(savedMatrix)
        val s = newDistance / initialDistance
        tempMatrix.postScale(s, s, midPoint.x, midPoint.y)
        tempMatrix.postRotate(newRotation - initialAngle, midPoint.x, midPoint.y)
        baseRotation = newRotation - initialAngle
        currentSticker?.matrix?.set(tempMatrix)
        pairedSticker?.matrix?.set(tempMatrix)
    }

    /**
     * Arms a replacement for the first piece containing the down point: replaceIndex becomes its
     * index and onStickerDoubleTap fires unless a text sticker is selected. replacePending is set
     * even when no piece contains the point, leaving replaceIndex at its previous value.
     */
    fun handleDoubleTap(event: MotionEvent) {
        Log.d("multipleCLick", "onDoubleTap: called")

        replacePending = true
        for (piece in collagePieces) {
            val collagePolygon = ArrayList<PointF>()
            for (line in piece.lines) {
                collagePolygon.add(line.start)
            }

            distance(
                touchPoint.x, touchPoint.y, event.x / scale, event.y / scale
            )

            if (!PieceGeometry.contains(collagePolygon, touchPoint)) {
                continue
            }
            replaceIndex = collagePieces.indexOf(piece)

            if (currentSticker is TextSticker) {
                continue
            }
            stickerOp?.onStickerDoubleTap()

            break
        }
    }

    /**
     * Applies one editing attribute named by action. Text actions change the selected TextSticker
     * and opacity changes a selected DrawableSticker; canvas actions apply regardless of
     * selection. value must have the type each branch casts to, or a ClassCastException is thrown.
     */
    fun setAttribute(value: Any, action: String) {
        if (currentSticker != null) {
            if (currentSticker is TextSticker) {
                val sticker = currentSticker as TextSticker

                when (action) {
                    "TEXT_TYPEFACE" -> {
                        sticker.strokePaint.setTypeface(value as Typeface)
                        sticker.fillPaint.setTypeface(value)
                    }

                    "TEXT_SIZE" -> {
                        // Size arrives in sp and is converted to pixels for both paints.
                        val size = CanvasUtils.spToPx(
                            sticker.context, value as Float
                        )
                        sticker.strokePaint.setTextSize(size)
                        sticker.fillPaint.setTextSize(size)
                    }

                    "TEXT_OPACITY" -> {
                        // Alpha 0 to 255 on both paints.
                        sticker.strokePaint.alpha = value as Int
                        sticker.fillPaint.alpha = value
                    }

                    "TEXT_STYLE" -> {
                        sticker.strokePaint.style = value as Paint.Style
                        sticker.fillPaint.style = value
                    }

                    "TEXT_LETTER_SPACING" -> {
                        // letterSpacing is in ems, so a value of 5 becomes 0.05 em.
                        sticker.strokePaint.letterSpacing = value as Float / 100
                        sticker.fillPaint.letterSpacing = value / 100
                    }

                    "TEXT_COLOR" -> {
                        // Only the fill paint's color changes, and it is switched to FILL.
                        sticker.fillPaint.color = value as Int
                        sticker.fillPaint.setStyle(Paint.Style.FILL)
                    }

                    "TEXT_STROKE_COLOR" -> {
                        sticker.strokeMode = 1
                        sticker.strokePaint.color = value as Int
                    }

                    "TEXT_STROKE_SIZE" -> {
                        sticker.strokeMode = 1
                        sticker.strokePaint.setStrokeWidth(value as Float)
                        sticker.strokePaint.setStyle(if (value == 0f) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE)
                    }

                    "TEXT_UNDERLINE" -> {
                        sticker.strokePaint.isUnderlineText = value as Boolean
                    }

                    "TEXT_BACKGROUND" -> {
                        // The background image is scaled to the view size in content units,
                        // without filtering.
                        val underLayBitmap = Bitmap.createScaledBitmap(
                            value as Bitmap,
                            (this.width / scale).toInt(),
                            (this.height / scale).toInt(),
                            false
                        )
                        sticker.textBackground = underLayBitmap
                    }

                    "TEXT_WORD_SPACING" -> {
                        // Paint word spacing exists only from Build.VERSION_CODES.Q, so older
                        // versions leave it unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            sticker.strokePaint.wordSpacing = value as Float
                            sticker.fillPaint.setWordSpacing(value)
                        }
                    }

                    "TEXT_LINE_SPACING" -> {
                        // value / 20 + 1 maps 0 to 1.0 and 10 to 1.5; the extra spacing is set to
                        // the same number.
                        sticker.lineSpacingMultiplier = (value as Float) / 20 + 1
                        sticker.lineSpacingExtra = sticker.lineSpacingMultiplier
                    }

                    "TEXT_ALIGNMENT" -> {
                        sticker.alignment = value as Layout.Alignment
                    }

                    "TEXT_SHADOW_COLOR" -> {
                        // Each shadow action updates one field and reapplies all four to
                        // strokePaint, so the other three keep their last values.
                        sticker.shadowColor = value as Int
                        sticker.strokePaint.setShadowLayer(
                            sticker.shadowRadius,
                            sticker.shadowDx,
                            sticker.shadowDy,
                            sticker.shadowColor
                        )
                    }

                    "TEXT_SHADOW_OPACITY" -> {
                        sticker.shadowRadius = value as Float
                        sticker.strokePaint.setShadowLayer(
                            sticker.shadowRadius,
                            sticker.shadowDx,
                            sticker.shadowDy,
                            sticker.shadowColor
                        )
                    }

                    "TEXT_SHADOW_HORIZONTAL" -> {
                        sticker.shadowDx = value as Float
                        sticker.strokePaint.setShadowLayer(
                            sticker.shadowRadius,
                            sticker.shadowDx,
                            sticker.shadowDy,
                            sticker.shadowColor
                        )
                    }

                    "TEXT_SHADOW_VERTICAL" -> {
                        sticker.shadowDy = value as Float
                        sticker.strokePaint.setShadowLayer(
                            sticker.shadowRadius,
                            sticker.shadowDx,
                            sticker.shadowDy,
                            sticker.shadowColor
                        )
                    }

                    "TEXT_ITALIC_VALUE" -> {
                        // Skew goes to both paints; as with Paint's text skew, negative values
                        // lean the text to the right.
                        sticker.strokePaint.setTextSkewX(value as Float)
                        sticker.fillPaint.setTextSkewX(value)
                    }

                    "CANVAS_BACKGROUND_SOLID_COLOR" -> setBackgroundColor(value as Int)
                }
            }

            if (currentSticker is DrawableSticker) {
                val sticker = currentSticker as DrawableSticker
                // Alpha 0 to 255 on the sticker's paint.
                if (action == "STICKER_OPACITY") {
                    sticker.paint.alpha = value as Int
                } else if (action == "STICKER_PATH") {
                    Log.d("StickerPath", "setAttribute: called")
                    val path = value as String
                }
            }
        }

        // Canvas actions are applied whether or not anything is selected; a solid color set while
        // a text sticker is selected is applied twice with the same result.
        when (action) {
            "CANVAS_BACKGROUND_IMAGE" -> setBackground(BitmapDrawable(resources, value as Bitmap))
            "CANVAS_BACKGROUND_SOLID_COLOR" -> setBackgroundColor(value as Int)
            "BORDER_COLOR" -> {
                linePaint.color = value as Int
            }
            "CANVAS_EFFECT_OPACITY" -> {
                // Only changes an existing overlay; nothing happens before
                // CANVAS_BACKGROUND_EFFECT has made one.
                canvasEffectSticker?.paint?.alpha = value as Int
            }
            "CANVAS_BACKGROUND_EFFECT" -> {
                // The effect image is scaled to the view size in content units and wrapped in a
                // new sticker at half opacity, replacing any earlier overlay.
                val overlayBitmap = Bitmap.createScaledBitmap(
                    value as Bitmap,
                    (this.width / scale).toInt(),
                    (this.height / scale).toInt(),
                    false
                )
                val effectSticker = DrawableSticker(
                    BitmapDrawable(resources, overlayBitmap)
                )
                canvasEffectSticker = effectSticker
                effectSticker.paint.alpha = 128
            }
        }

        invalidate()
    }

    fun setBackgroundImage(bitmap: Bitmap) {
        setBackground(BitmapDrawable(resources, bitmap))
    }

    /**
     * Installs a layout and appends one 1x1 placeholder sticker per piece. stickers is not
     * cleared, so a second call appends behind the old entries while pieces start again from index
     * 0.
     */
    fun setCollage(list: ArrayList<CollagePiece>) {
        Log.d("setcollagecalled", "setCollage: called")
        hasCollage = true
        collagePieces = list
        val length = list.size
        var i = 0
        while (i < length) {
            val drawable = BitmapDrawable(
                resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            )
            val sticker = DrawableSticker(drawable)
            stickers.add(sticker)
            i++
        }
        invalidate()
    }

    /**
     * Same as setCollage, but enters collage mode, which draws dashed outlines and add-image icons
     * on empty pieces, resets actionDone, one of the conditions for recording their centres, and
     * clears adapterBitmaps.
     */
    fun setCollageForAdapter(list: ArrayList<CollagePiece>) {
        collageMode = true
        actionDone = false
        adapterBitmaps.clear()
        collagePieces = list
        val length = list.size
        var i = 0

        while (i < length) {
            val drawable = BitmapDrawable(
                resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            )
            val sticker = DrawableSticker(drawable)
            stickers.add(sticker)
            i++
        }
        invalidate()
    }

    fun setOnStickerOperationListener(stickerOp: OnStickerOperationListener) {
        this.stickerOp = stickerOp
    }

    /**
     * Handles the first finger down. The order matters: touchPoint and the pivot are set before
     * any hit test uses them, icons are checked before text stickers, a text hit decides whether
     * an image or text sticker is selected, and savedMatrix is copied last from the final
     * selection.
     */
    private fun currentTouchDown(event: MotionEvent) {
        actionMode = ACTION_TOUCH_DOWN
        // Uses raw event coordinates, while touchPoint below is divided by scale.
        oldPos = pieceIndexAt(event)
        Log.d("currentCollagePos", "onTouchDown: $oldPos")
        touchPoint = PointF(event.x / scale, event.y / scale)

        val sticker = currentSticker
        if (sticker is TextSticker) {
            midPoint.set(Sticker.getCenterPoint(sticker))
        }
        // First pivot estimate from the text sticker's centre; it is replaced below once midPoint
        // moves to the selected sticker.
        initialDistance = distance(
            midPoint.x / scale, midPoint.y / scale, touchPoint.x, touchPoint.y
        )
        Log.d("midPointCheck", "onTouchDown: $initialDistance")
        initialAngle = angleBetween(
            midPoint.x / scale, midPoint.y / scale, touchPoint.x / scale, touchPoint.y / scale
        )
        stickerOp?.onStickerTouchDown()
        findStickerAtPoint()

        // Clearing these stops drawPiece from recording placeholder centres after the first touch.
        firstTime = false
        hasCollage = false
        // Long presses keep the earlier tap time, so the hold keeps counting toward a swap.
        if (!longPressed) {
            lastTapTime = Calendar.getInstance().timeInMillis
        }
        actionMode = ACTION_DRAG
        // The pivot becomes the paired sticker's centre, or the current sticker's when that is not
        // a text sticker; with no sticker it is (0, 0).
        val paired = pairedSticker
        if (paired == null) {
            midPoint.set(0f, 0f)
        } else {
            midPoint.set(Sticker.getCenterPoint(paired))
        }
        // Both fields share the same point instance from here on
        lastMidPoint = midPoint
        val current = currentSticker
        if (current !is TextSticker) {
            if (current == null) {
                midPoint.set(0f, 0f)
            } else {
                midPoint.set(Sticker.getCenterPoint(current))
            }
        }
        Log.d(
            "checkMidPoint",
            "onTouchDown Text: " + lastMidPoint.x + " " + lastMidPoint.y
        )

        // Distance and angle from the pivot to the down point become the baselines for
        // single-finger zoom and rotation.
        initialDistance = distance(
            lastMidPoint.x / scale, lastMidPoint.y / scale, touchPoint.x, touchPoint.y
        )
        initialAngle = angleBetween(
            midPoint.x / scale, midPoint.y / scale, touchPoint.x / scale, touchPoint.y / scale
        )
        angleBetween(
            lastMidPoint.x / scale, lastMidPoint.y / scale, touchPoint.x / scale, touchPoint.y / scale
        )

        // Icons are found at icon.center, which drawIcons set on the last draw. That draw shows
        // them only on a selected free or text sticker, not on a photo piece.
        selectedIcon = if (currentSticker == null || stickers.contains(currentSticker)) null else findIconUnder()
        getCollageArea()

        val piece = findPieceAtPoint(touchPoint)
        // A draggable line counts only on the piece under the down point.
        selectedLine = findHandlingLine(piece?.lines, event)

        // Re-collected every down, so a drag edits exactly the pieces touching the line chosen
        // now.
        changedAreas.clear()
        changedAreas.addAll(findNeedChangedPieces())

        if (selectedLine != null) {
            actionMode = ACTION_DRAG
        }
        // An icon hit switches to icon mode and passes the down on; otherwise the topmost text
        // sticker under the finger becomes the paired sticker.
        val icon = selectedIcon
        if (icon != null) {
            actionMode = ACTION_ICON
            icon.onTouchDown(this, event)
        } else {
            pairedSticker = findTextStickerAtPoint()
        }

        // With no paired sticker outside a long press, a free drawable or image piece is selected
        // and the deselect callback fires. Otherwise the text sticker stays selected: after an
        // icon hit, pairedSticker still holds the sticker from the previous down, which keeps its
        // handle working.
        if (pairedSticker == null && !longPressed) {
            currentSticker = findStickerAtPoint()
            stickerOp?.onStickerDeselected()
        } else {
            val textSticker = if (icon != null && pairedSticker is TextSticker && stickerList.contains(pairedSticker)) pairedSticker else findTextStickerAtPoint()
            currentSticker = textSticker
            if (textSticker != null) {
                try {
                    stickerOp?.onStickerSelected(textSticker, "Text Sticker")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // When both exist, the current sticker's matrix is copied last and wins; the parent is
        // asked not to intercept so it does not take over the gesture.
        pairedSticker?.let {
            savedMatrix.set(it.matrix)
            parent.requestDisallowInterceptTouchEvent(true)
        }
        currentSticker?.let {
            savedMatrix.set(it.matrix)
            parent.requestDisallowInterceptTouchEvent(true)
        }
        invalidate()
    }

    // Returns the draggable line of the piece lying under the touch, if any.
    private fun findHandlingLine(lines: ArrayList<CollageLine>?, event: MotionEvent): CollageLine? {
        if (lines != null) {
            for (line in lines) {
                val fs = floatArrayOf(line.start.x, line.start.y, line.end.x, line.end.y)
                // Maps the ends through the scale drawAreaBound last used, so the test matches the
                // outline as drawn; the touch itself stays in raw event coordinates.
                lineMatrix.mapPoints(fs)
                Log.d("findHandlingLine", "findHandlingLine: " + fs[0] + "," + fs[1])
                Log.d("findHandlingLine", "findHandlingLine: linex " + fs[2] + "," + fs[3])
                if (line.draggable) {
                    val p1 = PointF(fs[0], fs[1])
                    val p2 = PointF(fs[2], fs[3])
                    val touch = PointF(event.x, event.y)
                    val lineLength = PieceGeometry.distance(p1, p2)
                    val toStart = PieceGeometry.distance(p1, touch)
                    val sum = PieceGeometry.distance(p2, touch) + toStart
                    Log.d("isOnline", "isOnLIne: $p1 $p2 $touch")
                    Log.d("isOnline", "isOnLIne: $lineLength $sum")
                    val length = lineLength.toInt()
                    val total = sum.toInt()
                    // A point on the segment has distances to the ends that add up to its length.
                    // Truncated to ints, the sum must lie from 10 below to under 10 above: for (0,
                    // 0) to (100, 0), a touch at (50, 5) sums to 100 and hits, one at (50, 30)
                    // sums to 116 and misses.
                    if (length - 10 <= total && total < length + 10) {
                        return line
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the first icon whose stored centre, divided by scale, lies within twice its radius
     * of the down point; comparing squared distances avoids a square root. A radius of 20 gives a
     * 40-unit reach, and overlapping icons are checked in list order.
     */
    private fun findIconUnder(): CircleHandleSticker? {
        for (icon in icons) {
            val dx = icon.center.x / scale - touchPoint.x
            val dy = icon.center.y / scale - touchPoint.y

            if (dy * dy + dx * dx <= Math.pow(
                    (2 * icon.radius).toDouble(), 2.0
                ).toFloat()
            ) return icon
        }
        return null
    }

    /**
     * Creates the four handles with gravities 1, 4, 3 and 5, which drawIcons maps to corners. The
     * !! on each drawable throws if a resource is missing. Icons are stored edit, cancel, expand,
     * line, the order findIconUnder checks them in.
     */
    private fun configDefaultIcons() {
        Log.d("removesticker", "configDefaultIcons: called")
        val deleteIcon = CircleHandleSticker(
            ContextCompat.getDrawable(getContext(), com.photo_lab.collage_maker.R.drawable.ic_cancel)!!,
            1
        )
        val scaleIcon = CircleHandleSticker(
            ContextCompat.getDrawable(
                getContext(),
                com.photo_lab.collage_maker.R.drawable.ic_expand
            )!!, 4
        )

        scaleIcon.listener = CollageActionHandler(1)

        val flipIcon = CircleHandleSticker(
            ContextCompat.getDrawable(
                getContext(),
                com.photo_lab.collage_maker.R.drawable.ic_edit_icon
            )!!,
            3
        )

        val borderIcon = CircleHandleSticker(
            ContextCompat.getDrawable(
                getContext(),
                com.photo_lab.collage_maker.R.drawable.ic_line_icon
            )!!, 5
        )

        icons.add(flipIcon)
        icons.add(deleteIcon)
        icons.add(scaleIcon)
        icons.add(borderIcon)
        flipIcon.listener = MediaEventHandler(0)
        deleteIcon.listener = CollageActionHandler(0)
        scaleIcon.listener = CollageActionHandler(1)

        borderIcon.listener = MediaEventHandler(1)
    }

    private fun getTextInputView(): BrushView {
        val view = BrushView(context)
        view.visibility = View.GONE
        view.id = 2

        // Centered, aligned to the top and bottom of the view with id 1
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // -1 is RelativeLayout.TRUE, the value that switches on a rule that takes no anchor.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        params.addRule(RelativeLayout.ALIGN_TOP, 1)
        params.addRule(RelativeLayout.ALIGN_BOTTOM, 1)
        addView(view, params)

        return view
    }

    /**
     * Outlines a selected image piece with linePaint, using drawPiece's rounded corners and
     * areaScale, and draws a handle along each draggable line. Its scale matrix is kept in
     * lineMatrix for findHandlingLine, so the line hit test follows whichever piece was outlined
     * last.
     */
    fun drawAreaBound(canvas: Canvas, pc: ArrayList<CollageLine>) {

        val drawPath = Path()

        val corner: Float =
            min(cornerRound, (PieceGeometry.distance(pc[0].start, pc[0].end) / 2))
        val startP: PointF = PieceGeometry.pointToward(pc[0].start, pc[0].end, corner)
        var c1p1: PointF = PieceGeometry.pointToward(pc[0].end, pc[0].start, corner)
        var c1p2: PointF = PieceGeometry.pointToward(pc[0].end, pc[0].start, corner / 2)

        val mrx = ArrayList<PointF>()
        for (l in pc) {
            mrx.add(l.start)
        }

        val areaCenterX: Float =
            CanvasUtils.centerOf(mrx.toTypedArray()).x
        val areaCenterY: Float =
            CanvasUtils.centerOf(mrx.toTypedArray()).y

        val matrix = Matrix()

        lineMatrix = matrix
        Log.d("setCollageAdapter", "drawAreaBound:else if called")
        matrix.setScale(areaScale, areaScale, areaCenterX, areaCenterY)

        val save = canvas.save()
        canvas.concat(matrix)

        try {
            drawPath.moveTo(startP.x, startP.y)
            Log.d("scaledFd", "drawAreaBound: " + startP.x + "," + startP.y)
            // The partial path is stroked after each segment, so earlier segments are drawn again
            // on each pass.
            for (i in 1..pc.size + 1) {
                val i1 = i.rem(pc.size)
                val i2 = (i + 1).rem(pc.size)
                val cornerInBetween: Float = min(
                    cornerRound, (PieceGeometry.distance(
                        pc[i1].start,
                        pc[i2].start
                    ) / 2)
                )
                drawPath.lineTo(c1p1.x, c1p1.y)
                canvas.drawPath(drawPath, linePaint)
                val c2p1: PointF =
                    PieceGeometry.pointToward(pc[i1].start, pc[i2].start, cornerInBetween)
                val c2p2: PointF =
                    PieceGeometry.pointToward(pc[i1].start, pc[i2].start, cornerInBetween / 2)
                drawPath.cubicTo(c1p2.x, c1p2.y, c2p2.x, c2p2.y, c2p1.x, c2p1.y)
                canvas.drawPath(drawPath, linePaint)

                c1p1 = PieceGeometry.pointToward(pc[i2].start, pc[i1].start, cornerInBetween)
                c1p2 = PieceGeometry.pointToward(pc[i2].start, pc[i1].start, cornerInBetween / 2)
            }
        } finally {
            canvas.restoreToCount(save)
        }
        drawPath.close()

        // Handles on the middle third of every draggable line
        for (ln in pc) {

            if (ln.draggable) {
                val rHandleX: Float
                val rHandleY: Float
                val tlHandleX: Float
                val tlHandleY: Float
                // The handle covers the middle third: for a vertical line from (100, 0) to (100,
                // 300), distance 300 puts it from y 100 to y 200; when the line runs the other way
                // the thirds are counted in that direction.
                val distance = distance(ln.start.x, ln.start.y, ln.end.x, ln.end.y)

                val save1 = canvas.save()
                canvas.concat(matrix)

                try {
                    if (ln.orientation == "vertical") {
                        if (ln.start.y < ln.end.y) {
                            tlHandleX = ln.start.x
                            tlHandleY = ln.start.y + distance / 3
                            rHandleX = ln.end.x
                            rHandleY = ln.end.y - distance / 3
                        } else {
                            tlHandleX = ln.start.x
                            tlHandleY = ln.start.y - distance / 3
                            rHandleX = ln.end.x
                            rHandleY = ln.end.y + distance / 3
                        }
                        canvas.drawLine(
                            tlHandleX,
                            tlHandleY,
                            rHandleX,
                            rHandleY,
                            handlePaint
                        )
                    } else if (ln.orientation == "horizontal"
                    ) {
                        if (ln.start.x < ln.end.x) {
                            tlHandleX = ln.start.x + distance / 3
                            tlHandleY = ln.start.y
                            rHandleX = ln.end.x - distance / 3
                            rHandleY = ln.end.y
                        } else {
                            tlHandleX = ln.start.x - distance / 3
                            tlHandleY = ln.start.y
                            rHandleX = ln.end.x + distance / 3
                            rHandleY = ln.end.y
                        }

                        canvas.drawLine(
                            tlHandleX,
                            tlHandleY,
                            rHandleX,
                            rHandleY,
                            handlePaint
                        )
                    }
                } finally {
                    canvas.restoreToCount(save1)
                }
            }
        }
    }

    /**
     * Smallest x and smallest y taken independently, so the result need not be one of the points:
     * (10, 50) and (40, 20) give (10, 20). An empty list gives Float.MAX_VALUE for both.
     */
    fun minCorner(rect: ArrayList<PointF>): PointF {
        var minX = Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        for (p in rect) {
            if (p.x < minX) {
                minX = p.x
            }
            if (p.y < minY) {
                minY = p.y
            }
        }
        return PointF(minX, minY)
    }

    /**
     * Largest x and largest y taken independently: (10, 50) and (40, 20) give (40, 50).
     */
    fun maxCorner(rect: ArrayList<PointF>): PointF {
        var maxX = Float.MIN_VALUE
        var maxY = Float.MIN_VALUE
        for (p in rect) {
            if (p.x > maxX) {
                maxX = p.x
            }
            if (p.y > maxY) {
                maxY = p.y
            }
        }
        return PointF(maxX, maxY)
    }

    // Collects the pieces that have a line of the selected line's orientation crossing it.
    private fun findNeedChangedPieces(): ArrayList<List<CollageLine>> {
        val result = ArrayList<List<CollageLine>>()
        if (selectedLine != null) {
            for (pc in collagePieces) {
                var valid = false
                for (l1 in pc.lines) {
                    val p1 = l1.start
                    val q1 = l1.end
                    val sel = selectedLine
                    Log.d(
                        "alllines",
                        "contains: " + l1.start + ',' + l1.end + "+++" + sel?.start + ',' + sel?.end + '}'
                    )
                    // Only lines with the selected line's orientation are compared. Differing
                    // orientation values for the two segment ends mean a proper crossing; the four
                    // collinear checks add touching and overlapping cases.
                    if (sel != null && l1.orientation == sel.orientation) {
                        val p2 = sel.start
                        val q2 = sel.end
                        val o1 = CanvasUtils.orientation(p1, q1, p2)
                        val o2 = CanvasUtils.orientation(p1, q1, q2)
                        val o3 = CanvasUtils.orientation(p2, q2, p1)
                        val o4 = CanvasUtils.orientation(p2, q2, q1)

                        if ((o1 != o2) && (o3 != o4)) {
                            valid = true
                        }
                        // Special Cases: p1, q1 and p2 are colinear and p2 lies
                        // on segment p1q1
                        if (o1 == 0 && CanvasUtils.onSegment(p1, p2, q1)) {
                            valid = true
                        }

                        // Special Cases: p1, q1 and q2 are colinear and q2
                        // lies on segment p1q1
                        if (o2 == 0 && CanvasUtils.onSegment(p1, q2, q1)) {
                            valid = true
                        }

                        // Special Cases: p2, q2 and p1 are colinear and p1
                        // lies on segment p2q2
                        if (o3 == 0 && CanvasUtils.onSegment(p2, p1, q2)) {
                            valid = true
                        }

                        // Special Cases: p2, q2 and q1 are colinear and q1
                        // lies on segment p2q2
                        if (o4 == 0 && CanvasUtils.onSegment(p2, q1, q2)) {
                            valid = true
                        }
                    }

                    // One matching line is enough, so each piece is added at most once.
                    if (valid) {
                        Log.d("alllines", "contains: true")
                        break
                    }
                }
                if (valid) {
                    Log.d("_intersection", "findNeedChangedPieces: called")
                    result.add(pc.lines)
                }
            }
        }
        return result
    }

    /**
     * Measures a square: both sides come from the width spec. With both ratio values set, the
     * width becomes screenWidth and the height ratioHeight / ratioWidth * 50 + screenWidth; for 4
     * by 3 on a 1080 screen that is 37.5 + 1080, truncated to 1117.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        scaledWidth = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        scaledHeight = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        Log.d("checkMeasure", "onMeasure: " + View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec))
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        )
        if (ratioWidth != 0) {
            if (ratioHeight != 0) {
                baseWidth = screenWidth
                setMeasuredDimension(
                    screenWidth,
                    (ratioHeight.toFloat() / ratioWidth * 50 + screenWidth).toInt()
                )
            }
        }
        invalidate()
    }

    /**
     * Index of the first piece whose corners enclose the event point, taken in raw coordinates
     * rather than divided by scale; -1 when none does.
     */
    fun pieceIndexAt(event: MotionEvent): Int {
        for (i in collagePieces.indices) {
            val collagePolygon1 = ArrayList<PointF>()
            for (collage in collagePieces[i].lines) {
                collagePolygon1.add(collage.start)
            }
            val touchPoint2 = PointF(event.x, event.y)
            if (PieceGeometry.contains(collagePolygon1, touchPoint2)) {
                return i
            }
        }
        return -1
    }

    /**
     * Gesture modes stored in actionMode.
     */
    companion object {
        private const val ACTION_NONE = 1
        private const val ACTION_DRAG = 2
        private const val ACTION_ZOOM = 3
        private const val ACTION_ICON = 4
        private const val ACTION_RELEASED = 5
        private const val ACTION_SWAP = 6
        private const val ACTION_TOUCH_DOWN = 7

        /**
         * Degrees of atan2 for the direction from (x1, y1) to (x0, y0), in -180 to 180: (0, 0)
         * against (10, 10) gives -135.
         */
        @JvmStatic
        fun angleBetween(
            x0: Float, y0: Float, x1: Float, y1: Float
        ): Float {
            return Math.toDegrees(atan2((y0 - y1).toDouble(), (x0 - x1).toDouble())).toFloat()
        }

        /**
         * Euclidean distance computed in double: (0, 0) to (3, 4) is 5.
         */
        @JvmStatic
        fun distance(
            x0: Float, y0: Float, x1: Float, y1: Float
        ): Float {
            val dx = (x0 - x1).toDouble()
            val dy = (y0 - y1).toDouble()
            val dx2 = dx * dx
            val dy2 = dy * dy

            return kotlin.math.sqrt(dy2 + dx2).toFloat()
        }

        /**
         * Rotates the icon about its own centre, then moves that centre onto targetPoint: a 40 by
         * 40 icon aimed at (200, 100) is rotated about (20, 20) and shifted by (180, 80).
         * Resetting first keeps earlier placements from adding up, and the stored centre is what
         * findIconUnder tests the next down against.
         */
        @JvmStatic
        fun configIconMatrix(
            icon: CircleHandleSticker, targetPoint: PointF, rotation: Float
        ) {
            icon.center = targetPoint
            val iconMatrix = icon.matrix!!

            iconMatrix.reset()

            Log.d("rotationIcon", "configIconMatrix: " + rotation)
            val src = PointF(icon.getWidth() / 2f, icon.getHeight() / 2f)

            iconMatrix.postRotate(rotation, src.x, src.y)

            iconMatrix.postTranslate(targetPoint.x - src.x, targetPoint.y - src.y)
        }
    }
}
