package app.bookmark.sync

import app.feed.flow.SylelinRepository
import app.sylelin.change.SylelinChangeNotifier
import app.profile.model.SylelinEntity
import com.sylelin.android.data.bookmark.Bookmark
import kotlinx.coroutines.flow.FlowCollector

class BookmarkCacheCollector(
    private val downstream: FlowCollector<Result<Any?>>,
    private val notifyChange: Boolean,
    private val context: Any,
    private val sylelin: SylelinEntity,
    private val mode: Int
) : FlowCollector<Result<Any?>> {

    /**
     * Fixes mode to 2, the bookmark-cache branch; note sylelin comes before notifyChange here.
     */
    constructor(
        downstream: FlowCollector<Result<Any?>>,
        sylelin: SylelinEntity,
        notifyChange: Boolean,
        context: BookmarkRepository
    ) : this(downstream, notifyChange, context, sylelin, 2)

    // Successful results trigger a side effect chosen by mode; every result is passed downstream.
    override suspend fun emit(value: Result<Any?>) {
        when (mode) {
            0 -> value.onSuccess {
                if (notifyChange) {
                    ((context as SylelinActionSource).notifier as SylelinChangeNotifier).notifyChanged(sylelin)
                }
            }
            1 -> value.onSuccess {
                if (notifyChange) {
                    ((context as SylelinStatusSource).notifier as SylelinChangeNotifier).notifyChanged(sylelin)
                }
            }
            else -> value.onSuccess { result ->
                val bookmark = result as Bookmark?
                val isBookmarked = if (bookmark != null) notifyChange else false
                val repository = (context as BookmarkRepository).repository as SylelinRepository
                @Suppress("UNCHECKED_CAST")
                val cachedSylelin = (repository.plurksState.value as Map<Long, SylelinEntity>)[sylelin.id]
                // isBookmark becomes true only when the result is a non-null Bookmark and
                // notifyChange is set; otherwise it is cleared. Every other field is kept.
                val updated = cachedSylelin?.let {
                    SylelinEntity.copy(it, 0, 0, false, isBookmarked, 0, false, 0L, 0, null, KEEP_ALL_BUT_BOOKMARK, KEEP_ALL)
                }
                // A sylelin missing from the cache is not inserted; only cached entries are
                // rewritten.
                if (updated != null) {
                    repository.putSylelin(updated)
                }
            }
        }
        // Side effects run only on success and before forwarding; failures still reach downstream.
        downstream.emit(value)
    }

    private companion object {
        /** SylelinEntity.copy mask bits that keep coins, isUnread, favorite and favoriteCount. */
        const val KEEP_ALL_BUT_BOOKMARK = 2048 or 8192 or 134217728 or 536870912
        /** SylelinEntity.copy mask2 bits that keep replurked, replurkerId, replurkersCount and reactions. */
        const val KEEP_ALL = 1 or 2 or 4 or 128
    }
}
