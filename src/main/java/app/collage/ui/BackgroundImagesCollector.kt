/*
 * Applies each result of the background-image flow to the fragment's adapter. A Success replaces
 * the adapter's gradients with its list and redraws all rows. Error and Loading change nothing.
 */
package app.collage.ui

import com.velnonor.jallario.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

class BackgroundImagesCollector(private val fragment: BackgroundImageFragment) :
    FlowCollector<Result<List<String>>> {
    override suspend fun emit(value: Result<List<String>>) {
        when (value) {
            is Result.Success -> {
                fragment.adapter.run {
                    gradients = value.data
                    notifyDataSetChanged()
                }
            }
            is Result.Error -> {
            }
            is Result.Loading -> {
            }

        }
    }
}
