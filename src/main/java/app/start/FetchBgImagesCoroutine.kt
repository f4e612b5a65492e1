/*
 * Loads background images from the repository into the HomeViewModel state, resetting it to Empty
 * before the request so observers see no stale result.
 */
package app.start

import app.collage.canvas.CanvasUtils
import com.velnonor.jallario.data.model.Result
import com.velnonor.jallario.screen.start.HomeViewModel

suspend fun FetchBgImagesCoroutine(vm: HomeViewModel) {
    vm.mutableState.value = HomeViewModel.UiState.Empty.INSTANCE

        CanvasUtils.suspendBriefly()

        when (val result = vm.repository.fetchBackgroundImages()) {
            is Result.Success -> {
                vm.mutableState.value = HomeViewModel.UiState.Success(result.data)
            }
            is Result.Error -> {
                // The message may be null; Error keeps it as it is.
                vm.mutableState.value = HomeViewModel.UiState.Error(result.exception.message)
            }
            else -> {
                // Any other Result variant is treated as no data.
                vm.mutableState.value = HomeViewModel.UiState.Empty.INSTANCE
            }
        }

}
