/*
 * Chooses the flow by title. "sticker" collects stickers and any other title collects sticker
 * categories; collect suspends while its flow keeps emitting.
 */
package app.dialog

import android.util.Log

suspend fun StickerDialogFragment.onCreateDialogCoroutine() {
    if (title == "sticker") {
    Log.d("_stickercat", "onCreateDialog: called")
    viewModel.value.stickers.collect(StickerResultCollector(this))
     } else {
    Log.d("_stickercat", "onCreateDialog: BGcalled")
    viewModel.value.stickerCategories.collect(BackgroundResultCollector(this))

     }
}
