package app.flow2

import app.flow.ContentBase
import app.shortcut3.ShortcutEntity
import app.shortcut3.ShortcutType
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * A step of the shortcut list's first setup (ListFlowSwitch), chosen by kind. 0 (after
 * LoadShortcutListLambda): takes the first joined forum (FirstJoinedForumFlow) and passes on the
 * held fixed shortcuts with that forum's shortcut after them, pinned, as stored entities; 1 (after
 * LoadShortcutPageLambda): once the list is stored, passes the held list on.
 */
class ListCollector(
    private val downstream: FlowCollector<Any?>,
    private val list: List<*>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val shortcuts = list.map { (it as ContentBase).toEntity() }.toMutableList()
                val forum = (value as ForumInfoEntity?)?.forum
                val name = forum?.name
                if (name != null) {
                    shortcuts += ShortcutEntity(0L, ShortcutType.FORUM, forum.title ?: name, forum.avatar.orEmpty(), name, true)
                }
                downstream.emit(shortcuts)
            }
            else -> downstream.emit(list)
        }
    }
}
