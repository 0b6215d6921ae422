/*
 * Sits between a flow of shortcut lists and its downstream collector and rewrites each incoming
 * list by kind before passing it on: 0 adds or refreshes entity, 1 removes it, and any other value
 * unpins it. Kind 0 and the unpin case both rebuild the list as sorted pinned entries followed by
 * at most ten unpinned ones, while kind 1 keeps the remaining order. Every branch works on a copy
 * made with toMutableList, so the incoming list is left unchanged.
 */
package app.flow2

import app.shortcut3.ShortcutEntity
import app.order.ForumOrder
import kotlinx.coroutines.flow.FlowCollector

class CacheUpdateCollector(
    private val downstream: FlowCollector<List<ShortcutEntity>>,
    private val entity: ShortcutEntity,
    kind: Int,
) : FlowCollector<List<ShortcutEntity>> {
    private val kind = kind

    override suspend fun emit(value: List<ShortcutEntity>) {
        when (kind) {
            0 -> {
                val list = value.toMutableList()
                // Matches on type plus keyValue rather than equality, so a shortcut with a new
                // title or image replaces its old entry instead of being added twice.
                val idx = list.indexOfFirst { it.type == entity.type && it.keyValue == entity.keyValue }
                if (idx == -1) {
                    list.add(entity)
                } else {
                    val old = list[idx]
                    // A pinned entry keeps its updatedTime, and only an unpinned one gets the
                    // current time.
                    if (old.isPinned) {
                        list[idx] = old.copy(title = entity.title, imageSource = entity.imageSource)
                    } else {
                        list[idx] = old.copy(updatedTime = System.currentTimeMillis(), title = entity.title, imageSource = entity.imageSource)
                    }
                }
                // pinned entries first, then at most ten unpinned ones
                val pinned = list.filter { it.isPinned }.sortedWith(ForumOrder(3))
                // Pinned entries are never capped, but after sorting only the first ten unpinned
                // ones are kept, so with twelve unpinned entries the last two are dropped.
                val others = list.filterNot { it.isPinned }.sortedWith(ForumOrder(4)).take(10)
                downstream.emit(pinned + others)
            }
            1 -> {
                val list = value.toMutableList()
                // remove uses equality, drops only the first equal entry, and does nothing if
                // there is none.
                list.remove(entity)
                downstream.emit(list)
            }
            else -> {
                val list = value.toMutableList()
                val idx = list.indexOfFirst { it == entity }
                if (idx != -1) {
                    // The entry is stamped with the current time, moves to the unpinned group and
                    // falls under its ten-entry cap.
                    list[idx] = list[idx].copy(updatedTime = System.currentTimeMillis(), isPinned = false)
                }
                val pinned = list.filter { it.isPinned }.sortedWith(ForumOrder(7))
                val others = list.filterNot { it.isPinned }.sortedWith(ForumOrder(8)).take(10)
                downstream.emit(pinned + others)
            }
        }
    }
}

/** The entity with the given fields replaced (ShortcutEntity is a Java class, without Kotlin's copy). */
private fun ShortcutEntity.copy(
    updatedTime: Long = this.updatedTime,
    title: String = this.title,
    imageSource: String = this.imageSource,
    isPinned: Boolean = this.isPinned,
): ShortcutEntity = ShortcutEntity(updatedTime, type, title, imageSource, keyValue, isPinned)
