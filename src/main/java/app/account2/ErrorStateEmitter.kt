/*
 * When launched, pushes ErrorState into the owner's events flow; the given scope and continuation
 * are not used by this block.
 */
package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 錯誤狀態
 */
internal class ErrorStateEmitter(
    private val owner: KeywordSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.events.emit(ErrorState)
    }
}
