/*
 * Takes a one-time snapshot of every custom emoticon and converts each row to an Emos whose
 * keyword is passed through KoinAccess.wrapInBrackets. A Room query flow is wrapped in Result so
 * errors become values, and it runs on the repository's dispatcher. Only its first emission is
 * used. Arity and completion are ignored.
 */
package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.data2.EmoticonCallable as EmoticonCustomDao
import app.dispatch.EmoticonRepository
import app.emoticon4.EmoticonLocalSource
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.internal.play_billing.y_2
import com.sylelin.android.data.emoticon.Emos
import app.emoticon3.CustomEmoticonEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class LoadAllCustomEmos(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<Emos> {
    override suspend fun invoke(scope: CoroutineScope): List<Emos> {
        val repo = KoinAccess.resolveRepository() as EmoticonRepository
        val dao = (repo.emoticonDao as EmoticonLocalSource).emoticonQueries
        var source = "custom_emoticons"
        val builder = RoomSQLiteQuery.acquire(
            "\n        SELECT * FROM custom_emoticons\n            ORDER BY group_id ASC,\n                    CASE WHEN ? = 1 THEN `order` END ASC,\n                    CASE WHEN ? = 0 THEN `order` END DESC\n        ", 2
        )
        // Both flags are bound to 1, so the first CASE yields `order` and the second yields NULL
        // for every row. Rows therefore sort by group_id, then order ascending, e.g. (1,0), (1,2),
        // (2,1).
        builder.bindLong(1, 1L)
        builder.bindLong(2, 1L)
        val deferred = EmoticonCustomDao(dao, builder, 0)
        val coroutineSource = y_2.j(dao.database, arrayOf(source), deferred) as Flow<List<CustomEmoticonEntity>>
        val flow = coroutineSource
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }
            .flowOn(repo.dispatcher)
        // A query failure becomes an empty list here, and no emission gives null, which also ends
        // in an empty list.
        val entities = flow.firstOrNull()?.getOrElse { ArrayList() }
        if (entities != null) {
            val mapped = ArrayList<Emos>(entities.size)
            for (entity in entities) {
                // The URL and hash id are copied as they are; only the keyword is wrapped.
                val emos = Emos(KoinAccess.wrapInBrackets(entity.keyword), entity.url,
                    entity.hashId)
                mapped.add(emos)
            }
            return mapped.toMutableList()
        } else {
            return ArrayList()
        }
    }
}
