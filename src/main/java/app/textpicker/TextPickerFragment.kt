/*
 * Runs a bottom-sheet dialog where the user types text that becomes a sticker, and offers tabs of
 * style pages. onCreateView must run first, because every other method reads the binding it sets.
 * onViewCreated reads the arguments, builds a ten-page pager tied to the tab strip, and attaches a
 * text watcher. The first non-empty text adds a sticker through the listener; later changes go to
 * updateText. isStarted and isDouble carry this state. The done handler, onStop and onDestroy
 * reset those flags, empty the field and hide the keyboard.
 */
package app.textpicker

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.collage.adapter.PagerFragmentAdapter
import app.colorpicker.ColorPickerFragment
import app.common.TabLayoutCallback
import app.interfaces.ClosingFragmentListener
import app.sticker.TextSticker
import app.common.EmptyFragment
import app.textalignment.TextAlignmentFragment
import app.textfont.TextFontFragment
import textopacity.TextOpacityFragment
import app.textshadow.TextShadowFragment
import app.textsize.TextSizeFragment
import app.textspacing.TextSpacingFragment
import textstroke.TextStrokeFragment
import app.ui.RowBinding
import app.collage.layout.BindingUtils
import androidx.viewbinding.ViewBindings
import jallario.textbackgroundimages.TextBackgroundImageFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.photo_lab.collage_maker.R

class TextPickerFragment : BottomSheetDialogFragment() {

    /**
     * Set only in onCreateView. Reading it earlier throws, and the lifecycle methods below all
     * read it.
     */
    lateinit var binding: RowBinding
    /**
     * When null, typing still runs the watcher, but no sticker is added or updated.
     */
    var listener: TextPickerListener? = null
    /**
     * Assigned in onAttach only when the activity implements ClosingFragmentListener; otherwise it
     * stays null and the done button only clears the field.
     */
    var closingListener: ClosingFragmentListener? = null
    /**
     * Comes from the "text" argument and is put into the field only when isDouble is true.
     */
    var initialText: String? = null
    /**
     * First assigned in onTextChanged, so reading it before any text change throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedText: String
    /**
     * From the "size" argument. When true, the first text adds the stylish TextSticker through
     * addStylishTextItem; otherwise it adds app.editor.TextSticker through addTextItem.
     */
    var isLarge = false
    /**
     * From the "Double" argument. The watcher clears it after every text change, and onStop and
     * the done handler clear it as well.
     */
    var isDouble = false
    /**
     * True once this session has a sticker: a non-empty text then calls updateText instead of
     * adding another sticker.
     */
    var isStarted = false
    interface TextPickerListener {
        fun addTextItem(text: app.editor.TextSticker)
        fun addStylishTextItem(text: TextSticker?)
        fun updateText(selectedText: String)
    }

    /**
     * Looks up five required views by id. The nested checks throw a NullPointerException naming
     * the resource of the first view found missing. The root must be a ConstraintLayout, or the
     * cast throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own inflater and no parent, so the root's layout params are
        // not resolved against the container.
        val inflate = layoutInflater.inflate(R.layout.fragment_text_properties, null as ViewGroup?, false)
        val imgDoneId = BindingUtils.findChildById(inflate, R.id.img_done_id) as ImageView?
        if (imgDoneId != null) {
            val linearLayout = BindingUtils.findChildById(inflate, R.id.layout_editText) as LinearLayout?
            if (linearLayout != null) {
                val constraintLayout = inflate as ConstraintLayout
                val tabLayout = BindingUtils.findChildById(inflate, R.id.tabLayout_grid) as TabLayout?
                if (tabLayout != null) {
                    val editText = BindingUtils.findChildById(inflate, R.id.textPickerEditTextView) as EditText?
                    if (editText != null) {
                        val viewPager2 = BindingUtils.findChildById(inflate, R.id.viewPager_grid) as ViewPager2?
                        if (viewPager2 != null) {
                            // The root is passed twice, as the binding root and as the
                            // constraint-layout argument.
                            binding = RowBinding(constraintLayout, imgDoneId, linearLayout, constraintLayout, tabLayout, editText, viewPager2, 3)
                            return binding.getRoot()
                        }
                        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.viewPager_grid))
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + inflate.resources.getResourceName(R.id.textPickerEditTextView)
                    )
                }
                throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.tabLayout_grid))
            }
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.layout_editText))
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.img_done_id))
    }

    /**
     * The fragment is still attached during onDestroy, so requireContext succeeds here.
     */
    override fun onDestroy() {
        super.onDestroy()
        isStarted = false
        val edt_text = binding.textPickerEditTextView as EditText
        // Setting null empties the field and fires the watcher with "". That call only resets the
        // margin, selectedText and isDouble; it does not touch the sticker.
        edt_text.setText(null)
        edt_text.setSelection(edt_text.text.length)
        val context = requireContext()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(edt_text.windowToken, 0)
    }

    /**
     * Only hides the keyboard; the typed text stays in the field.
     */
    override fun onPause() {
        super.onPause()
        val context = requireContext()
        val edt_text = binding.textPickerEditTextView as EditText
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(edt_text.windowToken, 0)
    }

    override fun onStart() {
        super.onStart()
        // Clears the dim flag so the content behind the sheet is not darkened. getDialog or
        // getWindow being null skips the call.
        getDialog()?.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    override fun onStop() {
        super.onStop()
        // Resetting both flags makes the next visit start a new sticker instead of editing the old
        // one.
        isStarted = false
        isDouble = false
        val editText = binding.textPickerEditTextView as EditText
        // As in onDestroy, this fires the watcher with an empty string, which adds or updates no
        // sticker.
        editText.setText(null)

        editText.setSelection(editText.text.length)
        val context: Context = requireContext()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops when the fragment is no longer added, since the steps below call requireContext
        // and requireActivity.
        if (!isAdded) return

        if (arguments != null) {
            // Bundle getters give false or null for missing keys, so a bundle without "Double"
            // starts a fresh sticker.
            isLarge = requireArguments().getBoolean("size")
            initialText = requireArguments().getString("text")
            isDouble = requireArguments().getBoolean("Double")
        }
        // Runs before the watcher is attached below. Putting initialText into the field here
        // therefore creates no sticker; startTextPickerEvent sets isStarted directly instead.
        startTextPickerEvent()
        val viewPager: ViewPager2 = binding.viewPagerGrid as ViewPager2
        val tabLayout = binding.tabLayoutGrid as TabLayout
        // Page order must match the titles in list2 index by index. Index 0, EmptyFragment with
        // title "Add", is DEFAULT_TAB.
        val list = mutableListOf<Fragment>()
        list.add(EmptyFragment())
        list.add(TextFontFragment())
        list.add(TextSizeFragment())
        list.add(ColorPickerFragment("TEXT_COLOR_PICKER"))
        list.add(TextBackgroundImageFragment())
        list.add(TextStrokeFragment())
        list.add(TextOpacityFragment())
        list.add(TextAlignmentFragment())
        list.add(TextSpacingFragment())
        list.add(TextShadowFragment())
        val fragmentList = list.toTypedArray()
        // Tab titles, kept in the same order as the pages above.
        val list2 = mutableListOf<String>()
        list2.add("Add")
        list2.add("Fonts")
        list2.add("Size")
        list2.add("Color")
        list2.add("background")
        list2.add("Stroke")
        list2.add("Opacity")
        list2.add("Alignment")
        list2.add("Spacing")
        list2.add("Shadow")
        val adapter = PagerFragmentAdapter(requireActivity(), fragmentList)
        viewPager.setAdapter(adapter)
        // The pager does not save or restore its own state, nor does the field: a restored text
        // would replace the one startTextPickerEvent puts there.
        viewPager.setSaveEnabled(false)
        (binding.textPickerEditTextView as EditText).setSaveEnabled(false)
        // Links tab i to page i of the pager. list2 is passed to the callback that sets up each
        // tab.
        TabLayoutMediator(tabLayout, viewPager, TabLayoutCallback(5, this, list2)).attach()
        // Tab 0 reopens text entry. Every other tab drops the strip's bottom margin to 0 and hides
        // the keyboard.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                if (tab== null) return
                if (tab.position == DEFAULT_TAB) {
                    startTextPickerEvent()
                } else {
                    val tabStrip = binding.tabLayoutGrid as TabLayout
                    val layoutParams = tabStrip.layoutParams as MarginLayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    // Assigning the params back makes the strip lay out again with the new margin.
                    tabStrip.layoutParams = layoutParams
                    val context: Context = requireContext()
                    val edt_textT = binding.textPickerEditTextView as EditText
                    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(edt_textT.windowToken, 0)
                }
            }

            // Hides the keyboard whenever any tab loses selection, including a switch between two
            // style tabs.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val context: Context = requireContext()
                val edt_textT = binding.textPickerEditTextView as EditText
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(edt_textT.windowToken, 0)
            }

            // Handled the same way as onTabSelected.
            override fun onTabReselected(tab: TabLayout.Tab?) {

                if (tab == null) return
                if (tab.position == DEFAULT_TAB) {
                    startTextPickerEvent()
                } else {
                    val tabStrip = binding.tabLayoutGrid as TabLayout
                    val layoutParams = tabStrip.layoutParams as MarginLayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    tabStrip.layoutParams = layoutParams
                    val context: Context = requireContext()
                    val edt_textT = binding.textPickerEditTextView as EditText
                    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(edt_textT.windowToken, 0)
                }
            }
        })

        (binding.textPickerEditTextView as EditText).setOnClickListener(TextPickerClickHandler(this, 0))
        // Watcher that turns typing into sticker calls; it runs for every change, including
        // programmatic setText calls.
        val textPickerEditTextView: TextView = (binding.textPickerEditTextView as EditText)
        textPickerEditTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                val layoutParams: MarginLayoutParams
                val tabStrip = binding.tabLayoutGrid as TabLayout
                layoutParams = tabStrip.layoutParams as MarginLayoutParams
                // Each change, even to an empty text, puts the 260-pixel bottom margin back on the
                // strip.
                layoutParams.setMargins(0, 0, 0, 260)
                tabStrip.layoutParams = layoutParams
                selectedText = charSequence.toString()

                Log.d("selectedTexts", "onCreateDialog: ${selectedText}")

                // An empty text calls no listener method, so the sticker keeps its last non-empty
                // text. Typing "ab" and deleting both letters calls updateText("a"), and nothing
                // after that.
                if ((selectedText.length) == 0) {
                    Log.d("selectedTexts", "onCreateDialog: $selectedText")
                } else {
                    Log.d("selectedTexts", "onCreateDialog: $selectedText")
                    // Example: typing "H" with isStarted false adds a sticker showing "H"; typing
                    // "Hi" next calls updateText("Hi").
                    if (!isStarted) {
                        if (isLarge) {
                            val stickerView = TextSticker(requireContext())
                            stickerView.text = selectedText
                            listener?.addStylishTextItem(stickerView)
                        } else {
                            val stickerView = app.editor.TextSticker(requireContext())
                            stickerView.text = selectedText
                            listener?.addTextItem(stickerView)
                        }
                        isStarted = true
                    } else {
                        listener?.updateText(selectedText)
                    }
                }
                // Once the user has edited, reselecting tab 0 no longer reloads initialText into
                // the field.
                isDouble = false
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        (binding.imgDoneId as ImageView).setOnClickListener(TextPickerClickHandler(this, 1))
        (binding.viewPagerGrid as ViewPager2).isUserInputEnabled = false

    }

    /**
     * Raises the tab strip above the keyboard and opens it on the field. When isDouble is set, the
     * field shows initialText and typing updates the existing sticker; otherwise initialText is
     * reset to "".
     */
    fun startTextPickerEvent() {
        val tabLayout = binding.tabLayoutGrid as TabLayout
        val layoutParams = tabLayout.layoutParams as MarginLayoutParams
        tabLayout.layoutParams = layoutParams
        layoutParams.setMargins(0, 0, 0, 260)
        Log.d("startTextPick", "startTextPickerEvent: $isDouble")

        // On a later call through tab 0, the watcher is already attached. setText then fires it,
        // and because isStarted is already true, it calls updateText.
        if(isDouble) {
            Log.d("startTextPick", "startTextPickerEvent: $initialText")
            val edt_text = binding.textPickerEditTextView as EditText
            edt_text.setText(initialText)
            edt_text.setSelection(edt_text.text.length)
            isStarted = true
        } else {
            initialText = ""
        }
        // Focus is requested again 500 ms later on the main thread, besides the immediate request
        // below.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            (binding.textPickerEditTextView as EditText).requestFocus()
        }, 500)


    (binding.textPickerEditTextView as EditText).requestFocus()
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED opens the keyboard without waiting for a tap on the field. The call toggles,
        // so it is skipped while the keyboard is already shown.
        if (ViewCompat.getRootWindowInsets(tabLayout)?.isVisible(WindowInsetsCompat.Type.ime()) != true)
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }


    override fun onAttach(context: Context) {

        super.onAttach(context)
        try {
            // A host activity that does not implement ClosingFragmentListener only logs the stack
            // trace and leaves closingListener null.
            closingListener =  activity as ClosingFragmentListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Index of the "Add" tab, which holds EmptyFragment.
         */
        private const val DEFAULT_TAB = 0
    }
}
