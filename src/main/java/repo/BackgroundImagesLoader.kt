/*
 * Flow body that calls fetchImageBackgrounds once and emits its Result as the flow's only value,
 * so each collection sees one item and then completes. The constructor's second argument is never
 * stored or read.
 */
package repo

import app.repository.BackgroundRepository
import com.velnonor.jallario.data.model.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The body of a flow: emits the background images once. The view model builds it with a null completion
 * (the form Java uses for a suspend block) and hands it to CanvasUtils.buildFlow.
 */
class BackgroundImagesLoader(
    private val repository: BackgroundRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Result<List<String>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<List<String>>>) {
        collector.emit(repository.fetchImageBackgrounds())
    }
}
