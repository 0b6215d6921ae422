package app.article

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The response edit (responseEditor: upload the pictures, put their links in the text, send the
 * edit) as the block the response editor screen launches in the view model's scope.
 */
class ResponseEditor(
    private val uris: HashSet<Uri>,
    private val textRef: Ref.ObjectRef<String>,
    private val repo: ForumTimelineViewModel,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = responseEditor(scope, uris, textRef, repo, index)
}
