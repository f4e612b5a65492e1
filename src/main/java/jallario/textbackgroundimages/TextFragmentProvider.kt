/*
 * Always returns the fragment given at construction, as the owner for view-model lookup.
 */
package jallario.textbackgroundimages

import androidx.fragment.app.Fragment

class TextFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
