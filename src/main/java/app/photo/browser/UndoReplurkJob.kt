package app.photo.browser

import app.profile.model.SylelinEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Takes back the replurk of the shown plurk from the photo browser's replurk sheet. */
class UndoReplurkJob(
    private val owner: BrowserViewModel,
    private val sylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PhotoItemLoader(owner, sylelin).run()
    }
}
