package app.dispatch

import app.emoticon4.EmoticonStore
import app.emoticon4.InstallEmoPackFlow
import emoticon.EmoticonEverythingEntity
import emoticon.InstallEmoticonPackResultEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

/**
 * Installs pack [packId] on the server (replace: the pack's emoticons installed before are
 * replaced) and emits the one install result; a failed request throws. The DataStore must be a
 * DispatcherHolder.
 */
fun DataStore.resultEmoPack(packId: Long, replace: Boolean): Flow<InstallEmoticonPackResultEntity> {
    val holder = this as DispatcherHolder
    val store = holder.config as EmoticonStore
    return flow { InstallEmoPackFlow(store, packId, replace)(this) }.flowOn(holder.dispatcher)
}

/**
 * Fetches the user's whole emoticon set and stores what is newer than the stored versions, as one
 * result that carries a failure instead of throwing.
 */
fun EmoticonRepository.syncEmoticons(): Flow<Result<EmoticonEverythingEntity>> {
    val lastModified = preferences.getCustomEmoticonsLastModifiedTime()
    val staticVersion = settings.getStaticEmoticonVersion()
    return staticStore.fetchEmoticons(lastModified, staticVersion)
        .transform<EmoticonEverythingEntity, Result<EmoticonEverythingEntity>> {
            EmoticonEntityCollector(this, this@syncEmoticons, lastModified, staticVersion).emit(it)
        }
        .catch { emit(Result.failure(it)) }
        .flowOn(dispatcher)
}
