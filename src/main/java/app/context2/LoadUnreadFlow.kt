/*
 * Sends an update of a bookmark's tags by id and emits the value the callback resumes the
 * coroutine with.
 */
package app.context2

import app.bookmark.api.UpdateBookmarkRequest
import app.network.callbacks.TaskResultCallback
import com.sylelin.android.data.bookmark.Tag
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.LoadUnreadFlow(
    holder: ContextHolder,
    id: Long,
    traits: ArrayList<Tag>,
) {
    // The traits list goes to UpdateBookmarkRequest unchanged, and the emit runs only after cont
    // is resumed.
    emit(
        suspendCoroutine<Any?> { cont: Continuation<Any?> ->
            UpdateBookmarkRequest(holder.context, id, traits, TaskResultCallback(cont, 2)).execute()
        },
    )
}
