/*
 * Shows a list of gradient entries, each a URI string, and turns a tapped entry into a bitmap for
 * the host activity. onAttach takes the activity as a FeatureListener. onStart registers this
 * fragment as the adapter's listener and onDestroyView removes it, so taps reach onColorSelected
 * only between those two calls. While the view is started, the view model's gradients flow
 * replaces the adapter's colors. A pick first goes, as the raw string, to listener; a non-empty
 * one is then loaded by Glide and sent as "CANVAS_BACKGROUND_IMAGE".
 */
package app.background.gradient

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velnonor.jallario.data.model.Result
import com.velnonor.jallario.interfaces.FeatureListener
import com.velnonor.jallario.screen.background_gradient.GradientColorViewModel
import com.photo_lab.collage_maker.R
import app.ui.ImagePickerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GradientColorPickerFragment : Hilt_GradientColorPickerFragment(),
    GradientColorAdapter.OnColorSelectedListener {
    interface ImageSelectionListener {
        fun onImagePicked(path: String)
    }

    private var featureListener: FeatureListener? = null
    var listener: ImageSelectionListener? = null
    lateinit var gradientAdapter: GradientColorAdapter
    private val initialIndex = 0
    private val viewModel by viewModels<GradientColorViewModel>()
    private lateinit var binding: ImagePickerBinding
    /**
     * listener hears every pick, including an empty string; the Glide load below runs only for a
     * non-empty one.
     */
    override fun onColorSelected(s: String) {
        listener?.onImagePicked(s)
        if (s.length > 0) {
            Glide.with(this)
                .asBitmap()
                .load(Uri.parse(s))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        featureListener?.onFeatureChanged(resource, "CANVAS_BACKGROUND_IMAGE")
                    }

                    // No view shows the bitmap, so there is nothing to reset when Glide clears the
                    // load.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the layout's root must be a ConstraintLayout for the cast
        // below to succeed.
        val v: View = layoutInflater.inflate(R.layout.fragment_gradient_picker, null, false)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(v, R.id.recycler_view_gradient_color)
        // Fails at once, naming the resource, instead of building a binding around a missing view.
        if (recycler == null) {
            val resourceName = v.resources.getResourceName(R.id.recycler_view_gradient_color)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = ImagePickerBinding(v as ConstraintLayout, recycler, 0)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the adapter's reference to this fragment once its view is gone; onStart sets it
        // again.
        gradientAdapter.listener = null
    }

    override fun onStart() {
        super.onStart()
        gradientAdapter.listener = this
        // Accessing the lazy property creates the view model
        viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recycler) {
            adapter = gradientAdapter
            setHasFixedSize(true)
        }
        // Collection suspends while the view's lifecycle is below STARTED and is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val index = initialIndex
            viewModel.gradients.collect { result ->
                when (result) {
                    is Result.Success<*> -> {
                        // Unchecked cast: the Success payload is taken to be a list of strings,
                        // which becomes the adapter's data.
                        val list = result.data as List<String>
                        gradientAdapter.colors = list
                        // The whole list is replaced at once, so every row is redrawn.
                        gradientAdapter.notifyDataSetChanged()
                    }

                    is Result.Error -> {}
                    is Result.Loading -> {}
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a FeatureListener leaves featureListener null; the exception is
            // only printed.
            featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached fragment keeps no reference to the activity.
        featureListener = null
    }
}
