package app.dispatch

import app.emoticon3.AppSession
import app.emoticon3.CustomEmoticonGroupEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import app.emoticon3.CustomEmoticonEntity

/**
 * The user's custom emoticons and groups, and the static emoticon state (EmoticonRepository is the
 * one bound): what the emoticon screens, the picker and the sync read and change.
 */
interface AppComponent {
    suspend fun saveEmoticonGroup(emoticonHashId: String)

    suspend fun replaceEmoticons(groupId: Int)

    suspend fun loadGroupEmoticons(groupId: Int)

    fun countEmoticons(): Flow<Int>

    fun observeEmoticons(groupId: Int, includeAll: Boolean): Flow<List<CustomEmoticonEntity>>

    fun observeGroupsFor(type: AppSession, includeHidden: Boolean): Flow<List<CustomEmoticonGroupEntity>>

    suspend fun appendEmoticon(emoticonHashId: String, groupId: Int)

    suspend fun insertEmoticonAt(emoticonHashId: String, targetHashId: String)

    fun observeStaticEmoticonState(): Flow<Boolean>

    suspend fun upsertGroup(groupId: Int, title: String, location: String, thumbnailUrl: String)

    companion object {
        /** Every custom group the picker may show, as a result that carries a failure instead of throwing. */
        fun observeGroups(repository: AppComponent): Flow<Result<List<CustomEmoticonGroupEntity>>> =
            repository.observeGroupsFor(AppSession.APP, false)
                .map { Result.success(it) }
                .catch { emit(Result.failure(it)) }
    }
}
