/*
 * Lets the user choose left, centre or right text alignment and reports each change to the hosting
 * activity. onAttach takes the activity as the listener. onViewCreated restores the saved code
 * from shared preferences, highlights it and wires the three click handlers. Each new choice is
 * stored through AppPreferences, turned into a Layout.Alignment for the listener, and
 * re-highlighted. The binding exists only from onCreateView to onDestroyView, so
 * highlightAlignment works only while the view is alive.
 */
package app.textalignment

import android.content.Context
import android.os.Bundle
import android.text.Layout
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.collage.canvas.CanvasUtils
import app.prefs.AppPreferences
import app.ui.TextAlignmentBinding
import com.velnonor.jallario.interfaces.FeatureListener
import com.photo_lab.collage_maker.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TextAlignmentFragment : Hilt_TextAlignmentFragment() {
    private var binding: TextAlignmentBinding? = null

    @Inject
    lateinit var defaultSharedPref: AppPreferences

    /**
     * Set in onAttach only when the host activity implements FeatureListener. Otherwise it stays
     * null, and choices are still stored and highlighted but not reported.
     */
    @JvmField var featureListener: FeatureListener? = null

    // 1 = left, 2 = center, 3 = right
    @JvmField var currentAlignment: Int =
        1 // Default alignment is left

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextAlignmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("pqr", "setInitialAlignmentState: ${defaultSharedPref.sharedPreferences.getInt("_CurrentTextAlignment", 1)}")
        // A stored value outside 1..3, for example 0, is ignored and the current value is kept,
        // which is left by default.
        val savedAlignment = defaultSharedPref.sharedPreferences.getInt("_CurrentTextAlignment", 1)
        if (savedAlignment in 1..3) {
            currentAlignment = savedAlignment
        }
        // Highlight the saved alignment
        highlightAlignment()
        binding!!.txtAlignLeft.setOnClickListener { onTextAlignmentSelected(1) }
        binding!!.txtAlignCenter.setOnClickListener { onTextAlignmentSelected(2) }
        binding!!.txtAlignRight.setOnClickListener { onTextAlignmentSelected(3) }
    }

    private fun onTextAlignmentSelected(alignment: Int) {
        // Tapping the option that is already active returns here, so no preference write, callback
        // or redraw happens.
        if (currentAlignment == alignment) return
        currentAlignment = alignment
        defaultSharedPref.setTextAlignment(alignment)
        // 1, 2 and 3 are sent as left, centre and right alignment.
        featureListener?.onFeatureChanged(
            when (currentAlignment) {
                2 -> Layout.Alignment.ALIGN_CENTER
                // For left-to-right text, ALIGN_OPPOSITE draws flush right and ALIGN_NORMAL draws
                // flush left.
                3 -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_NORMAL
            }, "TEXT_ALIGNMENT"
        )
        highlightAlignment()
    }

    /**
     * Every option is first reset to the inactive colour, then only the current one is coloured. A
     * value outside 1..3 leaves all three inactive.
     */
    fun highlightAlignment() {
        applyTextColor(binding!!.txtAlignLeft, R.color.tabTextColor)
        applyTextColor(binding!!.txtAlignCenter, R.color.tabTextColor)
        applyTextColor(binding!!.txtAlignRight, R.color.tabTextColor)

        // Highlight the selected alignment
        when (currentAlignment) {
            1 -> applyTextColor(binding!!.txtAlignLeft, R.color.colorActive)
            2 -> applyTextColor(binding!!.txtAlignCenter, R.color.colorActive)
            3 -> applyTextColor(binding!!.txtAlignRight, R.color.colorActive)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            featureListener =
                activity as FeatureListener
        } catch (e: ClassCastException) {
            // A host that is not a FeatureListener only gets a printed stack trace; the fragment
            // still works without reporting.
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared with the view, so calling highlightAlignment after this would
        // fail on binding!!.
        binding = null
    }

    private fun applyTextColor(view: TextView, colorRes: Int) {
        CanvasUtils.setTextColorRes(colorRes, requireContext(), view)
    }
}
