/*
 * A thin pass-through to LocalSource.fetchImageBackgrounds that returns its Result unchanged; it
 * is a plain, non-suspending call.
 */
package app.repository

import app.api.LocalSource
import com.velnonor.jallario.data.model.Result

/**
 * Background images from assets/imagesBG, for the background image panel and the text
 * background panel.
 */
class BackgroundRepository(private val localSource: LocalSource) {

    fun fetchImageBackgrounds(): Result<List<String>> = localSource.fetchImageBackgrounds()
}
