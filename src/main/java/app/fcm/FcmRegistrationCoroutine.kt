package app.fcm

import app.feed.flow.SylelinRepository
import com.sylelin.android.gcm.FcmIntentService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal suspend fun FcmIntentService.registerFcm(sylelinId: Long) {
    // collect() with no action runs the flow to completion before returning.
    (koinLazy as Lazy<SylelinRepository>).value.observeReplies(sylelinId).collect()
}

/**
 * The block that the push message service launches for a message naming a plurk: it reloads that
 * plurk's responses into the repository. The continuation argument is the block's completion slot.
 */
class FcmRegistrationCoroutine(
    private val service: FcmIntentService,
    private val sylelinId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.registerFcm(sylelinId)
    }
}
