/*
 * Observes the activity-scoped HomeViewModel state and pushes each successful image list into the
 * activity's category adapter; Error and Empty states leave the adapter unchanged.
 */
package app.start

import com.velnonor.jallario.screen.start.HomeViewModel
import com.velnonor.jallario.screen.start.StartActivity

suspend fun SetDataForAdapterCoroutine(activity : StartActivity) {
        androidx.lifecycle.ViewModelProvider(activity).get(HomeViewModel::class.java).uiState.collect {
            when (it) {
                is HomeViewModel.UiState.Success -> {
                    activity.categoryAdapter.let {v->
                        v.data = it.backgroundImages

                        v.selectedPosition = activity.screenWidth.toFloat().toInt()

                        // Refreshes the whole list, since the data was replaced all at once.
                        v.notifyDataSetChanged()
                    }
                }
                is HomeViewModel.UiState.Error -> {
                }
                is HomeViewModel.UiState.Empty -> {
                }
            }
        }
}
