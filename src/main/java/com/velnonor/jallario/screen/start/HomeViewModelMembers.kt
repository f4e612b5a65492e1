package com.velnonor.jallario.screen.start

import app.start.FetchBgImagesCoroutine

/**
 * Reads the categories from the repository into uiState; the body is FetchBgImagesCoroutine.
 */
suspend fun HomeViewModel.fetchBgImages() = FetchBgImagesCoroutine(this)
