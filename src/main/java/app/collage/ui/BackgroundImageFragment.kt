/*
 * Shows background image strings from a view model in a recycler and, when one is picked, loads it
 * as a bitmap and hands it to the host activity as the canvas background. The view model comes
 * from this fragment's own store through ViewModelStoreProvider and FragmentProvider. Its
 * backgroundImages flow feeds BackgroundImagesCollector, which replaces the injected adapter's
 * list. The fragment registers as the adapter's listener in onStart and removes itself in
 * onDestroyView.
 */
package app.collage.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velnonor.jallario.screen.background_images.BackgroundImageViewModel
import app.ui.ImagePickerBinding
import com.velnonor.jallario.interfaces.FeatureListener
import javax.inject.Inject

class BackgroundImageFragment : BaseInjectingFragment(), GradientAdapter.GradientSelectListener {
    private lateinit var binding: ImagePickerBinding
    @Inject
    lateinit var adapter: GradientAdapter
    /**
     * Lazily created in this fragment's viewModelStore, so it lives as long as the fragment rather
     * than the activity.
     */
    private val viewModel: BackgroundImageViewModel by createViewModelLazy(
        BackgroundImageViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this))
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so onViewCreated and later callbacks depend on this having run
        // first.
        binding = ImagePickerBinding.inflate(layoutInflater)
        return binding.root
    }

    interface PickerListener {
        fun onImagePicked(string: String)
    }

    /**
     * Taken from the host activity in onAttach and cleared in onDetach; it stays null when the
     * activity does not implement FeatureListener.
     */
    private var featureListener: FeatureListener? = null
    /**
     * Hears every selected string before any load, including an empty one.
     */
    var listener: PickerListener? = null
    override fun onGradientSelected(gradientValue: String) {
        listener?.onImagePicked(gradientValue)
        // An empty string stops here, after the PickerListener has already been told; anything
        // else is parsed as a Uri and loaded.
        if (gradientValue.length > 0) {
            // Glide.with(this) ties the request to this fragment's lifecycle, so a load still
            // running when the fragment is destroyed does not deliver.
            Glide.with(this).asBitmap().load(Uri.parse(gradientValue))
                .into(object :
                    CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {

                        // featureListener is read when the load finishes, so a bitmap that arrives
                        // after onDetach is dropped.
                        featureListener?.run {
                            onFeatureChanged(resource, "CANVAS_BACKGROUND_IMAGE")
                        }
                    }
                    // The target keeps no reference to the bitmap, so there is nothing to release
                    // here.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before collection starts, so the first Success updates an
        // adapter that is already on screen.
        binding.recycler.adapter = adapter
        binding.recycler.setHasFixedSize(true)
        // Collection is suspended while the view's lifecycle is below STARTED and ends with the
        // view. Each Success replaces the adapter's whole list.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.backgroundImages.collect(
                BackgroundImagesCollector(this@BackgroundImageFragment)
            )
        }
        Log.d("_checkText", "onViewCreated: ${null}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment stops receiving selections once its view is gone; onStart registers it
        // again.
        adapter.listener = null
    }

    override fun onStart() {
        super.onStart()
        adapter.listener = this
        viewModel
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the cast throws, the trace is printed and featureListener stays null, so picked
            // images still load but go nowhere.
            featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        featureListener = null
    }


}
