package app.bindings

import app.bookmark.api.GetBookmarkRequest
import app.bookmark.api.SetBookmarkRequest
import app.model5.OnFinishListener
import app.model5.SylelinRequest
import app.premium.gift.SendGiftCheckRequest
import app.support.AppUtils
import com.sylelin.android.data.sylelin.Sylelin
import kotlin.coroutines.Continuation
import sylelin.stats.AnonymousPlurksFetcher
import sylelin.stats.TopFavoritesStats

/**
 * Resumes a suspended coroutine with what a finished request brought back; type says which request
 * it waits for. A request that failed (failed != 0) resumes it with an exception.
 */
class CheckRequestCallback(@JvmField val continuation: Continuation<Any>, @JvmField val type: Int) : OnFinishListener {
    override fun onFinish(request: SylelinRequest) {
        if (request.failed != 0) {
            continuation.resumeWith(Result.failure(Exception("${request.path} failed (${request.failed})")))
            return
        }
        if (type == 3 && !(request as SetBookmarkRequest).isBookmark) {
            // A bookmark taken back brings none: the removal succeeded, with no bookmark left.
            @Suppress("UNCHECKED_CAST")
            (continuation as Continuation<Any?>).resumeWith(Result.success(null))
            return
        }
        val value: Any? = when (type) {
            0 -> (request as SendGiftCheckRequest).canSendGift
            1 -> (request as AnonymousPlurksFetcher).plurks.map { AppUtils.toSylelinItem(it as Sylelin) }
            2 -> (request as GetBookmarkRequest).bookmark
            3 -> (request as SetBookmarkRequest).bookmark
            4 -> (request as TopFavoritesStats).sortedPlurks.map { AppUtils.toSylelinItem(it as Sylelin) }
            // The topic's meta data stays on the request, which is handed over whole.
            5 -> request
            // Marking as read brings nothing back.
            else -> Unit
        }
        if (value == null) {
            continuation.resumeWith(Result.failure(Exception("${request.path} returned nothing")))
        } else {
            continuation.resumeWith(Result.success(value))
        }
    }
}
