/*
 * Runs the collage editing screen. onCreate reads the launch extras (position, size, background
 * path and type), builds the tool panels, makes the activity the listener for several of them, and
 * posts the canvas setup to tasks that run later. The panels call back into the listener methods
 * here. Most of these pass values straight to the canvas view binding.jallaRioId, either to its
 * stickers and background or to its textInputView drawing surface for brush, eraser, undo and
 * redo. The single feature container swaps between a tool panel and emptyFragment, and the save
 * button is shown whenever the container is hidden. The panel fields are lateinit and only set in
 * onCreate, so any callback that uses them needs onCreate to have run first.
 */
package com.velnonor.jallario.screen.editor

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.collage.border.BorderFragment
import app.background.BackgroundBottomSheetFragment
import app.background.BackgroundDetailsFragment
import app.collage.model.CollagePiece
import app.collage.panel.CollageListFragment
import app.collage.panel.GridPropertiesSheet
import app.color.ColorPickerFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.photo_lab.collage_maker.R
import com.photo_lab.collage_maker.databinding.ActivityMainBinding
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.yalantis.ucrop.UCrop
import app.corner.CornerFragment
import dagger.hilt.android.AndroidEntryPoint
import app.draw.DrawFragment
import app.ui.EffectDetailsFragment
import app.common.EmptyFragment
import app.exitdialog.ExitOptionsSheet
import app.editor.DrawableSticker
import app.editor.Sticker
import app.editor.TextSticker
import javax.inject.Inject
import app.interfaces.ClosingFragmentListener
import com.velnonor.jallario.interfaces.FeatureListener
import app.adjust.OpacityFragment
import app.prefs.AppPreferences
import app.ratio.RatioFragment
import tasks.DelayedRunnable
import app.collage.ui.BackgroundImageFragment
import app.sticker2.StickerDetailsFragment
import app.dialog.StickerDialogFragment
import app.collage.util.AppUtils
import app.collage.tasks.BackgroundImageTarget
import app.collage.tasks.CollageSetRunnable
import app.collage.tasks.EditorBaseActivity
import app.collage.tasks.RatioUpdateTask
import app.collage.tasks.ScreenInitTask
import app.collage.tasks.StickerImageTarget
import app.textpicker.TextPickerFragment
import jallario.thickness.ThicknessFragment
import app.collage.layout.BindingUtils

/**
 * Implements the callback interfaces of the panels it opens. The posted tasks (ScreenInitTask,
 * DelayedRunnable, CollageSetRunnable, RatioUpdateTask) and the Glide targets get this activity
 * itself, so the public fields below are visible to them.
 */
@AndroidEntryPoint
class EditorActivity : EditorBaseActivity(), FeatureListener, CollageListFragment.CollageListListener,
        ColorPickerFragment.ColorListener, StickerDetailsFragment.Callback,
        CornerFragment.CornerListener, BorderFragment.BorderListener,
        StickerDialogFragment.StickerListener, BackgroundDetailsFragment.Listener,
        ThicknessFragment.ThicknessListener, TextPickerFragment.TextPickerListener,
        ClosingFragmentListener, RatioFragment.RatioListener, DrawFragment.ToolListener,
        ExitOptionsSheet.ExitOptionsListener, OpacityFragment.OpacityListener {


    lateinit var binding: ActivityMainBinding
    @Inject
    lateinit var defaultSharedPref: AppPreferences
    /**
     * Set in onCreate from the display's widthPixels. onRatioSelected uses it as the canvas width
     * and as the base for the canvas height.
     */
    var screenWidth = 0
    /**
     * Comes from the "position" extra, and Bundle.getInt gives 0 when that extra is missing.
     * onCollageSelected replaces it with each newly picked layout.
     */
    var collagePosition = 0
    /**
     * Passed with gapHeight to BindingUtils.getLayouts in onCollageSelected. Both start at 0.
     */
    var gapWidth = 0f
    var gapHeight = 0f
    /**
     * Read from the "size" extra in onCreate. It stays 0 when the intent has no extras.
     */
    var collageSize = 0
    @JvmField val columnCount = 2
    /**
     * Rebuilt from scratch on every onCollageSelected call, never added to in place.
     */
    var collageLayouts = ArrayList<ArrayList<CollagePiece>>()
    /**
     * Reset to an empty list in onCreate before any panel is built. As a result,
     * GridPropertiesSheet and CollageListFragment are both built with a size of 0.
     */
    var pathList = ArrayList<String>()
    var backgroundImagePath = ""
    /**
     * Read with toString() on a possibly null extra, so a missing extra becomes the text "null"
     * and never matches "Birthday Stickers".
     */
    var backgroundType = ""
    private val viewModel: EditorViewModel by viewModels()
    /**
     * Set by addTextItem. updateText casts it to TextSticker, so a null or non-text sticker makes
     * that cast fail, and the failure is caught there.
     */
    var selectedSticker: Sticker? = null
    /**
     * Put into the feature container to clear it. showFeatureFragment compares against this same
     * instance to decide whether to show the container.
     */
    lateinit var emptyFragment: EmptyFragment
    lateinit var backgroundFragment: BackgroundDetailsFragment
    lateinit var collageListFragment: CollageListFragment
    lateinit var gridFragment: GridPropertiesSheet
    lateinit var textFragment: TextPickerFragment
    lateinit var stickerFragment: StickerDetailsFragment
    lateinit var effectFragment: EffectDetailsFragment
    private lateinit var exitBottomSheet: ExitOptionsSheet
    lateinit var drawDetailsFragment: DrawFragment
    lateinit var backgroundBottomSheetFragment: BackgroundBottomSheetFragment
    lateinit var shapeFragment: BackgroundImageFragment

    override fun addStylishTextItem(item: app.sticker.TextSticker?) {
    }

    /**
     * Swaps the fragment in feature_properties_id, with slide animations on enter and exit only
     * (the pop animations are 0). For emptyFragment the visibility of the container and the save
     * button is left alone, and hideFeatureFragment sets both right after the swap.
     */
    fun showFeatureFragment(fragment: Fragment) {
        supportFragmentManager.commit {
            setCustomAnimations(
                    R.anim.slide_up_animation,
                    R.anim.slide_down_animation, 0, 0
            )
            replace(R.id.feature_properties_id, fragment)
        }
        if (fragment != emptyFragment) {
            binding.featurePropertiesId.visibility = View.VISIBLE
            binding.btnSave.visibility = View.INVISIBLE
        }

    }

    /**
     * Loads the picked path through Glide without blocking. When the drawable is ready it becomes
     * a new DrawableSticker on the canvas, and its path is stored under the "STICKER_PATH"
     * attribute. An empty path does nothing.
     */
    override fun onStickerPicked(path: String) {
        Log.d("_clgmkr", "onStickerClicked: called")
        if (path.isNotEmpty()) {
            Glide.with(this).asDrawable().load(path.toUri()).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val drawableSticker = DrawableSticker(resource)
                    binding.jallaRioId.addDrawableSticker(drawableSticker)
                    binding.jallaRioId.setAttribute(path, "STICKER_PATH")
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    /**
     * Loads the path as a bitmap without blocking and sets it as the canvas background once ready.
     * path is non-null here, so this check only filters out the empty string.
     */
    override fun onBackgroundSelected(path: String) {
        Log.d("onBackgroundClicked", "onBackgroundClicked: clicked")
        if (!path.isNullOrEmpty()) {
            Glide.with(this).asBitmap().load(path.toUri()).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.jallaRioId.setBackgroundImage(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    /**
     * Clears the drawing surface's undo and redo history and redraws it. When the canvas has no
     * textInputView, nothing happens.
     */
    override fun onDrawSelected() {
        binding.jallaRioId.textInputView?.let { editText ->
            editText.run {
                undoStack.clear()
                redoStack.clear()
                invalidate()
            }
        }
    }

    /**
     * Every call hides all stickers first, whatever the type, so an unknown type only hides the
     * stickers. value is cast by type: an Int for "DRAW_COLOR", a Float for both size types. For
     * example, an Int passed for "BRUSH_SIZE" throws ClassCastException.
     */
    override fun setFeature(value: Number, type: String) {
        val jallaRio = binding.jallaRioId

        Log.d("setFeature", "setFeature: called")
        jallaRio.stickers.forEach { sticker ->
            sticker.visible = false
        }

        val drawView = jallaRio.textInputView
        when (type) {
            "DRAW_COLOR" -> drawView?.setBrushColor(value as Int)
            "BRUSH_SIZE" -> drawView?.setBrushSize(value as Float)
            "ERASER_SIZE" -> if (drawView != null) {
                // Switch the draw view to erasing with the given stroke width
                val eraserSize = value as Float
                drawView.drawing = true
                val drawPaint = drawView.paint
                drawPaint.strokeWidth = eraserSize
                drawView.brushSize = eraserSize
                // PorterDuff CLEAR makes each stroke wipe pixels to transparent instead of laying
                // down colour. The width is written to both the paint and brushSize so the two
                // agree.
                drawPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
        }
    }


    /**
     * Undoes the sticker hiding done by setFeature: every sticker is shown again. It then drops
     * the stroke history, removes the drawing surface from layout with GONE, and redraws the
     * canvas.
     */
    override fun onEraseSelected() {
        val jallaRio = binding.jallaRioId

        jallaRio.stickers.forEach { sticker ->
            sticker.visible = true
        }

        jallaRio.textInputView?.run {
            undoStack.clear()
            redoStack.clear()
            invalidate()
            visibility = View.GONE
        }

        jallaRio.invalidate()
    }


    /**
     * Adds the sticker to stickerList and centres it on the canvas in unscaled coordinates. It
     * then makes the sticker both the paired and the current sticker, stores the "Text Sticker"
     * type and opens the text panel.
     */
    override fun addTextItem(sticker: TextSticker) {
        val jallaRio = binding.jallaRioId

        Log.d("_stickerAdded", "addTextSticker: ${sticker.text}")
        jallaRio.stickerList.add(sticker)

        val stickerSize = sticker.measure()
        val stickerWidth = stickerSize.first.toFloat()
        val stickerHeight = stickerSize.second.toFloat()

        // For example, a canvas width of 1080 at scale 2 with a sticker 200 wide gives 1080 / 2 /
        // 2 - 100 = 170 as the left offset. offsetY follows the same rule with heights.
        jallaRio.offsetX = (jallaRio.width / jallaRio.scale / 2f) - (stickerWidth / 2f)
        jallaRio.offsetY = (jallaRio.height / jallaRio.scale / 2f) - (stickerHeight / 2f)

        // postTranslate adds to whatever transform the sticker's matrix already holds.
        sticker.matrix.postTranslate(jallaRio.offsetX, jallaRio.offsetY)

        jallaRio.pairedSticker = sticker
        jallaRio.currentSticker = sticker
        jallaRio.invalidate()

        selectedSticker = sticker

        defaultSharedPref.saveStickerType("Text Sticker")
        showFeatureFragment(textFragment)
    }


    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Builds the hint bubble that asks the user to double tap the collage area. Only the
        // first-launch branch below shows it.
        val balloon = Balloon.Builder(baseContext)
                    .setWidthRatio(0.85f)
                    .setHeight(220)
                    .setPaddingLeft(20)
                    .setPaddingRight(20)
                    .setArrowPosition(0.9f)
                    .setMarginHorizontal(100)
                    .setAlpha(0.7f)
                    .setCornerRadius(10f)
                    .setTextSize(15f)
                    .setText("Please double tap on the collage area to browse image")
                    .setTextColor(ContextCompat.getColor(baseContext, R.color.drawableColor))
                    .setTextTypeface(Typeface.SANS_SERIF)
                    .setBackgroundColor(ContextCompat.getColor(baseContext, R.color.toolBarColor))
                    .setBalloonAnimation(BalloonAnimation.FADE)
            .setArrowSize(4)
            .setIsVisibleArrow(false)
            .build()

        // The default of true means the hint shows whenever the key has never been written. The
        // flag is then stored as false, so later launches skip the hint.
        val firstTime =  defaultSharedPref.sharedPreferences.getBoolean("_firstTime", true)
        val comeFromMain = defaultSharedPref.sharedPreferences.getBoolean("COME_FROM_MAIN", false)
        if (firstTime) {
            // Posting waits for the current message to finish so the anchor view is attached
            // before the bubble aligns to it.
            binding.constraintLayout.post { balloon.showAlignBottom(binding.constraintLayout) }
            defaultSharedPref.sharedPreferences.edit().putBoolean("_firstTime", false).apply()
        }

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels

        pathList = ArrayList()

        val bundle = intent.extras
        if (bundle != null) {
            collagePosition = bundle.getInt("position")
        }
        val extras = intent.extras
        // A missing extra becomes "", so no background image is loaded.
        backgroundImagePath = extras?.getString("_Editor_Bg_Image_Path").orEmpty()

        backgroundType = intent.extras?.getString("BACKGROUND_TYPE").toString()
        // Applies an initial image only when "COME_FROM_MAIN" is true and a background path was
        // passed. For "Birthday Stickers" the image becomes a sticker; for any other type it
        // becomes the background bitmap through BackgroundImageTarget.
        if(comeFromMain) {
            Log.d("_clgmkr", "onCreate: called")
            if (backgroundImagePath.isNotEmpty()) {
                if (backgroundType == "Birthday Stickers") {
                    addInitialSticker()
                } else {
                    Glide.with(this).asBitmap().load(backgroundImagePath.toUri())
                        .into(BackgroundImageTarget(this))
                }
            }
        }

        Log.d("_checkst", "onCreate: $backgroundType $backgroundImagePath")
        val extra = intent.extras
        if (extra != null) {
            collageSize = extra.getInt("size")
        }
        // Some panels here are constructed and never stored. The stored ones are the instances
        // that showFeatureFragment and hideFeatureFragment work with.
        emptyFragment = EmptyFragment()
        gridFragment = GridPropertiesSheet(pathList.size)
        ThicknessFragment()
        OpacityFragment()
        stickerFragment = StickerDetailsFragment()
        ColorPickerFragment()
        CornerFragment()
        textFragment = TextPickerFragment()
        effectFragment = EffectDetailsFragment()
        backgroundFragment = BackgroundDetailsFragment()
        backgroundBottomSheetFragment = BackgroundBottomSheetFragment()
        shapeFragment = BackgroundImageFragment()
        collageListFragment = CollageListFragment(pathList.size)
        RatioFragment()
        drawDetailsFragment = DrawFragment()
        exitBottomSheet = ExitOptionsSheet()

        // Only these five panels get this activity as their listener in this method.
        backgroundFragment.listener = this@EditorActivity
        collageListFragment.collageListener = this@EditorActivity
        stickerFragment.callback = this@EditorActivity
        textFragment.listener = this@EditorActivity
        drawDetailsFragment.toolListener = this@EditorActivity

        // These panels cannot be closed by back or by an outside touch. hideFeatureFragment
        // dismisses them in code.
        textFragment.isCancelable = false
        backgroundBottomSheetFragment.isCancelable = false
        gridFragment.isCancelable = false
        effectFragment.isCancelable = false

        // ScreenInitTask goes through the canvas view's queue. DelayedRunnable runs 300 ms later
        // on the main thread.
        binding.jallaRioId.post (ScreenInitTask(this, 0))
        Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(1, this), 300L)
    }

    /**
     * Loads backgroundImagePath as a drawable into StickerImageTarget. That is the sticker path
     * chosen by onCreate for "Birthday Stickers".
     */
    private fun addInitialSticker() {
        Log.d("_clgmkr", "addInitialSticker: called")

        Glide.with(this).asDrawable().load(backgroundImagePath.toUri())
            .into(StickerImageTarget(this))
    }

    /**
     * On every destroy, writes fixed defaults over the stored text, sticker and effect styling.
     * For example, text size goes back to 50, opacities to 255, effect opacity to 128, and spacing
     * and shadow values to 0. Each key is committed by its own apply().
     */
    override fun onDestroy() {
        super.onDestroy()

        viewModel.appPreferences.run {
            sharedPreferences.edit().putInt("_CurrentTextSize", 50).apply()
            sharedPreferences.edit().putFloat("_CurrentTextStrokeSize", 0f).apply()
            sharedPreferences.edit().putInt("_CurrentTextOpacity", 255).apply()
            sharedPreferences.edit().putBoolean("_CurrentTextBold", false).apply()
            sharedPreferences.edit().putBoolean("_CurrentTextUnderline", false).apply()
            sharedPreferences.edit().putBoolean("_CurrentTextItalic", false).apply()
            setTextAlignment(1)
            sharedPreferences.edit().putInt("_CurrentTextShadowColor", Color.parseColor("#000000")).apply()
            sharedPreferences.edit().putInt("_CurrentTextShadow", 0).apply()
            sharedPreferences.edit().putInt("_CurrentTextShadowVertical", 0).apply()
            sharedPreferences.edit().putInt("_CurrentTextShadowHorizontal", 0).apply()
            sharedPreferences.edit().putInt("_CurrentTextLineSpacing", 0).apply()
            sharedPreferences.edit().putInt("_CurrentTextWordSpacing", 0).apply()
            sharedPreferences.edit().putInt("_CurrentTextLetterSpacing", 0).apply()
            sharedPreferences.edit().putInt("_CurrentStickerOpacity", 255).apply()
            sharedPreferences.edit().putInt("_CurrentEffectOpacity", 128).apply()
        }
    }

    /**
     * Changes the text of selectedSticker and redraws. If there is no selected sticker or it is
     * not a TextSticker, the exception is printed and the canvas is left as it was.
     */
    override fun updateText(text: String) {
        try {
            Log.d("stickerAdded", "onStickerChanged: $text")
            val textSticker = selectedSticker as TextSticker
            textSticker.text = text
            binding.jallaRioId.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves the newest stroke from the redo stack back onto the undo stack and redraws. An empty
     * redo stack changes nothing.
     */
    override fun onRedoClicked() {
        binding.jallaRioId.textInputView?.let { editText ->
            editText.run {
                if (redoStack.isNotEmpty()) {
                    undoStack.push(redoStack.pop())
                    invalidate()
                }
                redoStack.empty()
            }
        }
    }

    /**
     * Mirrors onRedoClicked: the newest stroke moves from the undo stack to the redo stack and is
     * no longer drawn. An empty undo stack changes nothing.
     */
    override fun onUndoClicked() {
        binding.jallaRioId.textInputView?.let { editText ->
            editText.run {
                if (undoStack.isNotEmpty()) {
                    redoStack.push(undoStack.pop())
                    invalidate()
                }
                undoStack.empty()
            }
        }
    }

    override fun onRatioSelected(ratio: Float) {
        val jallaRio = binding.jallaRioId
        jallaRio.apply {
            clearingPoints = true
            ratioWidth = this@EditorActivity.screenWidth
            // The height is the width times the ratio, truncated. For example, a width of 1080
            // gives 1620 at ratio 1.5 and 810 at ratio 0.75.
            ratioHeight = (ratio * this@EditorActivity.screenWidth).toInt()
            val backgroundImage = canvasEffectSticker
            // setScale replaces the effect sticker's whole matrix with a 2x scale and discards any
            // earlier translation.
            backgroundImage?.matrix?.setScale(2.0f, 2.0f)
            requestLayout()
            invalidate()
        }
        // RatioUpdateTask is posted after requestLayout, so it runs after the new size has been
        // queued on the view.
        binding.jallaRioId.post (RatioUpdateTask(this@EditorActivity, ratio))
    }

    override fun onImagesSelected(pathList: ArrayList<String>) {
    }

    override fun onColorChanged(color: Int) {
        binding.jallaRioId.lineColor = color
    }

    /**
     * Restores the canvas colour and the text doodle hidden by darkenCanvas. It marks the text
     * panel's "Double" argument false and then closes the panel area.
     */
    override fun onCancel() {
        binding.constraintLayout.setBackgroundColor(
            ContextCompat.getColor(applicationContext, R.color.canvasColorMain)
        )
        binding.textDoodle.visibility = View.VISIBLE
        val bundle = Bundle()
        bundle.putBoolean("Double", false)
        textFragment.arguments = bundle
        hideFeatureFragment()
    }

    override fun onOpacityChanged(opacity: Int) {
        binding.jallaRioId.lineOpacity = opacity
    }

    /**
     * Hides the tool layouts (draw, text, sticker controls, tool panel) before another tool opens.
     */
    fun resetToolViews() {
        binding.drawLayout.visibility = View.GONE
        binding.textLayout.visibility = View.GONE
        binding.stickerControls.visibility = View.GONE
        binding.toolPanel.visibility = View.GONE
    }

    /**
     * Opposite of onCancel and closeFragment: darkens the canvas background and hides the text
     * doodle while a tool is open.
     */
    fun darkenCanvas() {
        binding.constraintLayout.setBackgroundColor(
            ContextCompat.getColor(applicationContext, R.color.cardview_dark_background)
        )
        binding.textDoodle.visibility = View.GONE
    }

    /**
     * Hides the soft keyboard, empties the container and shows the save button again. It then
     * dismisses whichever of the four non-cancelable dialog panels are still attached.
     */
    fun hideFeatureFragment() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        showFeatureFragment(emptyFragment)
        binding.btnSave.visibility = View.VISIBLE
        binding.featurePropertiesId.visibility = View.GONE
        // dismiss() is called only on panels the fragment manager currently holds.
        if (supportFragmentManager.fragments.contains(gridFragment)) {
            gridFragment.dismiss()
        }
        if (supportFragmentManager.fragments.contains(textFragment)) {
            textFragment.dismiss()
        }
        if (supportFragmentManager.fragments.contains(effectFragment)) {
            effectFragment.dismiss()
        }
        if (supportFragmentManager.fragments.contains(backgroundBottomSheetFragment)) {
            backgroundBottomSheetFragment.dismiss()
        }
    }

    /**
     * Sets needScale to true along with the new areaScale value.
     */
    override fun onBorderChanged(border: Float) {
        binding.jallaRioId.areaScale = border
        binding.jallaRioId.needScale = true
    }


    /**
     * Rebuilds the layouts from the current gaps and image count and stores the position.
     * CollageSetRunnable applies the position 300 ms later. Picking quickly several times
     * schedules one runnable per pick, and they run in the order they were posted.
     */
    override fun onCollageSelected(position: Int) {
        collageLayouts = BindingUtils.getLayouts(gapWidth, gapHeight, pathList.size)
        collagePosition = position
        Log.d("collagePosition", "onCollageSelected: $position")
        Handler(Looper.getMainLooper()).postDelayed(CollageSetRunnable(this@EditorActivity, position), 300L)
    }

    override fun onCornerChanged(corner: Float) {
        binding.jallaRioId.cornerRound = corner
    }


    /**
     * Creates a new exit sheet on each press and overwrites the field, so onStay dismisses the
     * sheet shown most recently.
     */
    override fun onBackPressed() {
        exitBottomSheet = ExitOptionsSheet()
        exitBottomSheet.show(supportFragmentManager, "exampleBottomSheet")
    }

    /**
     * Runs the same steps as onCancel; keep the two in step.
     */
    override fun closeFragment() {
        binding.constraintLayout.setBackgroundColor(
            ContextCompat.getColor(applicationContext, R.color.canvasColorMain)
        )
        binding.textDoodle.visibility = View.VISIBLE
        val bundle = Bundle()
        bundle.putBoolean("Double", false)
        textFragment.arguments = bundle
        hideFeatureFragment()
    }

    override fun onStay() = exitBottomSheet.dismiss()

    override fun onLeave() = finish()

    /**
     * Stores the "Drawable Sticker" type before turning the drawing surface's bitmap into a
     * sticker.
     */
    override fun onClearClicked() {
        defaultSharedPref.saveStickerType("Drawable Sticker")
        // The sticker is added even when the bitmap is null; the save step below runs only for a
        // non-null bitmap, and the path is kept only when saving gave one.
        val collageShapeBitmap = binding.jallaRioId.drawViewBitmap
        binding.jallaRioId.addDrawableSticker(
                DrawableSticker(
                        BitmapDrawable(
                                resources,
                                collageShapeBitmap
                        )
                )
        )
        val savedImagePath = if (collageShapeBitmap != null) {
            AppUtils.saveBitmapToCache(this, collageShapeBitmap)
        } else {
            null
        }
        savedImagePath?.let { binding.jallaRioId.setAttribute(it, "STICKER_PATH") }
    }

    /**
     * Passes the panel's value and its type key to the canvas without changing them.
     */
    override fun onFeatureChanged(image: Any, type: String) {
        binding.jallaRioId.setAttribute(image, type)
    }

    /**
     * Handles two results, and only when resultCode is RESULT_OK. Request code 1 adds the picked
     * image as a sticker. UCrop.REQUEST_CROP sets the cropped image as the background. Any other
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {

            val uri = data!!.data
            Glide.with(this).asBitmap().load(uri)
                .into(object : CustomTarget<Bitmap>(800, 800) {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        val drawable = BitmapDrawable(
                            resources,
                            bitmap
                        )
                        binding.jallaRioId.insertSticker(DrawableSticker(drawable))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                // When UCrop reports no output URI, the background stays as it was.
                val resultUri = UCrop.getOutput(data)

                if (resultUri != null) {
                    // The result URI points to the cropped image
                    val resultBitmap = MediaStore.Images.Media.getBitmap(contentResolver, resultUri)
                    binding.jallaRioId.setBackgroundImage(resultBitmap)
                }
            }
        }
    }

    companion object {
        /**
         * Constant index of 0, declared in the companion object.
         */
        const val defaultIndex = 0
    }
}
