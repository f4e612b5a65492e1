/*
 * Lists effects from the view model, applies a chosen effect as a bitmap through the host activity
 * and lets the user set its opacity. onCreateView inflates the layout and builds the binding by
 * checking each required view in turn. onViewCreated wires the adapter, the click handler and the
 * seek bar listener, and starts collecting effects. effectAdapter and defaultSharedPref are
 * lateinit and must be assigned by the caller before onViewCreated and onStart run. Choosing an
 * effect loads it with Glide, resets the opacity display to 50 and reports both changes to
 * featureListener.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.textview.MaterialTextView
import com.velnonor.jallario.data.model.Result
import com.velnonor.jallario.effect.EffectViewModel
import app.interfaces.ClosingFragmentListener
import app.prefs.AppPreferences
import com.velnonor.jallario.interfaces.FeatureListener
import com.photo_lab.collage_maker.R
import app.collage.adapter.EffectAdapter
import app.collage.panel.StrokeClickListener
import kotlinx.coroutines.flow.FlowCollector

class EffectDetailsFragment : BaseBottomSheetFragment(),
    EffectAdapter.OnEffectSelectedListener {
    /**
     * Set in onAttach from the host activity. If the activity does not implement FeatureListener,
     * the cast throws and neither listener is set, so they are only called through ?..
     */
    @JvmField var featureListener: FeatureListener? = null
    @JvmField var closingListener: ClosingFragmentListener? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LabeledSeekBarBinding
    private val viewModel by viewModels<EffectViewModel>()
    /**
     * Never assigned in this class, so the caller must set it before the fragment reaches
     * onViewCreated.
     */
    lateinit var defaultSharedPref: AppPreferences
    lateinit var effectAdapter: EffectAdapter

    companion object {
        private const val defaultIndex = 0
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        val view=layoutInflater.inflate(R.layout.fragment_effect_details,null,false)

        // id of the view checked last, reported when it is missing
        var missingId = R.id.img_down_id
        val imageView = view.findViewById<ImageView>(R.id.img_down_id)
        if (imageView != null) {
            missingId = R.id.recycler_id
            val group = view.findViewById<RecyclerView>(R.id.recycler_id)
            if (group != null) {
                missingId = R.id.seek_bar_effect
                val seekBar = view.findViewById<SeekBar>(R.id.seek_bar_effect)
                if (seekBar != null) {
                    missingId = R.id.txt_effect_opacity
                    // Only checked for presence; this view is not stored in the binding.
                    if (view.findViewById<MaterialTextView>(R.id.txt_effect_opacity) != null) {
                        missingId = R.id.txt_effect_percentage
                        val label = view.findViewById<MaterialTextView>(R.id.txt_effect_percentage)
                        if (label != null) {
                            binding= LabeledSeekBarBinding(
                                view as ConstraintLayout,
                                imageView,
                                group,
                                seekBar,
                                label,
                                0
                            )
                            return view
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails, and missingId then names the first missing view. For
        // example, a layout without the seek bar reports R.id.seek_bar_effect.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onStart() {
        super.onStart()
        // Reassigned on every start so that selections in the list reach onEffectSelected.
        effectAdapter.listener=this
        // touches the lazy delegate so the view model gets created
        viewModel
        // Removes the dim so the content behind the dialog stays at full brightness; nothing
        // happens when there is no dialog.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.group as RecyclerView).adapter = effectAdapter
        (binding.group as RecyclerView).setHasFixedSize(true)
        binding.imageView.setOnClickListener(StrokeClickListener(this,4))
        defaultSharedPref.sharedPreferences.getInt("_CurrentEffectOpacity", 128)
        // The display always starts at 50 and "50%", whatever opacity is stored.
        binding.seekBar.progress=50
        binding.label.text="50%"
        // Collection runs only while the lifecycle is at least STARTED and is suspended otherwise.
        lifecycleScope.launchWhenStarted {
            viewModel.effects.collect(EffectResultCollector())
        }

        binding.seekBar.setOnSeekBarChangeListener(
            OpacitySeekBarListener(
                this
            )
        )
    }

    override fun onEffectSelected(value: String) {
        // An empty value loads nothing and reports nothing.
        if (value.isNotEmpty()) {
            // The request is tied to this fragment's lifecycle, so Glide clears it when the
            // fragment goes away.
            Glide.with(this).asBitmap().load(Uri.parse(value)).into(object :
                CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The bitmap is reported before the opacity, so a new effect always starts at
                    // 50 both on screen and in the listener.
                    binding.label.text="50%"
                    binding.seekBar.progress=50
                    featureListener?.onFeatureChanged(
                        resource,
                        "CANVAS_BACKGROUND_EFFECT"
                    )
                    featureListener?.onFeatureChanged(50, "CANVAS_EFFECT_OPACITY")
                }

                // Nothing needs releasing, because the bitmap is handed straight to the listener.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            featureListener = activity as FeatureListener
            closingListener = activity as ClosingFragmentListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * A success replaces the adapter's list and refreshes it, and data!! throws if a success
     * carries null. An error changes nothing, and any other state falls through the when.
     */
    private inner class EffectResultCollector : FlowCollector<Result<out List<String>>> {
        override suspend fun emit(value: Result<out List<String>>) {
            when {
                value is Result.Success -> {
                    effectAdapter.effects = value.data!!
                    effectAdapter.refresh()
                }
                value is Result.Error -> {
                }
            }
        }
    }
}
