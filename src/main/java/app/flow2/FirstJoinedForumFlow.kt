package app.flow2

import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetForumListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity
import kotlinx.coroutines.flow.FlowCollector

class FirstJoinedForumFlow(private val repo: ShortcutRepositoryImpl) {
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
