package app.flow

import app.flow2.CacheUpdateCollector
import app.flow2.ShortcutError
import app.flow2.ShortcutRepositoryImpl
import app.shortcut3.ShortcutEntity
import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetForumByNameParam
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the stored shortcut list on after a step chosen by kind. 2 (ShortcutRepositoryImpl.
 * fetchShortcutDetails, through app.dispatch.TransformingFlow): the forum of a forum shortcut is
 * read from the server (by its name, the entity's keyValue), the shortcut takes the forum's title
 * and avatar, and the list goes on with it updated or added (CacheUpdateCollector kind 0). A forum
 * the server can't give fails the flow with a ShortcutError.
 */
class ForwardingCollector(
    private val downstream: FlowCollector<Any?>,
    private val repository: ShortcutRepositoryImpl,
    private val entity: ShortcutEntity,
    private val shortcut: ContentBase,
    private val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> {
                val name = entity.keyValue.orEmpty()
                val forum = when (val result = repository.remoteSource.getForumByName(GetForumByNameParam(name))) {
                    is RepositoryResult.Data -> result.data?.forum
                    is RepositoryResult.Error -> throw ShortcutError(result.error ?: "get forum $name error")
                } ?: throw ShortcutError("forum $name not found")
                val refreshed = ShortcutEntity(
                    entity.updatedTime,
                    entity.type,
                    forum.title ?: shortcut.title,
                    forum.avatar ?: entity.imageSource,
                    entity.keyValue,
                    entity.isPinned,
                )
                CacheUpdateCollector(downstream as FlowCollector<List<ShortcutEntity>>, refreshed, 0)
                    .emit(value as List<ShortcutEntity>)
            }
            else -> throw IllegalArgumentException("ForwardingCollector kind $kind")
        }
    }
}
