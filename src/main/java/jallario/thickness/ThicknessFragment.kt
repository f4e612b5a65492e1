/*
 * Lets the user set a border width with a seek bar and reports it to the host activity as a
 * fraction. The bar and its percentage label start at 20 and "20%". Each progress change updates
 * the label and calls ThicknessListener.onBorderChanged with progress divided by 100. The done
 * image asks ClosingFragmentListener to close the fragment. Both listeners are taken from the
 * activity in onAttach.
 */
package jallario.thickness

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.ViewUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.photo_lab.collage_maker.databinding.FragmentBorderBinding
import com.google.android.material.textview.MaterialTextView
import app.interfaces.ClosingFragmentListener

class ThicknessFragment : Hilt_ThicknessFragment() {
    /**
     * Plain Java fields; null until onAttach, and null afterwards when the activity does not
     * implement the interface.
     */
    @JvmField var listener: ThicknessListener? = null
    @JvmField var closingListener: ClosingFragmentListener? = null

    interface ThicknessListener {
        fun onBorderChanged(width: Float)
    }

    lateinit var binding: FragmentBorderBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = FragmentBorderBinding.inflate(layoutInflater)
        return binding.root as ConstraintLayout
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The starting progress of 20 is set before the change listener is attached, so it causes
        // no onBorderChanged call; the host hears only of later changes.
        super.onViewCreated(view, savedInstanceState)


        (binding.seekBarBorder as SeekBar).progress = 20
        ViewUtils.makeOptionalFitsSystemWindows(binding.seekBarBorder as SeekBar)
        (binding.txtBorderPercentage as MaterialTextView).text = "20%"

        (binding.seekBarBorder as SeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for user drags and programmatic changes alike, since fromUser is not checked;
            // for example, progress 35 shows "35%" and reports 0.35.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                (binding.txtBorderPercentage as MaterialTextView).text = progress.toString() + "%"
                // The division is done on a Float, so 35 gives 0.35 rather than the 0 that integer
                // division would give.
                listener?.onBorderChanged((progress.toFloat().div(100)))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        (binding.imgDone as ImageView).setOnClickListener {
            closingListener?.closeFragment()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The casts run in order, so an activity that implements ThicknessListener but not
            // ClosingFragmentListener keeps listener set. Its closingListener stays unset, and the
            // done image then does nothing.
            listener = activity as ThicknessListener
            closingListener = activity as ClosingFragmentListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
