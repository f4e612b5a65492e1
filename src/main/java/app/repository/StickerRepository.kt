/*
 * Both methods are plain, non-suspending pass-throughs to LocalSource.
 */
package app.repository

import app.api.LocalSource
import com.velnonor.jallario.data.model.Result

/**
 * What the sticker picker sheet lists: the stickers from assets/stickersAll for its "sticker" title,
 * and for any other title ("background") the background images from assets/imagesBG.
 */
class StickerRepository(private val localSource: LocalSource) {

    fun fetchStickers(): Result<List<String>> = localSource.fetchStickers()

    /**
     * Calls fetchImageBackgrounds, the same LocalSource method BackgroundRepository uses, not a
     * sticker-specific one.
     */
    fun fetchStickerCategories(): Result<List<String>> = localSource.fetchImageBackgrounds()
}
