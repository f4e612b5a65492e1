/*
 * Launches in viewModelScope, so the read is cancelled when the view model is cleared. The
 * repository Result maps onto three UiState cases: Success with the data, Error with the
 * exception's possibly null message, and Empty for any other Result.
 */
package com.velnonor.jallario.screen.text_font

import androidx.lifecycle.viewModelScope
import com.velnonor.jallario.data.model.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The body of TextFontViewModel.fetchFonts: reads the fonts in the view model's scope and puts the
 * outcome into its state.
 */
fun FetchFontsCoroutine(vm: TextFontViewModel): Job = vm.viewModelScope.launch {
    when (val result = vm.fontRepository.fetchFonts()) {
        is Result.Success -> {
            vm.mutableState.value = TextFontViewModel.UiState.Success(result.data)
        }
        is Result.Error -> {
            vm.mutableState.value = TextFontViewModel.UiState.Error(result.exception.message)
        }
        else -> {
            vm.mutableState.value = TextFontViewModel.UiState.Empty.INSTANCE
        }
    }
}
