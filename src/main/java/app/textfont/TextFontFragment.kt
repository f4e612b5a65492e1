/*
 * Shows the available fonts in a RecyclerView and sends the tapped font to the host activity as a
 * Typeface. The list comes from TextFontViewModel. onStart registers this fragment as the
 * adapter's listener and asks the view model to fetch fonts. The collector started in
 * onViewCreated copies the fonts from each Success state into the adapter. The adapter listener is
 * cleared in onDestroyView and the activity listener in onDetach.
 */
package app.textfont

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.collage.adapter.FontAdapter
import app.ui.RecyclerBinding
import com.velnonor.jallario.interfaces.FeatureListener
import com.velnonor.jallario.screen.text_font.TextFontViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import javax.inject.Inject

@AndroidEntryPoint
class TextFontFragment : Hilt_TextFontFragment(), FontAdapter.OnFontSelectedListener {
    private var featureListener: FeatureListener? = null

    companion object

    private lateinit var binding: RecyclerBinding
    private val viewModel: TextFontViewModel by viewModels()

    @Inject
    lateinit var fontAdapter: FontAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fontAdapter.listener = null
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the listener is restored after each stop and the fonts are
        // fetched again each time.
        fontAdapter.listener = this
        viewModel.fetchFonts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up RecyclerView
        binding.recycler.apply {
            adapter = fontAdapter
            // Make the RecyclerView more efficient
            setHasFixedSize(true)
        }
        // Observe UI state changes
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                if (state is TextFontViewModel.UiState.Success) {
                    fontAdapter.fonts = state.fonts
                    // The whole list is replaced, so every row is rebound.
                    fontAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onFontSelected(fontPath: String) {
        // fontPath is read as a path inside the app's assets, and a new Typeface is built from it
        // on each selection.
        featureListener?.onFeatureChanged(Typeface.createFromAsset(requireContext().assets, fontPath), "TEXT_TYPEFACE")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            // If the activity does not implement FeatureListener, the trace is printed and
            // selections are not reported.
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference so that a detached fragment keeps no link to the activity.
        featureListener = null
    }
}
