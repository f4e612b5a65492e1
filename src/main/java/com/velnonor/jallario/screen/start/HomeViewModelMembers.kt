package com.velnonor.jallario.screen.start

import app.start.FetchBgImagesCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * The start screen's categories: each Success of uiState, as category names and, index by index,
 * the items of each category.
 */
val HomeViewModel.categories: Flow<Pair<List<String>, List<List<String>>>>
    get() = uiState.filterIsInstance<HomeViewModel.UiState.Success>().map { it.backgroundImages }

/**
 * Reads the categories from the repository into uiState; the body is FetchBgImagesCoroutine.
 */
suspend fun HomeViewModel.fetchBgImages() = FetchBgImagesCoroutine(this)
