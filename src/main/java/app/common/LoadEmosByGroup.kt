/*
 * Takes a snapshot of one group's custom emoticons from the repository's observeEmoticons flow and
 * maps each row to an Emos with a wrapped keyword, keeping URL and hash id.
 */
package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.dispatch.EmoticonRepository
import com.sylelin.android.data.emoticon.Emos
import kotlinx.coroutines.flow.firstOrNull

internal class LoadEmosByGroup(private val groupId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<Emos> {
    override suspend fun invoke(scope: CoroutineScope): List<Emos> {
        val repo = KoinAccess.resolveRepository() as EmoticonRepository
        val source = repo.observeEmoticons(groupId, true)
        // No catch is applied here, so a flow error reaches the caller; no emission yields an
        // empty list.
        val entities = source.firstOrNull()
        if (entities != null) {
            val mapped = ArrayList<Emos>(entities.size)
            for (entity in entities) {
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
