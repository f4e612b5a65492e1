/*
 * Shows collage grid templates with border and corner seek bars, and relays template selections to
 * the hosting activity. In onAttach the activity is cast to the listener interfaces. The adapter
 * is a lateinit that something else must assign before the view is created, since onViewCreated
 * and onStart both read it. Template building is posted to the item view, not run inside
 * onViewCreated.
 */
package app.collage.panel

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.collage.adapter.CollageSelectionAdapter
import app.interfaces.ClosingFragmentListener
import app.ui.RowBinding
import com.photo_lab.collage_maker.R

/**
 * Receives the sheet's layoutMode, kept in the arguments so that a rebuilt fragment has it too;
 * ItemViewPoster builds the listed templates for that many photos.
 */
class CollageListFragment() : BaseFragment(),
    CollageSelectionAdapter.OnCollageSelectedListener {

    constructor(sizeArg: Int) : this() { arguments = Bundle().apply { putInt("sizeArg", sizeArg) } }
    /**
     * Read from the arguments on each access; requireArguments throws if no Bundle was ever set.
     */
    val sizeArg get() = requireArguments().getInt("sizeArg")

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which would
     * happen in onViewCreated.
     */
    lateinit var collageAdapter: CollageSelectionAdapter
    var collageListener: CollageListListener? = null
    var closingListener: ClosingFragmentListener? = null
    /**
     * Non-null only from onCreateView until onDestroyView; every !! below relies on running inside
     * that span.
     */
    private var binding: app.ui.RowBinding? = null

    var collageList = ArrayList<GridModel?>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = app.ui.RowBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Set on every start so that adapter clicks reach onCollageSelected below.
        collageAdapter.listener = this
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding!!.recyclerView
        recyclerView.adapter = collageAdapter
        recyclerView.setHasFixedSize(true)

        // The border slider spans 0 to 80 and starts at 10.
        binding!!.seekBarBorderId.max = 80
        Log.d("_checkSize", "onViewCreated: ${sizeArg.toString()}")
        binding!!.seekBarBorderId.progress = 10

        // !! fails fast if the inflated layout has no item_view.
        val itemView: View = view.findViewById<View>(R.id.item_view)!!
        // post queues the ItemViewPoster on the main thread to run after onViewCreated returns,
        // once the view is attached.
        itemView.post(ItemViewPoster(itemView, this))

        binding!!.seekBarCornerId.setOnSeekBarChangeListener(CornerSeekListener(this))
        binding!!.seekBarBorderId.setOnSeekBarChangeListener(BorderSeekListener(this))
    }

    override fun onCollageSelected(index: Int) {
        Log.d("collageselectedx", "onCollageSelected: ${index.toString()}")
        // If the cast in onAttach failed, the listener is null and the selection is dropped.
        collageListener?.onCollageSelected(index)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Both casts share one try, so if the first throws the second is never tried and both
            // listeners stay null; the exception is only printed.
            collageListener = activity as CollageListListener
            closingListener = activity as ClosingFragmentListener
        } catch (exception: ClassCastException) {
            exception.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("collageselectedx", "onCollageSelected: called")
        // Dropping the binding lets the old view hierarchy be freed while the fragment instance
        // lives on.
        binding = null
    }

    /**
     * The host activity implements this to receive the selected template index and the border and
     * corner values.
     */
    interface CollageListListener {
        fun onCollageSelected(index: Int)
        fun onBorderChanged(border: Float)
        fun onCornerChanged(corner: Float)
    }

}
