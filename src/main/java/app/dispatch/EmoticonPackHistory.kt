package app.dispatch

import app.emoticon3.EmoticonPackSearchHistoryEntity
import app.render.DrawUtils.sendWithRetry
import kotlinx.coroutines.withContext

/** How many of the most recent pack searches the history keeps. */
const val PACK_SEARCH_HISTORY_SIZE = 10

/**
 * Records a pack search in the history (a keyword searched again moves to the top), then trims the
 * history to its newest [PACK_SEARCH_HISTORY_SIZE] entries. The DataStore must be a DispatcherHolder.
 */
suspend fun DataStore.addSearchHistory(entity: EmoticonPackSearchHistoryEntity) {
    val store = (this as DispatcherHolder).source.repository
    store.sendWithRetry(entity, PACK_SEARCH_HISTORY_SIZE)
}

/** Removes one entry (by its keyword) from the pack search history. */
suspend fun DataStore.deleteSearchHistory(entry: EmoticonPackSearchHistoryEntity) {
    val holder = this as DispatcherHolder
    val database = holder.source.repository.database
    withContext(holder.dispatcher) {
        database.runInTransaction(Runnable {
            val statement = database.compileStatement("DELETE FROM emoticon_pack_search_history WHERE keyword = ?")
            try {
                statement.bindString(1, entry.keyword)
                statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
        })
    }
}
