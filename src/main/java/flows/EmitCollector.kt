package flows

import app.coroutine.EmitArgs
import app.feed.flow.SylelinRepository
import app.sheet.GiftRecipientType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the results of SearchFlowRepository.pagedSearchFlow: a successful result that carries a
 * list of sylelins keeps them in the sylelin cache (emitArgs.first), and every success passes on as
 * Result.success(Unit); a failure passes on as it is. The call's type, minArticleId and pageSize
 * are kept with it.
 */
class EmitCollector(
    private val delegate: FlowCollector<Result<Unit>>,
    val articleType: GiftRecipientType,
    val minArticleId: Long?,
    private val emitArgs: EmitArgs,
    val pageSize: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as Result<*>
        val page = result.getOrNull()
        if (result.isSuccess) {
            if (page is List<*>) {
                (emitArgs.first as SylelinRepository).putPlurks(page)
            }
            delegate.emit(Result.success(Unit))
        } else {
            delegate.emit(Result.failure(result.exceptionOrNull()!!))
        }
    }
}
