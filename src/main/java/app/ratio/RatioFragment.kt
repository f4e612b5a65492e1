/*
 * Shows a list of ratios and passes the one the user picks on to the hosting activity.
 * onCreateView builds an ImagePickerBinding around the layout's recycler view. onViewCreated
 * attaches the injected RatioAdapter, fills two lists and hands them to it. The adapter calls back
 * onRatioSelected, which forwards the value to the activity's RatioListener. The adapter's
 * listener is set in onViewCreated and again in onStart, and cleared in onDestroyView, so the
 * adapter keeps no reference to the fragment once its view is gone.
 */
package app.ratio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.collage.adapter.RatioAdapter
import app.interfaces.ClosingFragmentListener
import app.ui.ImagePickerBinding
import com.photo_lab.collage_maker.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RatioFragment : Hilt_RatioFragment(),  RatioAdapter.OnRatioSelectedListener
 {

    private lateinit var binding: ImagePickerBinding
    @Inject
    lateinit var ratioAdapter: RatioAdapter
    private val ratios = ArrayList<Float>()
    private val heights = ArrayList<Float>()
    private var listener: RatioListener? = null
    private var closingListener: ClosingFragmentListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_ratio, null, false)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_id)
        // A layout without recycler_id fails at creation with the resource name in the message,
        // instead of a later null dereference.
        if (recycler == null) {
            val resourceName = view.resources.getResourceName(R.id.recycler_id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The recycler found above becomes binding.recycler, which onViewCreated configures.
        binding = ImagePickerBinding(view as ConstraintLayout, recycler, 2)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ratioAdapter.listener = null
    }

    override fun onStart() {
        super.onStart()
        ratioAdapter.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recycler) {
            adapter = ratioAdapter
            setHasFixedSize(true)
        }

        // Both lists are cleared first so that recreating the view does not append a second set of
        // eight entries to each.
        ratios.clear()
        ratios.add(2.0f)
        ratios.add(2.0f)
        ratios.add(2.0f)
        ratios.add(2.0f)
        ratios.add(2.0f)
        ratios.add(2.0f)
        ratios.add(2.0f)
        ratios.add(2.0f)
        
        heights.clear()
        heights.add(0f)
        heights.add(3f)
        heights.add(6f)
        heights.add(6f)
        heights.add(2f)
        heights.add(-3.375f)
        heights.add(3f)
        heights.add(7f)

        
        // The adapter's widths takes ratios and heights takes heights. refresh runs only after both
        // are assigned.
        ratioAdapter.apply {
            widths = this@RatioFragment.ratios
            heights = this@RatioFragment.heights
            refresh()
            listener = this@RatioFragment    
        }
        
    }
    override fun onRatioSelected(ratio: Float) {
        // Does nothing when onAttach could not cast the activity to RatioListener.
        listener?.onRatioSelected(ratio)
    }
     interface RatioListener {
        fun onRatioSelected(ratio: Float)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If this cast throws, the exception is only printed, and listener and closingListener
            // both stay null.
            listener = activity as RatioListener
            closingListener = activity as ClosingFragmentListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }
 }
