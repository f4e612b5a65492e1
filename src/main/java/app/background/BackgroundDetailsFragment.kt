/*
 * Hosts the background editor in a regular fragment and uses the same background-details layout as
 * the bottom sheet. onViewCreated shows a solid color picker in the properties frame, registers
 * this fragment as listener of an image picker and a gradient picker, reads the "size" argument to
 * decide whether the done panel shows, and attaches the tab click listeners. Picks arriving
 * through onImagePicked go to listener, which onAttach takes from the host activity. binding is
 * valid from onCreateView to onDestroy, and all !! uses depend on that. An activity result with
 * request code 123 is cropped with UCrop into the cache directory.
 */
package app.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.background.gradient.GradientColorPickerFragment
import app.collage.ui.BackgroundImageFragment
import app.colorpicker.ColorPickerFragment
import app.common.EmptyFragment
import app.interfaces.ClosingFragmentListener
import app.ui.BackgroundDetailsBinding
import com.photo_lab.collage_maker.R
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Calendar

/**
 * Fragment for changing the background
 */
class BackgroundDetailsFragment :
    BaseFragment(), GradientColorPickerFragment.ImageSelectionListener, BackgroundImageFragment.PickerListener {
    /**
     * Set in onCreateView and nulled in onDestroy. Any binding!! outside that span throws
     * NullPointerException.
     */
    private var binding: BackgroundDetailsBinding? = null
    /**
     * Current tab mode. Each onViewCreated resets it to mBackground (1), and setMode changes it.
     */
    private var mode = 1
    /**
     * Comes from the "size" argument and is false when that key or the arguments are missing. It
     * decides whether the done panel shows.
     */
    private var isFreestyle: Boolean = false
    /**
     * Created again in each onViewCreated; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backgroundFragment: BackgroundImageFragment
    lateinit var gradientFragment: GradientColorPickerFragment
    /**
     * Equal to the initial value of mode, and exposed as a plain field through JvmField.
     */
    @JvmField val mBackground = 1

    /**
     * The [Listener] for this fragment;
     * Implemented by the host activity
     */
    var listener: Listener? = null
    /**
     * Stays null when the host is not a ClosingFragmentListener.
     */
    @JvmField var closingListener: ClosingFragmentListener? = null


    /**
     * Shows the background properties fragment
     *
     * @param from The [Fragment] to be shown
     */
    fun showFragment(from: Fragment) {
        // Whatever child was in the frame is replaced. commit is asynchronous, so the new child is
        // attached later, not on return.
        childFragmentManager.beginTransaction().replace(R.id.frame_background_properties, from)
            .commit()
        binding!!.let {
            it.frameProperties.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A crop starts only when request 123 succeeded and the intent carries a data URI.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            val resultUri = data?.data
            resultUri?.let {
                val fileExtension = ".png"
                // A millisecond timestamp keeps names distinct, e.g. time 5678 writes
                // "5678_Crop.png" to the cache directory.
                val newFileName =
                    "${Calendar.getInstance().timeInMillis}_Crop${fileExtension}"

                // Because UCrop is started from the activity, the crop result goes to the
                // activity, not to this fragment.
                UCrop.of(resultUri, Uri.fromFile(File(requireActivity().cacheDir, newFileName)))
                    .withOptions(
                        UCrop.Options().apply {
                            // Quality 90 on UCrop's 0–100 scale.
                            setCompressionQuality(90)
                            // The crop frame keeps a fixed aspect ratio because freestyle crop is
                            // off.
                            setFreeStyleCropEnabled(false)
                            setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.titleBarColor))
                            setToolbarColor(ContextCompat.getColor(requireContext(), R.color.bottomBarColor))
                            setHideBottomControls(false)
                            setToolbarWidgetColor(ContextCompat.getColor(requireContext(), R.color.titleCOlor))
                            setActiveWidgetColor(ContextCompat.getColor(requireContext(), R.color.teal_200))
                        }
                    )
                    .start(requireActivity())

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast returns early, so listener is not assigned either, and later picks are
        // dropped.
        this.closingListener = try {
            activity as ClosingFragmentListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
            return
        }
        this.listener = try {
            activity as Listener
        } catch (e: ClassCastException) {
            e.printStackTrace()
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("backgroundClicked", "onViewCreated: called")
        // A recreated view always starts again from mode 1.
        mode = mBackground
        backgroundFragment = BackgroundImageFragment()
        gradientFragment = GradientColorPickerFragment()
        var emptyFragment = EmptyFragment()
        // The solid color picker is shown first; the image and gradient pickers are only prepared
        // here.
        showFragment(ColorPickerFragment("SOLID_COLOR_PICKER"))
        gradientFragment.listener = this
        backgroundFragment.listener = this
        
        // This has to run before showDoneButton, which reads isFreestyle.
        arguments?.let {
            isFreestyle = it.getBoolean("size")
        }

        showDoneButton()
        // The gallery and image tabs use one listener class, and the two gradient tabs use
        // another; the index separates them, and index 2 is the done view.
        binding!!.let {
            it.txtGalleryId.setOnClickListener(BackgroundClickListener(this, 0))
            it.txtColorPicker.setOnClickListener(GradientClickListener(this, 0))
            it.txtGradientId.setOnClickListener(GradientClickListener(this, 1))
            it.txtImage.setOnClickListener(BackgroundClickListener(this, 1))
            it.imgDone.setOnClickListener(BackgroundClickListener(this, 2))
        }
    }

    private fun showDoneButton() {
        if (isFreestyle) {
            Log.d("isFreestyle", "onViewCreated: $isFreestyle")
            binding!!.buttonPanel.visibility = View.VISIBLE
        } else {
            // INVISIBLE hides the done button and its word but keeps their space in the layout.
            binding!!.buttonPanel.visibility = View.INVISIBLE
        }
    }


    fun updateTabHighlight(mode: Int) {
        val tab: View = when (mode) {
            3 -> {
                binding!!.txtColorPicker
            }
            2 -> {
                binding!!.txtGalleryId
            }
            4 -> {
                binding!!.txtGradientId
            }
            else -> {
                return
            }
        }
    }

    /**
     * The path is passed to the host unchanged. If listener is null, the pick is lost.
     */
    override fun onImagePicked(image: String) {
        listener?.onBackgroundSelected(image)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's own inflater is used and the view is not attached to container; the
        // framework attaches the returned root.
        binding = BackgroundDetailsBinding.inflate(layoutInflater)
        return binding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // The view may be gone before this runs, but the binding is kept until the fragment itself
        // is destroyed.
        binding = null
    }

    /**
     * Sets the mode
     *
     * @param mode the tab mode to switch to
     */
    fun setMode(mode: Int) {
        // Repeating the current mode does nothing. Otherwise the old mode and then the new one are
        // passed to updateTabHighlight, and then the new mode is stored.
        if (mode != this.mode) {
            updateTabHighlight(this.mode)
            updateTabHighlight(mode)
            this.mode = mode
        }
    }

    /**
     * Interface to listen to background selections
     * It extends the bottom sheet's listener, so a host implementing it receives both sheets' picks.
     */
    interface Listener : BackgroundBottomSheetFragment.Listener {
        /**
         * Redeclaring the method keeps one callback, so a single implementation serves both
         * interfaces.
         */
        override fun onBackgroundSelected(url:String)
    }
}
