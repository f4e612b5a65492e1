/*
 * Provides the drawing controls: a color list backed by colorAdapter, a seekbar for brush size,
 * and tool buttons whose clicks go to helper listener objects built with this fragment and an
 * index. A color picked from the adapter or from a dialog palette is stored in drawColor and
 * passed to the host activity through featureListener under the "DRAW_COLOR" key. onAttach fills
 * featureListener before the view exists. colorAdapter must be assigned before onViewCreated runs.
 * Color options come from the view model and are observed for the life of the view.
 */
package app.draw

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.collage.adapter.ColorAdapter
import app.dialog.BaseDialogFragment
import app.ui.FragmentDrawBinding
import app.livedata.LiveDataObserver
import com.velnonor.jallario.interfaces.FeatureListener
import com.velnonor.jallario.screen.color_picker.ColorPickerViewModel

class DrawFragment : Hilt_DrawFragment(), ColorAdapter.OnColorSelectedListener,
    BaseDialogFragment.SelectionListener {
    /**
     * Starts as black, the same color announced to the host when the view is created, and is
     * replaced on every color selection.
     */
    @JvmField var drawColor = Color.BLACK
    /**
     * The seekbar takes this through toInt, so 50f shows as progress 50 and any fraction is
     * dropped.
     */
    @JvmField var brushSize = 50f
    @JvmField var drawing = true

    lateinit var colorAdapter: ColorAdapter
    private val viewModel: ColorPickerViewModel by viewModels()
    lateinit var binding: FragmentDrawBinding
    @JvmField var featureListener: FeatureListener? = null

    @JvmField var toolListener: ToolListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so reading it before onCreateView has run throws.
        binding = FragmentDrawBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewColor.apply {
            // colorAdapter is lateinit and is not assigned in this class; it must be set before
            // this line or the access throws.
            adapter = colorAdapter
            setHasFixedSize(true)
        }
        colorAdapter.listener = this

        // Sends black to the host as the starting color; it is skipped when onAttach could not get
        // a FeatureListener.
        featureListener?.setFeature(Color.BLACK, "DRAW_COLOR")
        binding.txtSeekbar.progress = brushSize.toInt()

        binding.addDrawImage.setOnClickListener(
            ToolClickListener(
                this,
                0
            )
        )
        binding.cancelDrawImage.setOnClickListener(
            BrushToolClickListener(
                this,
                0
            )
        )
        binding.imgColor.setOnClickListener(
            ToolClickListener(
                this,
                1
            )
        )
        binding.imgDraw.setOnClickListener(
            BrushToolClickListener(
                this,
                1
            )
        )
        // A view holds only one click listener, so this replaces the one set on imgColor above and
        // index 2 is the one that takes effect.
        binding.imgColor.setOnClickListener(
            ToolClickListener(
                this,
                2
            )
        )
        binding.imgUndo.setOnClickListener(
            BrushToolClickListener(
                this,
                2
            )
        )
        binding.imgRedo.setOnClickListener(
            ToolClickListener(
                this,
                3
            )
        )
        binding.txtClear.setOnClickListener(
            BrushToolClickListener(
                this,
                3
            )
        )




        binding.txtSeekbar.setOnSeekBarChangeListener(BrushSizeListener(this))


        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; each value goes
        // through LiveDataObserver to ColorListCallback.
        viewModel.colorOptions.observe(viewLifecycleOwner, LiveDataObserver(ColorListCallback(this)))

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement FeatureListener, the cast throws and the
            // exception is printed; featureListener then stays null and every later setFeature
            // call is skipped.
            featureListener = activity as FeatureListener

        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onColorSelected(color: Int) {
        drawColor = color
        // The adapter path; it has the same effect as onValueSelected.
        featureListener?.setFeature(color, "DRAW_COLOR")
    }

    /**
     * selection listener for color pallet
     */
    override fun onValueSelected(color: Int) {
        drawColor = color
        featureListener?.setFeature(color, "DRAW_COLOR")
    }


    interface ToolListener {
        fun onClearClicked()
        fun onDrawSelected()
        fun onEraseSelected()
        fun onUndoClicked()
        fun onRedoClicked()
    }

    companion object {

        const val NONE = 0
    }
}
