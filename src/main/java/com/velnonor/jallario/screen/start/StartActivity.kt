/*
 * Serves as the start screen that routes the user's choices to other screens. Most cards call
 * openGallery, which stores a mode on StartViewModel and opens a multi-select image picker.
 * onActivityResult hands the picker result to that view model, and the events flow collected in
 * onCreate then opens the editor or free-style screen with the paths, or shows an error toast.
 * Category taps arrive through onImageSelected, which stores the type and may open a sticker
 * dialog; the chosen image then goes through onStickerPicked to the editor together with that
 * stored type. The adapter's listener is only set in onStart, so category taps cannot reach this
 * activity before then.
 */
package com.velnonor.jallario.screen.start

import app.collage.adapter.CategoryAdapter
import app.collage.adapter.CollageSelectionAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.velnonor.jallario.screen.editor.EditorActivity
import com.velnonor.jallario.screen.free_style.FreeStyleActivity
import com.velnonor.jallario.screen.layout.LayoutActivity
import databinding.ActivityStartBinding
import kotlinx.coroutines.launch
import app.dialog.StickerDialogFragment
import app.prefs.AppPreferences
import app.base.BaseActivity
import app.collage.canvas.CanvasUtils
import app.start.SetDataForAdapterCoroutine

class StartActivity : BaseActivity(), CategoryAdapter.OnImageSelectedListener, StickerDialogFragment.StickerListener {

    private lateinit var binding: ActivityStartBinding

    /**
     * Holds the picker mode and turns picker results into the events handled in onCreate.
     */
    private val jallaRioModel: StartViewModel by viewModels()

    private val homeViewModel: HomeViewModel by viewModels()

    lateinit var categoryAdapter: CategoryAdapter
    lateinit var secondaryAdapter: CollageSelectionAdapter
    lateinit var defaultSharedPref: AppPreferences

    var screenWidth: Int = 0

    /**
     * Read by onStickerPicked to tag the editor launch, so it must be set before a dialog opens.
     */
    var backgroundType = "Birthday Stickers"

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also closes any activities below this one in the task, so back leaves the
        // app instead of returning to an earlier screen.
        finishAffinity()
    }

    override fun onImageSelected(type: String, imgPath: String) {
        // Stored before branching because onStickerPicked later reads it to tag the chosen image;
        // a type matching no branch is stored but opens nothing.
        this.backgroundType = type
        if (backgroundType == "Birthday Stickers") {
            val bottomDialog = StickerDialogFragment()
            bottomDialog.title = "sticker"
            bottomDialog.listener = this
            bottomDialog.show(supportFragmentManager, "sticker")
        }
        if (backgroundType == "New Year Backgrounds") {
            val bottomDialog = StickerDialogFragment()
            bottomDialog.title = "background"
            bottomDialog.listener = this
            bottomDialog.show(supportFragmentManager, "background")
        }
        if (backgroundType == "Templates") {
            CanvasUtils.openActivity(this, LayoutActivity::class.java)
        }
    }

    /**
     * The image path comes from the dialog, but the type comes from the last onImageSelected call.
     */
    override fun onStickerPicked(imgPath: String) {
        Log.d("_checkst", "onStickerClicked: $imgPath $backgroundType")
        // The flag is written before the editor starts; apply saves it asynchronously.
        defaultSharedPref.sharedPreferences.edit().putBoolean("COME_FROM_MAIN", true).apply()
        startEditorActivity(imgPath, backgroundType)
    }

    private fun startEditorActivity(imgPath: String, backgroundType: String) {
        try {
            val intent = Intent(this, EditorActivity::class.java)
            intent.putExtra("BACKGROUND_TYPE", backgroundType)
            intent.putExtra("_Editor_Bg_Image_Path", imgPath)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        categoryAdapter = CategoryAdapter()
        secondaryAdapter = CollageSelectionAdapter()

        // The coroutine only starts once the lifecycle reaches at least CREATED.
        lifecycleScope.launchWhenCreated {
            SetDataForAdapterCoroutine(this@StartActivity)
        }


        binding.cardLayoutId.setOnClickListener {
            CanvasUtils.openActivity(this@StartActivity, LayoutActivity::class.java)
        }

        binding.cardCollageId.setOnClickListener {
            openGallery()
        }

        binding.stickerStore.setOnClickListener {
        }

        binding.btnAddPhoto.setOnClickListener {
            openGallery()
        }

        binding.cardFreestyleId.setOnClickListener {
            openGallery("freestyle")
        }

        binding.fabSelectPhoto.setOnClickListener {
            openGallery()
        }

        // This replaces the empty listener set earlier on the same view, so tapping the store
        // opens the sticker dialog as if the Birthday Stickers category were chosen.
        binding.stickerStore.setOnClickListener {
            onImageSelected("Birthday Stickers", "")
        }

        binding.myCollage.setOnClickListener {
            openGallery()
        }

        binding.cardEffectId.setOnClickListener {
        }

        val displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Full display width in pixels, for example 1080 on a 1080-wide screen, used as the item
        // view width below.
        screenWidth = displayMetrics.widthPixels

        binding.recyclerView.adapter = categoryAdapter
        binding.recyclerView.setHasFixedSize(true)

        val itemLayout = binding.itemView

        // size the item view once it has been laid out
        itemLayout.post {
            // Because post runs after layout, layoutParams is already assigned here.
            val params = itemLayout.layoutParams
            params.width = screenWidth
            itemLayout.layoutParams = params
        }

        lifecycleScope.launchWhenCreated {
            // The collection stays active while the activity is at least created. Each event opens
            // a screen, shows a toast or re-enables the cards.
            jallaRioModel.events.collect { result ->
                when (result) {
                    is StartViewModel.Event.Collage -> {
                        try {
                            val intent = Intent(this@StartActivity, EditorActivity::class.java)
                            // result.paths is passed under photo_path, the same key the free-style
                            // branch uses.
                            intent.putExtra("photo_path", result.paths)
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }

                    StartViewModel.Event.Loading -> {
                        enableButtons()
                    }

                    is StartViewModel.Event.Error -> {
                        CanvasUtils.showToast(this@StartActivity, result.message)
                    }

                    is StartViewModel.Event.Freestyle -> {
                        try {
                            val intent = Intent(this@StartActivity, FreeStyleActivity::class.java)
                            intent.putExtra("photo_path", result.paths)
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        categoryAdapter.listener = this
        // This runs in the view model's own scope, so the fetch is not tied to this activity's
        // lifecycle, and it repeats on every onStart.
        homeViewModel.viewModelScope.launch {
            homeViewModel.fetchBgImages()
        }
    }

    /**
     * Sets both enabled and clickable on the collage and free-style cards, and is called before
     * each picker launch and on Loading events.
     */
    private fun enableButtons() {
        binding.cardCollageId.isEnabled = true
        binding.cardCollageId.isClickable = true
        binding.cardFreestyleId.isEnabled = true
        binding.cardFreestyleId.isClickable = true
    }

    /**
     * The mode defaults to "collage"; the free-style card passes "freestyle". The view model reads
     * the stored mode when the picker result returns.
     */
    fun openGallery(mode: String = "collage") {
        jallaRioModel.mode = mode
        enableButtons()
        val openGalleryIntent = Intent()
        openGalleryIntent.type = "image/*"
        // multiple picture selection
        openGalleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        openGalleryIntent.action = Intent.ACTION_GET_CONTENT
        // Request code 1 marks the picker, but onActivityResult forwards every request code.
        startActivityForResult(
            Intent.createChooser(openGalleryIntent, "Select Picture"), 1
        )

    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and other request codes are forwarded too, so the view model decides
        // what to ignore. The call runs in viewModelScope, which is cancelled only when that view
        // model is cleared.
        val vm = jallaRioModel

        vm.viewModelScope.launch {
            vm.handleActivityResult(requestCode, resultCode, data)
        }
    }
}
