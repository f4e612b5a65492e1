/*
 * Copies each successful sticker list into the fragment's sticker adapter and refreshes it. Error
 * and loading results are ignored, and a null value matches no branch.
 */
package app.dialog

import com.velnonor.jallario.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

class StickerResultCollector(private val fragment: StickerDialogFragment) : FlowCollector<Result<out List<String>>?> {
    override suspend fun emit(value: Result<out List<String>>?) {
        when {
            value is Result.Success -> {
                fragment.stickerItemAdapter.stickers = value.data!!
                fragment.stickerItemAdapter.refresh()
            }
            value is Result.Error -> {

            }
            value is Result.Loading -> {

            }
        }
    }

}
