/*
 * A non-suspending pass-through to LocalSource.fetchGradientColors; the Result comes back
 * unchanged.
 */
package app.repository

import app.api.LocalSource
import com.velnonor.jallario.data.model.Result

/**
 * Gradient images from assets/gradientColor.
 */
class GradientRepository(private val localSource: LocalSource) {

    fun fetchGradientColors(): Result<List<String>> = localSource.fetchGradientColors()
}
