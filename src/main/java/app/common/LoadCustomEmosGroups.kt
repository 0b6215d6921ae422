package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.dispatch.AppComponent
import com.sylelin.android.data.emoticon.CustomEmosGroup
import kotlinx.coroutines.flow.firstOrNull

/**
 * Returns a snapshot of groups as id and thumbnail (hash id and URL); a failure or no emission gives
 * an empty list. Started as new LoadCustomEmosGroups(2, null): arity and completion are not used.
 */
internal class LoadCustomEmosGroups(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<CustomEmosGroup> {
    override suspend fun invoke(scope: CoroutineScope): List<CustomEmosGroup> {
        val repo = KoinAccess.resolveRepository()
        return AppComponent.observeGroups(repo).firstOrNull()?.getOrElse { ArrayList() }?.map { entity ->
            CustomEmosGroup(
                entity.groupId,
                entity.thumbnailHashId,
                entity.thumbnailUrl,
            )
        }?.toMutableList() ?: ArrayList()
    }
}
