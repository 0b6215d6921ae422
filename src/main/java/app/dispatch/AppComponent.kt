package app.dispatch

import app.emoticon3.StaticEmoticonType
import app.emoticon3.CustomEmoticonGroupEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import app.emoticon3.CustomEmoticonEntity
import app.emoticon3.EmoticonEntity
import app.emoticon3.StaticEmoticonEntity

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

    fun observeGroupsFor(type: StaticEmoticonType, includeHidden: Boolean): Flow<List<StaticEmoticonEntity>>

    fun observeCustomGroups(): Flow<List<CustomEmoticonGroupEntity>>

    fun observeGroupData(groupId: Int): Flow<Result<CustomEmoticonGroupEntity?>>

    suspend fun saveCustomGroup(group: CustomEmoticonGroupEntity)

    suspend fun appendEmoticon(emoticonHashId: String, groupId: Int)

    suspend fun insertEmoticonAt(emoticonHashId: String, targetHashId: String)

    fun observeStaticEmoticonState(): Flow<Boolean>

    suspend fun upsertGroup(groupId: Int, title: String, location: String, thumbnailUrl: String)

    /**
     * The static emoticons of [type] the user may use, as a result that carries a failure instead of
     * throwing; [isEnabled] is passed on as the sort flag (true: stored order).
     */
    fun observeEmoticonsFor(type: StaticEmoticonType, isEnabled: Boolean): Flow<Result<List<StaticEmoticonEntity>>> =
        observeGroupsFor(type, isEnabled)
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }

    /** The emoticons of custom group [groupId], as a result that carries a failure instead of throwing. */
    fun observeEmoticonsFor(groupId: Int, isEnabled: Boolean): Flow<Result<List<CustomEmoticonEntity>>> =
        observeEmoticons(groupId, isEnabled)
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }

    /**
     * The emoticons of [keywords] in their order (first: a static keyword, else a custom one), as a
     * result that carries a failure instead of throwing; keywords without an emoticon are left out.
     */
    fun searchEmoticons(
        keywords: List<Pair<Boolean, String>>,
        staticKeywords: List<String>,
        customKeywords: List<String>,
    ): Flow<Result<List<EmoticonEntity>>>

    companion object {
        /** Every custom group the picker may show, as a result that carries a failure instead of throwing. */
        fun observeGroups(repository: AppComponent): Flow<Result<List<CustomEmoticonGroupEntity>>> =
            repository.observeCustomGroups()
                .map { Result.success(it) }
                .catch { emit(Result.failure(it)) }
    }
}
