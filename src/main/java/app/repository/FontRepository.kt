/*
 * Forwards to LocalSource.fetchFonts and returns its Result as is; it must be called from a
 * coroutine.
 */
package app.repository

import app.api.LocalSource
import com.velnonor.jallario.data.model.Result

/**
 * Fonts from assets/fonts, as "fonts/<name>" asset paths.
 */
class FontRepository(private val localSource: LocalSource) {

    suspend fun fetchFonts(): Result<List<String>> = localSource.fetchFonts()
}
