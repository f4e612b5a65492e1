/*
 * Function object that passes each delivered list of colour ints straight to the adapter's
 * setColors.
 */
package textstroke

/**
 * Hands the stroke palette from the view model to the fragment's colour list.
 */
class ColorObserver(private val fragment: TextStrokeFragment) : (ArrayList<Int>) -> Unit {
    override fun invoke(colors: ArrayList<Int>) {
        fragment.colorAdapter.setColors(colors)
    }
}
