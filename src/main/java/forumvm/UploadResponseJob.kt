package forumvm

import android.net.Uri
import app.article.ForumResponseViewModel
import app.article.addResponses
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the forum response typed in a response editor, as the block the view model launches: the
 * pictures are uploaded first and the text's local uris swapped for their urls (addResponses).
 * The continuation argument is the block's completion slot, which a launch fills itself.
 */
class UploadResponseJob(
    private val images: HashSet<Uri>,
    private val text: Ref.ObjectRef<String>,
    private val viewModel: ForumResponseViewModel,
    private val quality: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addResponses(images, text.element, quality)
    }
}
