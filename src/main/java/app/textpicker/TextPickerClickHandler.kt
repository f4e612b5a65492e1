/*
 * Reacts to taps for the text picker sheet in one of two modes fixed when the handler is built.
 * Mode 0 gives the fragment's tab strip a bottom margin of 260 pixels. Other modes end the
 * session: they reset the fragment's flags, empty its field, ask its closing listener to close it
 * and hide the keyboard.
 */
package app.textpicker

import android.content.Context
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.google.android.material.tabs.TabLayout

// Mode 0 handles taps on the edit field, any other mode handles the done button.
class TextPickerClickHandler(textPickerFragment: TextPickerFragment, i: Int) : View.OnClickListener {

    private val fragment: TextPickerFragment = textPickerFragment
    private val mode: Int = i

    override fun onClick(v: View?) {

        when (mode) {
            0 -> {
                val l = fragment.binding.tabLayoutGrid as TabLayout
                val layoutParams = l.layoutParams as MarginLayoutParams
                layoutParams.setMargins(0, 0, 0, 260)

            }
            else -> {
                // With isStarted false, the next non-empty text typed into the field adds a new
                // sticker instead of updating the previous one.
                fragment.isStarted = false
                fragment.isDouble = false
                val e = fragment.binding.textPickerEditTextView as EditText

                e.setText(null)

                // The field is empty here, so this puts the cursor at position 0.
                e.setSelection(e.text.length)

                fragment.closingListener?.closeFragment()
                val context: Context = fragment.requireContext()
                val g = fragment.binding.textPickerEditTextView as EditText
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(g.windowToken, 0)
            }
        }
    }
}
