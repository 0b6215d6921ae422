/*
 * Appends a new custom emoticon group after the existing ones. It first reads the highest order
 * value through a Room query flow that runs on the repository's dispatcher. It then inserts a
 * group entity with the next order. The read and the insert are separate steps. The completion
 * argument is unused.
 */
package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.data2.ThumbnailWriter as GroupInsertCallable
import app.data2.ThumbnailQuery as GroupQueryCallable
import app.dispatch.EmoticonRepository
import app.emoticon3.CustomEmoticonGroupEntity
import app.emoticon4.EmoticonLocalSource
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.internal.play_billing.y_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class CreateEmosGroup(private val groupIndex: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val repo = KoinAccess.resolveRepository() as EmoticonRepository
        val dao = (repo.emoticonDao as EmoticonLocalSource).customEmoticonQueries
        val query = RoomSQLiteQuery.acquire("SELECT MAX(`order`) FROM custom_emoticon_group", 0)
        val source = y_2.j(dao.database, arrayOf("custom_emoticon_group"), GroupQueryCallable(dao, query, 2)) as Flow<Int>
        // A query error is caught into a failure Result. That failure, or no emission at all,
        // counts as -1, so the next order is 0. A maximum of 4 gives 5.
        val maxOrder = source
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }
            .flowOn(repo.dispatcher)
            .firstOrNull()
        // The new group goes after the highest existing order
        val nextOrder = ((maxOrder?.getOrElse { -1 } ?: (-1)) + 1)
        val repo2 = KoinAccess.resolveRepository() as EmoticonRepository
        // Built from the caller's group index, the order computed above and two empty strings.
        val entity = CustomEmoticonGroupEntity(
            groupIndex,
            nextOrder,
            "",
            "",
        )
        val dao2 = (repo2.emoticonDao as EmoticonLocalSource).customEmoticonQueries
        y_2.o(dao2.database, GroupInsertCallable(dao2, entity, 1))
    }
}
