/*
 * Shows a bottom sheet for choosing a canvas background. It inflates the shared background-details
 * layout, puts a solid color picker into its properties frame, and makes itself the listener of an
 * image picker and a gradient picker, passing their picks from onImagePicked to Listener. In
 * onAttach the host activity is cast to ClosingFragmentListener and Listener, and setListener can
 * replace the Listener afterwards. binding exists from onCreateView to onDestroy, and every method
 * that reaches it with !! must run inside that span. An activity result with request code 123 and
 * RESULT_OK is passed to UCrop to be cropped into the cache directory.
 */
package app.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.background.gradient.GradientColorPickerFragment
import app.collage.ui.BackgroundImageFragment
import app.colorpicker.ColorPickerFragment
import app.interfaces.ClosingFragmentListener
import app.ui.BackgroundDetailsBinding
import com.photo_lab.collage_maker.R
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Calendar

class BackgroundBottomSheetFragment : BaseBottomSheetFragment() , GradientColorPickerFragment.ImageSelectionListener,
    BackgroundImageFragment.PickerListener{
    /**
     * Receives picked backgrounds. It stays null if either cast in onAttach fails, and picks are
     * then dropped.
     */
    private var listener: Listener? = null
    @JvmField var closingListener: ClosingFragmentListener? = null
    private var binding: BackgroundDetailsBinding? = null
    /**
     * Current tab mode. Each onViewCreated resets it to mBackground (1), and after that only
     * setMode changes it.
     */
    private var mode = 1
    /**
     * Read from the "size" argument. It is false when there are no arguments or no such key.
     */
    private var isFreestyle: Boolean = false

    /**
     * Both are created again in each onViewCreated. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backgroundFragment: BackgroundImageFragment
    lateinit var gradientFragment: GradientColorPickerFragment
    @JvmField val mBackground = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 123 that carries a data URI starts a crop; any
        // other result is ignored.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            val resultUri = data?.data
            resultUri?.let {
                val fileExtension = ".png"
                // The current time in milliseconds gives each crop its own file name, e.g. 1234
                // gives "1234_Crop.png" inside the cache directory.
                val newFileName =
                    "${Calendar.getInstance().timeInMillis}_Crop${fileExtension}"

                // UCrop is started from the activity, so its result goes to the activity's
                // onActivityResult, not to this fragment.
                UCrop.of(resultUri, Uri.fromFile(File(requireActivity().cacheDir, newFileName)))
                    .withOptions(
                        UCrop.Options().apply {
                            // The output is compressed at quality 90 on a 0–100 scale.
                            setCompressionQuality(90)
                            // With freestyle crop off, the crop frame keeps a fixed aspect ratio.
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
        // If the host is not a ClosingFragmentListener, the return also skips the Listener cast,
        // so both fields stay null.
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

    override fun onStart() {
        super.onStart()
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the sheet undimmed.
        dialog?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode goes back to 1 whenever the view is created, so a rebuilt view starts from mode
        // 1.
        mode = mBackground
        gradientFragment = GradientColorPickerFragment()
        backgroundFragment = BackgroundImageFragment()
        // The solid color picker fills the properties frame first. The two child pickers created
        // above are only stored at this point.
        showFragment(ColorPickerFragment("SOLID_COLOR_PICKER"))
        gradientFragment.listener = this
        backgroundFragment.listener = this

        // isFreestyle must be set before showDoneButton reads it.
        arguments?.let {
            isFreestyle = it.getBoolean("size")
        }

        showDoneButton()
        // binding!! depends on onCreateView having inflated the layout. The gallery and gradient
        // tabs share one listener class and are told apart by index; index 2 goes to the done
        // view.
        binding!!.let {
            it.txtGalleryId.setOnClickListener(ImageClickListener(this, 0))
            it.txtColorPicker.setOnClickListener(SolidTabClickListener(this, 0))
            it.txtGradientId.setOnClickListener(ImageClickListener(this, 1))
            it.txtImage.setOnClickListener(SolidTabClickListener(this, 1))
            it.imgDone.setOnClickListener(ImageClickListener(this, 2))
        }
    }

    private fun showDoneButton() {
        if (isFreestyle) {
            binding!!.buttonPanel.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the layout space of the button and its word, unlike GONE.
            binding!!.buttonPanel.visibility = View.INVISIBLE
        }
    }

    fun showFragment(from: Fragment) {
        // replace drops whatever child was in the frame before. commit is asynchronous, so the new
        // child is not yet attached when this returns.
        childFragmentManager.beginTransaction().replace(R.id.frame_background_properties, from)
            .commit()
        binding!!.let {
            it.frameProperties.visibility = View.VISIBLE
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

    override fun onImagePicked(image: String) {
        // The path is passed on unchanged; with no listener the pick is dropped.
        listener?.onBackgroundSelected(image)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with the fragment's own inflater and is not attached to
        // container; the framework adds the returned root itself.
        binding = BackgroundDetailsBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After binding is set to null here, any binding!! throws NullPointerException.
        binding = null
    }

    /**
     * A mode equal to the current one is ignored. Otherwise the old mode and then the new one go
     * through updateTabHighlight before the new mode is stored.
     */
    fun setMode(mode: Int) {
        if (mode != this.mode) {
            updateTabHighlight(this.mode)
            updateTabHighlight(mode)
            this.mode = mode
        }
    }

    fun setListener(listener: Listener) {
        // This replaces the listener set in onAttach; a later onAttach whose casts succeed
        // replaces it again.
        this.listener = listener
    }


    /**
     * Implemented by the host. BackgroundDetailsFragment.Listener extends it.
     */
    interface Listener {
        fun onBackgroundSelected(url:String)
    }
}
