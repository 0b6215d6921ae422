package app.wiring

import app.dispatch.DispatcherHolder
import app.emoticon4.EmoticonStore
import app.emoticon4.fetchEmoticonPack
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * One emoticon pack (APP/UserEmoticons/getPack) with the emoticons the user installed from it, as
 * one result that carries a failure instead of throwing. The repository must be a ComponentHolder
 * whose DataStore is a DispatcherHolder.
 */
fun CommentRepository.getPack(packId: Long): Flow<Result<EmoticonPackEntity>> {
    val holder = (this as ComponentHolder).dataStore as DispatcherHolder
    val store = holder.config as EmoticonStore
    return flow<EmoticonPackEntity?> { fetchEmoticonPack(store, packId) }
        .map { Result.success(it!!) }
        .catch { emit(Result.failure(it)) }
        .flowOn(holder.dispatcher)
}
