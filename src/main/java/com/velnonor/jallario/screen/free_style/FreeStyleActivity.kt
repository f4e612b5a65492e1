/*
 * Runs a freestyle editor where photos, stickers, text and drawings are laid out on one canvas,
 * binding.jallaRioId. onCreate loads the first path from the "photo_path" extra as the canvas
 * background and, 300 ms later, adds the other paths as image items. Some buttons open a panel
 * fragment in feature_properties_id through showFragment, and others pass a numeric code to
 * ToolbarClickListener or BottomBarClickListener. Panels report back through the listener methods,
 * and closeFragment or onCancel then restore the toolbar and bottom bar. selectedSticker links
 * text picking to updateText, and sourceType decides where a UCrop result goes.
 */
package com.velnonor.jallario.screen.free_style

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment

import app.background.BackgroundBottomSheetFragment
import app.collage.border.BorderFragment
import app.color.ColorPickerFragment
import app.interfaces.ClosingFragmentListener
import com.velnonor.jallario.interfaces.FeatureListener
import app.ui.ActivityFreeStyleBinding
import app.dialog.ExitDialogFragment
import app.dialog.StickerDialogFragment
import app.draw.DrawFragment
import app.history.EditAction
import app.ui.EffectDetailsFragment
import app.common.EmptyFragment
import app.collage.freestyle.BottomBarClickListener
import app.collage.freestyle.InjectedFreeStyleActivity
import app.collage.freestyle.ToolbarClickListener
import app.background.gradient.GradientColorPickerFragment
import app.prefs.AppPreferences
import app.sticker2.StickerDetailsFragment
import app.textpicker.TextPickerFragment
import jallario.thickness.ThicknessFragment
import app.collage.util.AppUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velnonor.libraries.sticker.features.CanvasView
import app.sticker.DrawableSticker
import app.sticker.Sticker
import app.sticker.TextSticker
import com.photo_lab.collage_maker.R
import com.yalantis.ucrop.UCrop

import java.io.ByteArrayOutputStream

import javax.inject.Inject

/**
 * Acts as the listener for every panel fragment below, so each fragment must get this activity as
 * its listener in onCreate before it is shown.
 */
class FreeStyleActivity : InjectedFreeStyleActivity(),
        TextPickerFragment.TextPickerListener,
        GradientColorPickerFragment.ImageSelectionListener,
        StickerDialogFragment.StickerListener,
        DrawFragment.ToolListener,
        ClosingFragmentListener,
        FeatureListener, StickerDetailsFragment.Callback,
        ThicknessFragment.ThicknessListener,
        ColorPickerFragment.ColorListener,
        BorderFragment.BorderListener,
        BackgroundBottomSheetFragment.Listener {

    /**
     * A BorderFragment despite the field name; txtBorder opens it and closeFragment dismisses it,
     * and its width comes back through onBorderChanged.
     */
    lateinit var thicknessFragment: BorderFragment
    lateinit var backgroundFragment: BackgroundBottomSheetFragment
    lateinit var stickerFragment: StickerDetailsFragment
    lateinit var effectFragment: EffectDetailsFragment
    lateinit var drawFragment: DrawFragment
    lateinit var textFragment: TextPickerFragment
    /**
     * Swapped into the panel container by closeFragment so that no feature panel stays attached
     * there.
     */
    private lateinit var emptyFragment: EmptyFragment
    private lateinit var dialogSticker: StickerDialogFragment
    /**
     * The text sticker the text picker edits. addTextItem and onStickerChanged set it, and
     * updateText reads it.
     */
    private var selectedSticker: Sticker? = null
    @Inject
    lateinit var defaultSharedPref: AppPreferences


    lateinit var binding: ActivityFreeStyleBinding

    /**
     * Index 0 becomes the background and any later entries become image items, so onCreate needs
     * at least one entry.
     */
    private var photoPaths: ArrayList<String> = ArrayList()

    private val imageWidth = 800
    private val imageHeight = 1000


    companion object {
        const val NO_OPTION = 0
    }

    /**
     * Read when a UCrop result arrives: "sticker" adds the cropped bitmap as a sticker,
     * "background" sets it as the canvas background, and any other value drops it. Requests 123
     * and 124 set it to "sticker".
     */
    @JvmField var sourceType: String = ""


    /**
     * Undoes what showFragment and hideBottomPanel changed: it restores the canvas colour and
     * toolbar, returns the picker to new-text mode, and dismisses any of the four dialog panels
     * still attached. The contains checks skip fragments that were never added.
     */
    override fun closeFragment() {
        val canvasColor = ContextCompat.getColor(applicationContext, R.color.canvasColorMain)
        binding.frameLayoutId.setBackgroundColor(canvasColor)
        binding.toolbar.visibility = View.VISIBLE

        Log.d("margins", "closeFragment: called")

        val bundle = Bundle()
        // "Double" false makes the next opening of the picker start a new text, while
        // onStickerChanged passes true together with the existing text.
        bundle.putBoolean("Double", false)
        textFragment.arguments=bundle

        // showFragment sets the bottom bar INVISIBLE and the container VISIBLE, so the two lines
        // after it must run afterwards to leave the bar showing and the container gone.
        showFragment(emptyFragment)

        binding.bottomBarId.visibility = View.VISIBLE
        binding.featurePropertiesId.visibility = View.GONE
        if (supportFragmentManager.fragments.contains(backgroundFragment)) {
            backgroundFragment.dismiss()
        }

        if (supportFragmentManager.fragments.contains(textFragment)) {
            textFragment.dismiss()
        }

        if (supportFragmentManager.fragments.contains(effectFragment)) {
            effectFragment.dismiss()
        }

        if (supportFragmentManager.fragments.contains(thicknessFragment)) {
            thicknessFragment.dismiss()
        }


    }

    /**
     * Requires selectedSticker to hold a TextSticker; null or any other sticker makes the cast
     * throw. The text changes in place, and invalidate redraws it.
     */
    override fun updateText(text: String) {
        Log.d("stickerAdded", "onStickerChanged: " + text)
        val textSticker = selectedSticker as TextSticker
        textSticker.text = text
        binding.jallaRioId.invalidate()
    }

    /**
     * Used for cropped UCrop output when sourceType is "sticker"; the bitmap is added at its
     * decoded size.
     */
    fun addBitmapSticker(bitmap: Bitmap) {
        val bitmapDrawable = BitmapDrawable(resources, bitmap)
        val drawableSticker = DrawableSticker(bitmapDrawable)
        binding.jallaRioId.addSticker(drawableSticker) // Add sticker to your sticker holder
    }

    /**
     * replace keeps a single panel in the container, and no back-stack entry is added, so the pop
     * animations are 0. INVISIBLE keeps the bottom bar's layout space, unlike GONE.
     */
    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        //Add fragment with animation using replace not add
        transaction.setCustomAnimations(
            R.anim.slide_up_animation, // enter
            R.anim.slide_down_animation, // exit
            0, // popEnter
            0  // popExit
        )
        transaction.replace(R.id.feature_properties_id, fragment)
        transaction.commit()
        binding.featurePropertiesId.visibility = View.VISIBLE

        binding.bottomBarId.visibility = View.INVISIBLE

    }

    override fun onStickerPicked(stickerPath: String) {
        Log.d("StickerPath", "onStickerClicked: $stickerPath")

        // An empty path is ignored.
        if (stickerPath.isNotEmpty()) {
            val width = 680
            val height = 680
            val scale = 1.5
            // 680 / 1.5 = 453.33, which truncates to 453, so Glide decodes the sticker to fit 453
            // x 453.
            val scaledWidth = (width / scale).toInt()
            val scaledHeight = (height / scale).toInt()

            Glide.with(this)
                .asDrawable()
                .load(Uri.parse(stickerPath))
                .override(scaledWidth, scaledHeight)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        val drawable = resource
                        val sticker = DrawableSticker(drawable)
                        binding.jallaRioId.addSticker(sticker)
                        // Records the source path on the canvas under the "STICKER_PATH" key after
                        // the sticker is added.
                        binding.jallaRioId.setAttribute(stickerPath, "STICKER_PATH")
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }


    override fun onBackgroundSelected(backgroundPath: String) {
        // A null or empty path is ignored. Unlike onCreate, no override is set, so Glide picks the
        // decode size.
        if (!backgroundPath.isNullOrEmpty()) {

            Glide.with(this)
                .asBitmap()
                .load(Uri.parse(backgroundPath))
                .into(object : CustomTarget<Bitmap?>() {

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        binding.jallaRioId.setBackgroundImage(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                })

        }
    }

    /**
     * The picker hands the freestyle engine's text sticker to addStylishTextItem.
     */
    override fun addStylishTextItem(text: TextSticker?) {
        // A null sticker is dropped; a non-null one goes to the addTextItem overload for this
        // canvas's TextSticker.
        text?.let { addTextItem(it) }
    }

    /**
     * The collage engine's text sticker has no place on this canvas.
     */
    override fun addTextItem(text: app.editor.TextSticker) {
    }

    /**
     * Appends the sticker straight to the canvas list, centres it, records a history entry,
     * selects it and opens the picker. Dividing by scale gives unscaled canvas units. For example,
     * width 1080, scale 2 and sticker width 200 give 1080 / 2 / 2 − 100 = 170.
     */
    fun addTextItem(textSticker: TextSticker) {
        val jallaRio = binding.jallaRioId
        val stickers = jallaRio.stickers
        stickers.add(textSticker)
        // Place the new text sticker in the centre of the canvas
        val stickerSize = textSticker.measureSize()
        val stickerWidth = stickerSize.first.toFloat()
        val stickerHeight = stickerSize.second.toFloat()
        jallaRio.positionX = jallaRio.width / jallaRio.scale / 2.0f - stickerWidth / 2.0f
        jallaRio.positionY = jallaRio.height / jallaRio.scale / 2.0f - stickerHeight / 2.0f
        textSticker.backgroundStyle = 1
        // Colour 0 is fully transparent ARGB, so the text starts without a visible background
        // fill.
        textSticker.backgroundPaint.color = 0
        textSticker.matrix.postTranslate(jallaRio.positionX, jallaRio.positionY)
        // The index is computed after the add, so it points at the new sticker, which is last in
        // the list.
        jallaRio.history.push(
            stickers.size - 1,
            EditAction.DELETE,
            arrayListOf(true),
            arrayListOf(false)
        )
        // Both the canvas's current sticker and selectedSticker are set, so later updateText calls
        // edit this sticker.
        jallaRio.currentSticker = textSticker
        jallaRio.invalidate()
        selectedSticker = textSticker
        showFragment(textFragment)
    }

    /**
     * Empties both history stacks, so undo and redo in a new drawing session cannot reach earlier
     * strokes.
     */
    override fun onDrawSelected() {
        val drawView = binding.jallaRioId.getDrawView()
        drawView?.let {
            it.getUndoStack().clear()
            it.getRedoStack().clear()
            it.invalidate()
        }
    }

    /**
     * The casts require Float for the two size keys and Int for "DRAW_COLOR"; any other Number
     * type throws ClassCastException. Unknown keys and a null draw view do nothing.
     */
    override fun setFeature(objects: Number, key: String) {
        val drawView = binding.jallaRioId.getDrawView()
        when (key) {
            "ERASER_SIZE" -> {
                drawView?.let {
                    val eraserSize = objects as Float
                    it.drawing = true
                    val brushPaint = it.brushPaint
                    brushPaint.strokeWidth = eraserSize
                    it.brushSize = eraserSize
                    // CLEAR turns painted pixels transparent, so brush strokes now erase. Only
                    // this branch sets the xfermode.
                    brushPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
            }

            "BRUSH_SIZE" -> {
                drawView?.setBrushSize(objects as Float)
            }

            "DRAW_COLOR" -> {
                drawView?.setBrushColor(objects as Int)
            }

        }
    }

    /**
     * Makes every sticker visible again, empties both draw history stacks, hides the draw view and
     * then redraws the canvas.
     */
    override fun onEraseSelected() {
        val jallaRio = binding.jallaRioId
        for (sticker in jallaRio.stickers) {
            sticker.isVisible = true
        }
        val drawView = jallaRio.getDrawView()
        drawView?.let {
            it.getUndoStack().clear()
            it.getRedoStack().clear()
            it.invalidate()
        }
        drawView?.visibility = View.GONE
        jallaRio.invalidate()
    }

    //for image compress
    class JpegCompressTarget : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val jpegOutputStream = ByteArrayOutputStream()
            // Quality 100 is the top of JPEG's 0–100 scale; the bytes go into an in-memory stream.
            resource.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                jpegOutputStream
            )
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /**
     * Request 124 marks a sticker and loads the image at 1000 x 1000, request 123 only marks a
     * sticker, and a UCrop result is decoded and routed by sourceType.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 124 && resultCode == RESULT_OK && data != null) {
            sourceType = "sticker"
            // The !! throws if the result intent carries no URI.
            val resultUri = data.data!!

            Glide.with(applicationContext)
                .asBitmap()
                .load(resultUri)
                .override(1000, 1000)
                .into(JpegCompressTarget())
        } else if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            sourceType = "sticker"
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                val imageUri: Uri? = UCrop.getOutput(data)
                if (imageUri != null) {
                    // Decodes the cropped image at full resolution on the main thread before
                    // routing it.
                    val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, imageUri)
                    if (sourceType == "sticker") {
                        addBitmapSticker(bitmap)
                    } else if (sourceType == "background") {
                        binding.jallaRioId.setBackgroundImage(bitmap)
                    }
                }
            }
        }
    }

    override fun onImagePicked(path: String) {

    }

    /**
     * Creates every panel fragment and wires its listener before any button can open it, because
     * the lateinit fields throw if they are read first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFreeStyleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.getSerializableExtra("photo_path") != null) {
            // The cast is unchecked; a serializable extra of another type fails here.
            photoPaths = intent.getSerializableExtra("photo_path") as ArrayList<String>
        }
        // Initialize fragments
        thicknessFragment = BorderFragment()
        val colorPickerFragment = ColorPickerFragment()
        backgroundFragment = BackgroundBottomSheetFragment()
        textFragment = TextPickerFragment()
        stickerFragment = StickerDetailsFragment()
        effectFragment = EffectDetailsFragment()
        emptyFragment = EmptyFragment()
        dialogSticker = StickerDialogFragment()
        drawFragment = DrawFragment()

        // Set listeners for fragments
        backgroundFragment.setListener(this)
        textFragment.listener = this
        drawFragment.toolListener = this
        stickerFragment.setCallback(this)
        dialogSticker.listener = this

        // These panels can't be closed by touching outside them or by pressing back.
        // closeFragment and onCancel close them instead.
        textFragment.isCancelable = false
        backgroundFragment.isCancelable = false
        thicknessFragment.isCancelable = false
        effectFragment.isCancelable = false

        // Requires at least one entry in photoPaths; an empty list throws here. Path 0 becomes the
        // background, decoded at the override size (imageWidth x imageHeight, the target's 800 x
        // 1000).
        Glide.with(this@FreeStyleActivity)
            .asBitmap()
            .load(photoPaths[0]).override(imageWidth, imageHeight)
            .into(object : CustomTarget<Bitmap?>(800, 1000) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    binding.jallaRioId.setBackgroundImage(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        // Paths 1 onward become image items 300 ms after creation, each decoded synchronously on
        // the main thread. With one path the loop runs zero times.
        Handler(Looper.getMainLooper()).postDelayed({
            for (i in 1 until photoPaths.size) {
                val uri = photoPaths[i].toUri()

                val b =
                    MediaStore.Images.Media.getBitmap(
                        this@FreeStyleActivity.contentResolver,
                        uri
                    )
                binding.jallaRioId.getImageReview(b)
            }
        }, 300)

        // Routes the toolbar arrow through onBackPressed, so it also shows the exit dialog.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Case 5 opens drawing with draw_panel: its Done makes the drawing a sticker (bottom bar
        // case 1), its Close leaves drawing without one (the toolbar's default case).
        binding.addDrawImage.setOnClickListener(ToolbarClickListener(this, 5))
        // The !! throws if draw_panel lacks these view ids.
        binding.drawPanel.findViewById<View>(R.id.txt_draw_done)!!.setOnClickListener(BottomBarClickListener(this, 1))
        binding.drawPanel.findViewById<View>(R.id.txt_draw_close)!!.setOnClickListener(ToolbarClickListener(this, 6))

        binding.txtText.setOnClickListener {
            // "size" true makes the picker hand over this canvas's own text sticker (addStylishTextItem).
            textFragment.arguments = Bundle().apply { putBoolean("size", true) }
            showFragment(textFragment)
            binding.featurePropertiesId.visibility = View.VISIBLE
        }

        binding.btnSave.setOnClickListener(ToolbarClickListener(this, 3))



        binding.txtDraw.setOnClickListener(ToolbarClickListener(this, 5))

        binding.txtEffect.setOnClickListener {
            showFragment(effectFragment)
            binding.featurePropertiesId.visibility = View.VISIBLE
        }

        binding.txtStickers.setOnClickListener {
            showFragment(stickerFragment)
            binding.featurePropertiesId.visibility = View.VISIBLE
        }

        // Undo uses ToolbarClickListener code 0 and redo uses BottomBarClickListener code 5. The
        // same number means different actions in the two classes, as codes 4 on txtAdd and
        // txtBackground show.
        binding.imgUndo.setOnClickListener(ToolbarClickListener(this, 0))

        binding.imgRedo.setOnClickListener(BottomBarClickListener(this, 5))

        binding.txtAdd.setOnClickListener(BottomBarClickListener(this, 4))
        binding.txtBackground.setOnClickListener(ToolbarClickListener(this, 4))

        binding.txtBorder.setOnClickListener {
            showFragment(thicknessFragment)
            binding.featurePropertiesId.visibility = View.VISIBLE
        }
        binding.txtClear.setOnClickListener { }

        // Only TextSticker changes react: the sticker is selected and the picker opens in edit
        // mode with "Double" true and its current text. Exceptions are printed and not passed on.
        binding.jallaRioId.setOnStickerOperationListener(object :
            CanvasView.StickerOperationListener {
            override fun onStickerChanged(change: Sticker) {
                try {
                    if (change is TextSticker) {
                        Log.d("_textAdded", "onTextDoubleTapped: " + change.text)
                        selectedSticker = change
                        val bundle = Bundle()
                        bundle.putBoolean("Double", true)
                        bundle.putString("text", change.text)

                        textFragment.arguments= bundle


                        showFragment(textFragment)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Darkens the frame and hides the toolbar; closeFragment and onCancel restore both.
     */
    fun hideBottomPanel() {
        val canvasColor = ContextCompat.getColor(applicationContext, R.color.cardview_dark_background)
        binding.frameLayoutId.setBackgroundColor(canvasColor)
        binding.toolbar.visibility = View.GONE
    }

    /**
     * Turns the current drawing into a doodle sticker. It saves "Drawable Sticker" as the sticker
     * type first, then adds the sticker and caches the bitmap so its path can be stored.
     */
    override fun onClearClicked() {
        defaultSharedPref.saveStickerType("Drawable Sticker")
        val jallaRio = binding.jallaRioId

        val drawViewBitmap = jallaRio.getDrawViewBitmap()
        val drawableSticker =
            DrawableSticker(BitmapDrawable(this.resources, drawViewBitmap))
        binding.jallaRioId.addDoodleSticker(drawableSticker)
        val imagePath = drawViewBitmap?.let { AppUtils.saveBitmapToCache(this, it) }
        // imagePath is null when the draw view returns no bitmap or saving fails; no path is kept then.
        imagePath?.let { binding.jallaRioId.setAttribute(it, "STICKER_PATH") }
    }

    /**
     * Moves the top stroke from the redo stack to the undo stack and redraws. For example, undo
     * [a, b] and redo [c] become undo [a, b, c] and redo []. An empty redo stack does nothing.
     */
    override fun onRedoClicked() {
        val drawView = binding.jallaRioId.getDrawView()
        drawView?.let {
            val redoStack = it.getRedoStack()
            if (!redoStack.empty()) {
                it.getUndoStack().push(redoStack.pop())
                it.invalidate()
            }
            redoStack.empty()
        }
    }

    /**
     * The mirror of onRedoClicked: undo [a, b] and redo [] become undo [a] and redo [b]. An empty
     * undo stack does nothing.
     */
    override fun onUndoClicked() {
        val drawView = binding.jallaRioId.getDrawView()
        drawView?.let {
            val undoStack = it.getUndoStack()
            if (!undoStack.empty()) {
                it.getRedoStack().push(undoStack.pop())
                it.invalidate()
            }
            undoStack.empty()
        }
    }

    override fun onColorChanged(color: Int) {
        // Set the color in your CanvasView ( jallaRio)
        binding.jallaRioId.lineColor = color

    }

    override fun onBorderChanged(border: Float) {
        // Width values come from the border panel opened by txtBorder.
        binding.jallaRioId.lineThickness = border
    }

    /**
     * Back never finishes the activity directly; it shows ExitDialogFragment under the tag
     * "Exit_Dialog".
     */
    override fun onBackPressed() {
        val dialog = ExitDialogFragment()
        dialog.show(supportFragmentManager, "Exit_Dialog")
    }

    /**
     * Restores the canvas colour, toolbar and bottom bar, and resets the text picker to new-text
     * mode, as closeFragment does.
     */
    override fun onCancel() {
        binding.frameLayoutId.setBackgroundColor(
            ContextCompat.getColor(
                this.applicationContext,
                R.color.canvasColorMain
            )
        )
        binding.toolbar.visibility = View.VISIBLE
        binding.bottomBarId.visibility = View.VISIBLE
        binding.featurePropertiesId.visibility = View.GONE
        // Unlike closeFragment, it neither swaps in emptyFragment nor dismisses attached panels.
        val bundle = Bundle()
        bundle.putBoolean("Double", false)
        textFragment.arguments=bundle
    }

    override fun onFeatureChanged(objects: Any, key: String) {
        // Forwards any value and key unchanged, the same path that stickers use for
        // "STICKER_PATH".
        binding.jallaRioId.setAttribute(objects, key)
    }

    /**
     * Every picked photo becomes a photo sticker; unlike onCreate, no path here is the background.
     */
    override fun onImagesSelected(pathList: ArrayList<String>) {
        // Waits 300 ms, then decodes each path synchronously on the main thread in list order. An
        // empty list adds nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            var i = 0
            while (i < pathList.size) {
                val uri = pathList[i].toUri()
                val b =
                    MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
                binding.jallaRioId.getImageReview(b)
                i++
            }
        }, 300)

    }


}
