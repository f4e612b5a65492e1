/*
 * Declares the asset reads the repositories depend on. Effects and fonts are suspend calls; the
 * other reads are plain calls that return a Result at once.
 */
package app.api

import com.velnonor.jallario.data.model.Result

/**
 * What the repositories read from the app's bundled assets. MainLocalSource implements it; every
 * list holds asset paths or names, and a failure comes back as Result.Error instead of a throw.
 */
interface LocalSource {

    suspend fun fetchEffects(): Result<List<String>>

    suspend fun fetchFonts(): Result<List<String>>

    fun fetchGradientColors(): Result<List<String>>

    fun fetchImageBackgrounds(): Result<List<String>>

    /**
     * Category names and, index by index, the item names of each category.
     */
    fun fetchAllResources(): Result<Pair<List<String>, List<List<String>>>>

    fun fetchStickers(): Result<List<String>>
}
