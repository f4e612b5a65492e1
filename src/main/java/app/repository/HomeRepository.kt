/*
 * fetchBackgroundImages forwards to LocalSource.fetchAllResources and passes through unchanged its
 * Pair of a string list and a list of string lists.
 */
package app.repository

import app.api.LocalSource
import com.velnonor.jallario.data.model.Result

/**
 * The start screen's categories: the folders of assets/allResource and the items in each.
 */
class HomeRepository(private val localSource: LocalSource) {

    fun fetchBackgroundImages(): Result<Pair<List<String>, List<List<String>>>> = localSource.fetchAllResources()
}
