/*
 * Loads the emoticons of several groups with one Room query and returns them keyed by each group's
 * position in the given list. The SQL gets an IN clause for the ids plus two ordering flags, and
 * the query runs as a flow on the repository's dispatcher. Only the first emission is used. Rows
 * are grouped by group_id and mapped to Emos with wrapped keywords.
 */
package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.data2.EmoticonCallable as EmoticonCustomDao
import app.dispatch.EmoticonRepository
import app.emoticon4.EmoticonLocalSource
import androidx.room.RoomSQLiteQuery
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.gms.internal.play_billing.y_2
import com.sylelin.android.data.emoticon.CustomEmosGroup
import com.sylelin.android.data.emoticon.Emos
import app.emoticon3.CustomEmoticonEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class LoadEmosByGroupIds(private val groups: List<CustomEmosGroup>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Map<Int, List<Emos>> {
    override suspend fun invoke(scope: CoroutineScope): Map<Int, List<Emos>> {
        val groupIds = groups.map { it.id }
        val repo = KoinAccess.resolveRepository() as EmoticonRepository
        val dao = (repo.emoticonDao as EmoticonLocalSource).emoticonQueries
        var source = "custom_emoticons"
        val len = groupIds.size
        val sb = n2_2.l("\n        SELECT * FROM custom_emoticons WHERE group_id IN (")
        e_2.g(len, sb)
        sb.append(")")
        sb.append("\n")
        sb.append("            ORDER BY group_id ASC,")
        n2_2.v(sb, "\n", "                    CASE WHEN ",
            "?", " = 1 THEN `order` END ASC,")
        n2_2.v(sb, "\n", "                    CASE WHEN ",
            "?", " = 0 THEN `order` END DESC")
        val sql = n2_2.j(sb, "\n", "        ")
        // The argument count is len + 2: ids fill slots 1 to len, then the two flags follow. For
        // ids [3, 7], 3 is bound at 1, 7 at 2, and the flags at 3 and 4.
        val builder = RoomSQLiteQuery.acquire(sql, len + 2)
        var index = 1
        for (value in groupIds) {
            builder.bindLong(index, value.toLong())
            index++
        }
        // Both flags are 1, so within each group rows sort by order ascending.
        builder.bindLong(len + 1, 1L)
        builder.bindLong(len + 2, 1L)
        val deferred = EmoticonCustomDao(dao, builder, 3)
        val coroutineSource = y_2.j(dao.database, arrayOf(source), deferred) as Flow<List<CustomEmoticonEntity>>
        val flow = coroutineSource
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }
            .flowOn(repo.dispatcher)
        // A failed query becomes an empty list, and no emission leaves this null; either way every
        // group gets an empty list.
        val entities = flow.firstOrNull()?.getOrElse { ArrayList() }?.groupBy { it.groupId }
        // Keyed by the group's position in the given list
        val mapped = groupIds.mapIndexed { offset, value ->
            offset to (entities?.get(value)?.map {
                Emos(KoinAccess.wrapInBrackets(it.keyword), it.url, it.hashId)
            }
                ?: ArrayList())
        }
        // For ids [5, 2] the keys are 0 and 1, and a repeated id receives the same rows at each of
        // its positions.
        return mapped.toMap()
    }
}
