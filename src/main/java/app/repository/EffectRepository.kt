/*
 * Forwards to LocalSource.fetchEffects; it suspends, so only a coroutine can call it.
 */
package app.repository

import app.api.LocalSource
import com.velnonor.jallario.data.model.Result

/**
 * Effect overlays from the subfolders of assets/effects.
 */
class EffectRepository(private val localSource: LocalSource) {

    suspend fun fetchEffects(): Result<List<String>> = localSource.fetchEffects()
}
