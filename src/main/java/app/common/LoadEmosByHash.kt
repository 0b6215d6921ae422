/*
 * Looks up one custom emoticon by hash id from the local source's flow, taking its first emission
 * on the repository's dispatcher. It converts the row to an Emos with a wrapped keyword.
 */
package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.dispatch.EmoticonRepository
import app.emoticon4.EmoticonLocalSource
import com.sylelin.android.data.emoticon.Emos
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class LoadEmosByHash(private val emoticonHash: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Emos? {
    override suspend fun invoke(scope: CoroutineScope): Emos? {
        val repo = KoinAccess.resolveRepository() as EmoticonRepository
        val source = (repo.emoticonDao as EmoticonLocalSource).getCustomEmoticonByHashId(emoticonHash)
        // A query error, no emission or a null row all lead to a null result.
        val entity = source
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }
            .flowOn(repo.dispatcher)
            .firstOrNull()?.getOrNull()
        if (entity != null) {
            return Emos(KoinAccess.wrapInBrackets(entity.keyword),
                entity.url, entity.hashId)
        } else {
            return null
        }
    }
}
