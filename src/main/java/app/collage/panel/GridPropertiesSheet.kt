/*
 * Shows a bottom sheet with three tabbed pages (grids, ratio and background) inside a ViewPager2.
 * The layout mode passed to the constructor goes on to the grid page. The binding is created in
 * onCreateView and wired in onViewCreated: the adapter is set first, then the tab mediator
 * attaches. In onAttach the host activity is cast to ClosingFragmentListener, and a click listener
 * on one binding view receives the sheet itself.
 */
package app.collage.panel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.background.BackgroundDetailsFragment
import app.collage.adapter.PagerFragmentAdapter
import app.ratio.RatioFragment
import app.interfaces.ClosingFragmentListener
import app.ui.UndoHistory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.photo_lab.collage_maker.R

class GridPropertiesSheet() : BottomSheetDialogFragment() {
    // Kept in the arguments so that a sheet the framework rebuilds (rotation, process restore)
    // has it too.
    constructor(layoutMode: Int) : this() { arguments = Bundle().apply { putInt("layoutMode", layoutMode) } }
    /**
     * requireArguments throws if the sheet was built without a Bundle.
     */
    val layoutMode get() = requireArguments().getInt("layoutMode")

    var closingListener: ClosingFragmentListener? = null
    /**
     * Assigned in onCreateView; onViewCreated depends on that order.
     */
    lateinit var binding: UndoHistory

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, then UndoHistory.bind looks up the child views inside it.
        val contentView: View =
            layoutInflater.inflate(R.layout.fragment_grid_properties, null, false)
        binding = UndoHistory.bind(contentView)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // With FLAG_DIM_BEHIND cleared, the screen behind the sheet stays undimmed; the dialog
        // window exists by onStart.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)


    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val _fragments = ArrayList<Fragment>()
        // Page order must match tabTitles: position 0 is Grids, 1 is Ratio and 2 is Background.
        _fragments.add(CollageListFragment( layoutMode))
        _fragments.add(RatioFragment())
        _fragments.add(BackgroundDetailsFragment())
        // The pager keeps three offscreen pages, so all three stay created, and swiping is turned
        // off, so only a tab tap changes the page.
        val fragments = _fragments.toTypedArray()

        // The mediator callback looks up these titles by pager position, so a page without a
        // matching title would throw IndexOutOfBoundsException.
        val tabTitles = ArrayList<String>()
        tabTitles.add("Grids")
        tabTitles.add("Ratio")
        tabTitles.add("Background")

        (binding.stickers as ViewPager2).offscreenPageLimit = 3
        (binding.stickers as ViewPager2).adapter = PagerFragmentAdapter(
            requireActivity(),
            fragments
        )
        // attach() comes after the adapter is set because TabLayoutMediator throws if the pager
        // has no adapter yet.
        TabLayoutMediator(
            binding.mode as TabLayout,
            binding.stickers as ViewPager2
        ) { tab, position -> tab.text = tabTitles[position] }.attach()

        (binding.redoStack as View).setOnClickListener(StrokeClickListener(this))
        (binding.stickers as ViewPager2).isUserInputEnabled = false

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, closingListener stays null and the
            // exception is only printed.
            closingListener = activity as ClosingFragmentListener
        } catch (exception: ClassCastException) {
            exception.printStackTrace()
        }
    }


}
