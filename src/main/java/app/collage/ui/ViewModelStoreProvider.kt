/*
 * On each call, resolves the viewModelStore of the fragment the producer returns, so
 * createViewModelLazy scopes to that fragment.
 */
package app.collage.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val ownerProducer: Function0<Fragment>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
