/*
 * Lists the colors from the colors string array resource and passes whatever the user picks to the
 * host activity as a ColorListener. onCreateView must inflate the binding before onViewCreated
 * uses it. The host listeners are captured in onAttach. The adapter's listener is set in onStart
 * and cleared in onDestroyView, so only a fragment with a live view gets selection callbacks.
 */
package app.color

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.collage.adapter.ColorAdapter
import app.binding.ColorPickerBinding
import app.interfaces.ClosingFragmentListener
import app.dialog.BaseDialogFragment.SelectionListener

import com.photo_lab.collage_maker.R

class ColorPickerFragment : GeneratedFragment(), ColorAdapter.OnColorSelectedListener,
    SelectionListener {

    private lateinit var binding: ColorPickerBinding
    lateinit var colorAdapter: ColorAdapter
    private var colorListener: ColorListener? = null
    private var closingListener: ClosingFragmentListener? = null
    private val colorList = ArrayList<Int>()

    override fun onDestroyView() {
        super.onDestroyView()
        // colorAdapter is a field that outlives the view, so this keeps it from calling back into
        // a fragment whose view is gone.
        colorAdapter.listener = null
    }

    override fun onStart() {
        super.onStart()
        colorAdapter.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recyclerView.adapter = colorAdapter
            recyclerView.setHasFixedSize(true)

            // colorList survives view recreation, so without clearing, a rebuilt view would hold
            // every color twice.
            colorList.clear()
            requireContext().resources.getStringArray(R.array.colors).forEach {
                // Color.parseColor throws IllegalArgumentException on an entry that is not a valid
                // color string.
                colorList.add(Color.parseColor(it))
            }
            colorAdapter.setColors(colorList)

            imgBack.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onColorSelected(position: Int) {
        colorListener?.onColorChanged(position)
    }

    override fun onValueSelected(valueName: Int) {
        colorListener?.onColorChanged(valueName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // colorListener is assigned first, so an activity that implements only ColorListener still
        // gets color changes, while closingListener stays null; any cast failure is only printed.
        try {
            this.colorListener = activity as ColorListener
            this.closingListener = activity as ClosingFragmentListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The fragment's own layoutInflater is used, and the view is not attached to the
        // container.
        binding = ColorPickerBinding.inflate(layoutInflater)
        return binding.root
    }

    interface ColorListener {
        fun onColorChanged(position: Int)
    }
}
