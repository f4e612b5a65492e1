/*
 * Shows the colors from a ColorPickerViewModel and reports each chosen color to the host activity,
 * together with a feature key that depends on the picker type. A color can come from the adapter,
 * from a dialog's SelectionListener, or from a click on imgBack, which sends 0; all three paths
 * end in notifyColor. onViewCreated and onStart set the adapter's listener, and onDestroyView
 * clears it. The host listener is set in onAttach and cleared in onDetach.
 */
package app.colorpicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ColorPickerBinding
import app.collage.adapter.ColorAdapter
import app.dialog.BaseDialogFragment
import com.velnonor.jallario.interfaces.FeatureListener
import app.livedata.LiveDataObserver
import com.velnonor.jallario.screen.color_picker.ColorPickerViewModel

/**
 * type picks the feature key that notifyColor reports. Any value other than the three picker names
 * makes every selection a no-op. It is kept in the arguments, so a fragment the framework rebuilds
 * (rotation, process restore) has it too.
 */
class ColorPickerFragment() :
    BaseColorPickerFragment(),
    ColorAdapter.OnColorSelectedListener,
    BaseDialogFragment.SelectionListener {

    /**
     * Keeping type in the arguments lets the no-argument constructor, which the framework uses to
     * recreate the fragment, still find it.
     */
    constructor(type: String) : this() { arguments = Bundle().apply { putString("type", type) } }
    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments. A missing
     * key gives null, and notifyColor then falls into its else branch.
     */
    private val type get() = requireArguments().getString("type")

    /**
     * Assigned in onCreateView; binding is read only after that.
     */
    private lateinit var binding: ColorPickerBinding
    private var listener: FeatureListener? = null
    /**
     * Must be assigned before onViewCreated runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var colorAdapter: ColorAdapter
    /**
     * The view model is scoped to this fragment and survives configuration changes.
     */
    private val viewModel: ColorPickerViewModel by viewModels()

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        colorAdapter.listener = null
    }

    override fun onStart() {
        super.onStart()
        // The listener is set again here because onDestroyView cleared it; without this, a rebuilt
        // view would ignore selections.
        colorAdapter.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = colorAdapter
        binding.recyclerView.setHasFixedSize(true)
        colorAdapter.listener = this
        binding.imgBack.setOnClickListener {
            notifyColor(defaultValue)
        }

        // Because the observer is tied to viewLifecycleOwner, it stops when the view is destroyed.
        // Each emitted list is copied into a new ArrayList before it reaches the adapter.
        viewModel.colorOptions.observe(viewLifecycleOwner, LiveDataObserver { colors: List<Int> ->
            colorAdapter.setColors(ArrayList(colors))
        })
    }

    override fun onColorSelected(value: Int) {
        notifyColor(value)
    }

    override fun onValueSelected(value: Int) {
        notifyColor(value)
    }

    fun notifyColor(value: Int) {
        // For example, type "SOLID_COLOR_PICKER" with value 0 sends (0,
        // "CANVAS_BACKGROUND_SOLID_COLOR").
        val key = when (type) {
            "TEXT_BACKGROUND_PICKER" -> {
                "TEXT_BACKGROUND"
            }
            "SOLID_COLOR_PICKER" -> {
                "CANVAS_BACKGROUND_SOLID_COLOR"
            }
            "TEXT_COLOR_PICKER" -> {
                "TEXT_COLOR"
            }
            else -> {
                return
            }
        }

        // Nothing is sent if the host is not a FeatureListener or the fragment is detached.
        listener?.onFeatureChanged(value, key)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast leaves listener null, and colors then go nowhere.
        this.listener = try {
            activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ColorPickerBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        const val defaultValue = 0
    }
}
