/*
 * Lets the user set a text stroke's colour and size, and reports the choices to the hosting
 * activity through FeatureListener. onCreateView checks the layout's required views in order and
 * builds a LabeledSeekBarBinding. onViewCreated attaches the injected ColorAdapter, restores the
 * slider from the saved stroke size in AppPreferences, and observes the view model's colours for
 * as long as the view lives. Colour picks from the adapter and values from onValueSelected both
 * reach the activity as onFeatureChanged calls keyed TEXT_STROKE_COLOR. mListener is set only
 * between onAttach and onDetach.
 */
package textstroke

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.collage.adapter.ColorAdapter
import app.collage.adapter.ColorAdapter.OnColorSelectedListener
import app.color.ClickDispatcher
import com.velnonor.jallario.interfaces.FeatureListener
import app.livedata.LiveDataObserver
import app.dialog.BaseDialogFragment.SelectionListener
import app.prefs.AppPreferences
import app.ui.LabeledSeekBarBinding
import com.google.android.material.textview.MaterialTextView
import com.velnonor.jallario.screen.text_stroke.TextStrokeViewModel
import com.photo_lab.collage_maker.R
import javax.inject.Inject

class TextStrokeFragment : BaseTextStrokeFragment(), OnColorSelectedListener, SelectionListener {

    private val viewModel: TextStrokeViewModel by viewModels()

    @Inject
    lateinit  var colorAdapter: ColorAdapter

    @Inject
    lateinit var defaultSharedPref: AppPreferences


    var mListener: FeatureListener? = null


    lateinit var binding: LabeledSeekBarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_text_stroke, null, false)
        // Resource ID of the first required view not found in the layout
        var missingId = R.id.img_color_picker
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.img_color_picker)
        if (imageView != null) {
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            if (recyclerView != null) {
                missingId = R.id.seek_bar_stroke
                val seekBar = ViewBindings.findChildViewById<SeekBar>(view, R.id.seek_bar_stroke)
                if (seekBar != null) {
                    missingId = R.id.text_amount
                    // text_amount must be present, but it is not stored in the binding.
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.text_amount) != null) {
                        missingId = R.id.txt_stroke_percentage
                        val label = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txt_stroke_percentage)
                        if (label != null) {
                            val root = view as ConstraintLayout
                            binding = LabeledSeekBarBinding(root, imageView, recyclerView, seekBar, label, 1)
                            return root
                        }
                    }
                }
            }
        }
        // missingId holds the first view not found; with the seek bar absent, the message names
        // seek_bar_stroke.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter's listener stops the adapter from calling into this fragment after
        // the view is gone; onStart sets it again.
        colorAdapter.listener = null
    }

    override fun onStart() {
        super.onStart()
        colorAdapter.listener = this
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding.group is cast to RecyclerView; the binding was built with the recycler view
        // found in onCreateView.
        with(binding.group as RecyclerView) {
            adapter = colorAdapter
            setHasFixedSize(true)
        }
        // The stored size is a float truncated to an int, so 12.7 gives progress 12 and the label
        // "12%"; with no stored value, the default 0 gives "0%".
        val selection = defaultSharedPref.sharedPreferences.getFloat("_CurrentTextStrokeSize", INITIAL_VALUE.toFloat()).toInt()
        binding.seekBar.progress = selection
        binding.label.text = "$selection%"
        binding.imageView.setOnClickListener(ClickDispatcher(7, this))
        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed when
        // the view is destroyed and does not pile up across view recreations.
        viewModel.colors.observe(viewLifecycleOwner, LiveDataObserver(ColorObserver(this)))
        binding.seekBar.setOnSeekBarChangeListener(StrokeSeekBarListener(this))
    }

    override fun onColorSelected(color: Int) {
        // Does nothing while mListener is null, that is, before onAttach, after onDetach or when
        // the cast failed.
        with(mListener) { this?.onFeatureChanged(color, "TEXT_STROKE_COLOR") }
    }


    override fun onValueSelected(value: Int) {
        with(mListener) {
            this?.onFeatureChanged(value, "TEXT_STROKE_COLOR")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    companion object {

        private const val INITIAL_VALUE = 0

    }
}
