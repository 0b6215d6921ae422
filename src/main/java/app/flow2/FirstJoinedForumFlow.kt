package app.flow2

import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetForumListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow block of the shortcut list's first setup (LoadShortcutListLambda): emits the first forum
 * the user has joined. completion is the Java callers' continuation slot (null).
 */
class FirstJoinedForumFlow(
    private val repo: ShortcutRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<ForumInfoEntity?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ForumInfoEntity?>) = collector.invoke()

    @JvmName("emitFirstJoinedForum")
    suspend operator fun FlowCollector<ForumInfoEntity?>.invoke() {
        // Requests the "my" forum list with 1 as its last argument.
        val param = GetForumListParam("my", null, 1)
        val res =
            when (val r = repo.remoteSource.getForumList(param)) {
                is RepositoryResult.Data -> r.data
                is RepositoryResult.Error -> throw Exception("get first joined forum error")
            }
        // Emits null when the response or its list is missing or empty; repository errors throw
        // instead.
        emit(res?.data?.firstOrNull())
    }
}
