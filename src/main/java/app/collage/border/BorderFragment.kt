/*
 * Shows a border editor in a dialog: a seek bar sets the border width and a list sets the border
 * colour, and each choice is passed to the host activity. onAttach casts the activity to three
 * listener interfaces. onStart connects the colour adapter to this fragment, and onDestroyView
 * disconnects it. Colour options come from the view model through LiveData. Width is sent two
 * ways: as a fraction to BorderListener and as a whole percentage under "BORDER_SIZE".
 */
package app.collage.border

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.collage.adapter.ColorAdapter
import app.dialog.BaseDialogFragment
import app.interfaces.ClosingFragmentListener
import com.velnonor.jallario.interfaces.FeatureListener
import app.livedata.LiveDataObserver
import com.photo_lab.collage_maker.databinding.FragmentBorderBinding
import com.google.android.material.textview.MaterialTextView
import com.velnonor.jallario.screen.border.BorderViewModel

class BorderFragment : BaseBorderFragment(),
    ColorAdapter.OnColorSelectedListener,
    BaseDialogFragment.SelectionListener {

    /**
     * Set in onCreateView, so reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentBorderBinding

    /**
     * Nothing here assigns it, yet onViewCreated and onStart both read it, so it must be set
     * before they run.
     */
    lateinit var colorAdapter: ColorAdapter

    @JvmField var closingListener: ClosingFragmentListener? = null
    private var borderListener: BorderListener? = null
    private var featureListener: FeatureListener? = null

    interface BorderListener {
        fun onBorderChanged(value: Float)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent, so the container argument is not used.
        binding = FragmentBorderBinding.inflate(layoutInflater)
        return binding.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener stops the adapter from calling back into a fragment whose view is
        // gone.
        colorAdapter.listener = null
    }

    override fun onStart() {
        super.onStart()
        colorAdapter.listener = this
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.recyclerViewBorderColor as RecyclerView).adapter = colorAdapter
        (binding.recyclerViewBorderColor as RecyclerView).setHasFixedSize(true)

        (binding.seekBarBorder as SeekBar).progress = 100

        (binding.txtBorderPercentage as MaterialTextView).text = "100%"

        (binding.imgDown as ImageView).setOnClickListener {
            closingListener?.closeFragment()
        }

        viewModel.colorOptions.observe(viewLifecycleOwner, LiveDataObserver { optionsList ->
            colorAdapter.submitList(optionsList)
        })

        (binding.seekBarBorder as SeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The 0–100 progress becomes a fraction, e.g. progress 40 sends 0.4f.
                borderListener?.onBorderChanged(progress.toFloat() / 100)
                // Dividing then multiplying by 100 turns progress back into a float, so 40 becomes
                // 40.0 and the label reads "40.0%".
                val progressValue = (progress.toFloat() / 100) * 100
                (binding.txtBorderPercentage as MaterialTextView).text = "$progressValue%"
                featureListener?.onFeatureChanged(progressValue.toInt(), "BORDER_SIZE")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        (binding.imgDone as ImageView).setOnClickListener {
            // Sends the raw progress again, on the same 0–100 scale as the value sent from
            // onProgressChanged.
            featureListener?.onFeatureChanged((binding.seekBarBorder as SeekBar).progress, "BORDER_SIZE")
        }
    }


    val viewModel by viewModels<BorderViewModel>()

    override fun onColorSelected(color: Int) {
        featureListener?.onFeatureChanged(color, "BORDER_COLOR")
    }

    override fun onValueSelected(value: Int) {
        // Values picked from a dialog are reported under the same "BORDER_COLOR" key as adapter
        // picks.
        featureListener?.onFeatureChanged(value, "BORDER_COLOR")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The casts run in order, so if one fails, that listener and any later ones stay null
        // while earlier ones stay set.
        try {
            borderListener = activity as BorderListener
            closingListener = activity as ClosingFragmentListener
            featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val NO_SELECTION = 0
    }

}
