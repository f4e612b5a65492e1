/*
 * Forwards each result of the background-image flow to the text fragment's adapter. Only a Success
 * replaces the gradient list and redraws every row. Error and Loading leave the current list on
 * screen.
 */
package jallario.textbackgroundimages

import com.velnonor.jallario.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

class TextBackgroundImagesCollector(private val fragment: TextBackgroundImageFragment) :
    FlowCollector<Result<List<String>>> {
    override suspend fun emit(result: Result<List<String>>) {
        when (result) {
            is Result.Success -> {
                fragment.adapter.run {
                    gradients = result.data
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
