/*
 * Converts a profile entity to a Sylelin, sends it as a bookmark with a privacy flag and tags, and
 * emits the value CheckRequestCallback resumes the coroutine with.
 */
package app.context2

import app.bindings.CheckRequestCallback
import app.bookmark.api.SetBookmarkRequest
import app.util3.AppUtils
import app.profile.model.SylelinEntity
import com.sylelin.android.data.bookmark.Tag
import com.sylelin.android.data.sylelin.Sylelin
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.UploadSylelinFlow(
    holder: ContextHolder,
    entity: SylelinEntity,
    isPrivate: Boolean,
    regions: ArrayList<*>,
) {
    emit(suspendCoroutine {
        // The conversion runs inside the suspend block, before the request starts.
        val sylelin: Sylelin = AppUtils.toSylelin(entity, holder.context)
        SetBookmarkRequest(holder.context, sylelin, isPrivate, regions as ArrayList<Tag>, CheckRequestCallback(it, 3)).execute()
    })
}
