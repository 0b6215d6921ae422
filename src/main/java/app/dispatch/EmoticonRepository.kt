/*
 * Keeps a user's custom emoticons, their groups and the static emoticon sets in the local data
 * source, and exposes them as flows for the UI. Most writes first read the rows they need with
 * first(), then change them inside a Room transaction and end with refreshGroup, so a group's
 * cover is checked again after an emoticon enters, leaves or moves. The read flows catch errors
 * and emit an empty list, zero, false or a failed Result instead, and run upstream on the IO
 * dispatcher.
 */
package app.dispatch

import androidx.room.withTransaction
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.db.UserDatabase
import com.sylelin.android.preferences.AccountTokenStore
import com.sylelin.android.preferences.PreferenceStub
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import app.emoticon3.StaticEmoticonType
import app.emoticon3.CustomEmoticonEntity
import app.emoticon3.CustomEmoticonGroupEntity
import app.emoticon3.StaticEmoticonEntity
import app.emoticon4.EmoticonLocalDataSource
import kotlinx.coroutines.flow.transform
import emoticon.EmoticonEverythingEntity
import kotlinx.coroutines.flow.combine
import app.emoticon3.EmoticonEntity
import app.emoticon4.StaticEmoticonStore

/**
 * Needs the Room database for transactions and the signed-in user for availability checks; the two
 * preference stores supply the timestamp and version passed to the static fetch.
 */
class EmoticonRepository(
    val database: UserDatabase,
    val staticStore: StaticEmoticonStore,
    val emoticonDao: EmoticonLocalDataSource,
    val preferences: AccountTokenStore,
    val settings: PreferenceStub,
    val user: User
) : AppComponent {

    /**
     * Used only through flowOn, so it moves the upstream work of the returned flows; the suspend
     * methods do not switch dispatcher themselves.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Points the group's cover at its first emoticon when the current cover
     * is missing or no longer belongs to the group; clears it for an empty group.
     */
    suspend fun refreshGroup(groupId: Int) {
        // Called from inside the callers' transactions; first() takes one snapshot of each flow
        // rather than observing it.
        val group = emoticonDao.getCustomEmoticonGroup(groupId).first()
        if (group != null) {
            val emoticon = emoticonDao.getCustomEmoticonByHashId(group.thumbnailHashId).first()
            if (emoticon == null || emoticon.groupId != groupId) {
                val remote = emoticonDao.getCustomEmoticons(groupId, true).first().firstOrNull()
                if (remote != null) {
                    emoticonDao.updateCustomEmoticonGroup(groupId, remote.hashId, remote.url)
                } else {
                    // No emoticon is left, so both the cover hash id and its url are set to empty
                    // strings.
                    emoticonDao.updateCustomEmoticonGroup(groupId, "", "")
                }
            }
        }
    }

    override suspend fun saveEmoticonGroup(emoticonHashId: String) {
        // Looked up outside the transaction; an unknown hash id returns without writing.
        val emoticon = emoticonDao.getCustomEmoticonByHashId(emoticonHashId).first() ?: return
        database.withTransaction {
            emoticonDao.upsertEmoticon(emoticon)
            refreshGroup(emoticon.groupId)
        }
    }

    /** Moves the group's emoticons to the end of the default group (id 1). */
    override suspend fun replaceEmoticons(groupId: Int) {
        val e = emoticonDao.getCustomEmoticons(groupId, true).first() ?: emptyList()
        // Numbering continues after the default group's highest order, or starts at 0 when it is
        // empty: with a latest order of 4, three moved emoticons get 5, 6 and 7.
        var position = emoticonDao.getLatestCustomEmoticon(1).first()?.order ?: -1
        val list = e.map { emoticon ->
            CustomEmoticonEntity.copy(
                emoticon, 1,
                ++position, 0
            )
        }
        database.withTransaction {
            emoticonDao.updateEmoticons(list)
            // The source group is deleted only after its emoticons were rewritten to group 1, and
            // the default group's cover is checked because that group may have been empty before.
            emoticonDao.deleteGroup(groupId)
            refreshGroup(1)
        }
    }

    override suspend fun loadGroupEmoticons(groupId: Int) {
        // Writes the group's current emoticons back unchanged, then re-checks the cover.
        val list = emoticonDao.getCustomEmoticons(groupId, true).first() ?: emptyList()
        database.withTransaction {
            emoticonDao.upsertEmoticons(list)
            refreshGroup(groupId)
        }
    }

    override fun countEmoticons(): Flow<Int> {
        val count = emoticonDao.countEmoticons()
        // A null count becomes 0, and an error ends the flow after emitting 0.
        return count.map { it ?: 0 }.catch { emit(0) }.flowOn(dispatcher)
    }

    override fun observeEmoticons(groupId: Int, includeAll: Boolean): Flow<List<CustomEmoticonEntity>> {
        val emoticonLink = emoticonDao.getCustomEmoticons(groupId, includeAll)
            .map { it ?: emptyList() }
            .catch { emit(emptyList()) }
            .flowOn(dispatcher)
        return emoticonLink
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeGroupsFor(type: StaticEmoticonType, includeHidden: Boolean): Flow<List<StaticEmoticonEntity>> {
        // Karma and recruited count are read once when the flow is built, so later changes to the
        // user do not refilter it; a missing user counts as 0.
        val first = user.user?.karma ?: 0.0
        val second = user.user?.recruited ?: 0
        // transformLatest drops the filtering of an older list when a newer one arrives.
        val deep = emoticonDao.getStaticEmoticons(type, includeHidden)
            .transformLatest { groups ->
                emit(groups.filter { it.isAvailable(type, first, second) })
            }
            .catch { emit(emptyList()) }
            .flowOn(dispatcher)
        return deep
    }

    override suspend fun appendEmoticon(emoticonHashId: String, groupId: Int) {
        val emoticon = emoticonDao.getCustomEmoticonByHashId(emoticonHashId).first() ?: return
        // Kept before the copy so the group it leaves can also get a new cover.
        val origGroupId = emoticon.groupId
        // Goes to the end of the target group: with a latest order of 7 it gets 8, and in an empty
        // group 0.
        val newEmoticon = CustomEmoticonEntity.copy(
            emoticon, groupId,
            emoticonDao.getLatestCustomEmoticon(groupId).first()?.order?.plus(1) ?: 0, 0
        )
        database.withTransaction {
            emoticonDao.upsertEmoticon(newEmoticon)
            refreshGroup(origGroupId)
            refreshGroup(groupId)
        }
    }

    override suspend fun insertEmoticonAt(emoticonHashId: String, targetHashId: String) {
        val anchor = emoticonDao.getCustomEmoticonByHashId(emoticonHashId).first() ?: return
        val target = if (targetHashId.isEmpty()) {
            null
        } else {
            // A hash id that matches nothing also yields null, and so the start position.
            emoticonDao.getCustomEmoticonByHashId(targetHashId).first()
        }
        val groupId = anchor.groupId
        // Place right after the target, or at the start when there is none.
        val position = (target?.order ?: -1) + 1
        // With a target at order 3 the emoticon goes to position 4; with no target, to 0. The move
        // stays in the moved emoticon's own group.
        database.withTransaction {
            emoticonDao.moveEmoticon(anchor, groupId, position)
            refreshGroup(groupId)
        }
    }

    override fun observeStaticEmoticonState(): Flow<Boolean> {
        // Timestamp and version are read once per call and passed both to the fetch and to the
        // collector.
        val lastModified = preferences.getCustomEmoticonsLastModifiedTime()
        val staticVersion = settings.getStaticEmoticonVersion()
        // EmoticonEntityCollector turns each fetched value into a Result, and only whether it
        // succeeded is reported; an error emits false and ends the flow.
        val deep = staticStore.fetchEmoticons(lastModified, staticVersion)
            .transform<EmoticonEverythingEntity, Result<EmoticonEverythingEntity>> { EmoticonEntityCollector(this, this@EmoticonRepository, lastModified, staticVersion).emit(it) }
            .map { result -> result.isSuccess }
            .catch { emit(false) }
            .flowOn(dispatcher)
        return deep
    }

    override suspend fun upsertGroup(groupId: Int, title: String, location: String, thumbnailUrl: String) {
        val existing = emoticonDao.getLatestCustomEmoticon(groupId).first()
        val position = existing?.order ?: -1
        // An order of -1 means the group had no emoticon, so the new one goes in at 0 and may
        // become its cover; otherwise it follows the last, as 3 after 2, and the cover is left
        // alone.
        val shouldUpdate = position == -1
        database.withTransaction {
            emoticonDao.insertEmoticon(location, title, thumbnailUrl, groupId, position + 1)
            if (shouldUpdate) {
                refreshGroup(groupId)
            }
        }
    }

    override fun observeCustomGroups(): Flow<List<CustomEmoticonGroupEntity>> =
        emoticonDao.getCustomEmoticonGroups().catch { emit(emptyList()) }.flowOn(dispatcher)

    /** One custom group, as a result that carries a failure instead of throwing. */
    override fun observeGroupData(groupId: Int): Flow<Result<CustomEmoticonGroupEntity?>> =
        emoticonDao.getCustomEmoticonGroup(groupId)
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }
            .flowOn(dispatcher)

    override suspend fun saveCustomGroup(group: CustomEmoticonGroupEntity) {
        emoticonDao.upsertGroup(group)
    }

    /**
     * Renews the stored emoticons (the local copy of the user's set that the picker reads) before a
     * load: whatever the server holds newer replaces them; a failed fetch keeps them as they are.
     */
    suspend fun clearEmoticons() {
        // Collects the whole flow, so it suspends until syncEmoticons completes.
        syncEmoticons().collect { }
    }

    /** Deletes the emoticon; its group's cover moves on when it was the cover. */
    suspend fun delete(hashId: String) {
        // Read before deleting, since its group id is needed afterwards for the cover check.
        val emoticon = emoticonDao.getCustomEmoticonByHashId(hashId).first() ?: return
        database.withTransaction {
            emoticonDao.deleteEmoticon(hashId)
            refreshGroup(emoticon.groupId)
        }
    }

    /** Deletes the group together with its emoticons. */
    suspend fun removeGroup(groupId: Int) {
        // Emoticons are deleted one by one before the group itself; no cover check follows because
        // the group is gone.
        val emoticons = emoticonDao.getCustomEmoticons(groupId, true).first()
        database.withTransaction {
            emoticons.forEach { emoticonDao.deleteEmoticon(it.hashId) }
            emoticonDao.deleteGroup(groupId)
        }
    }

    override fun searchEmoticons(
        keywords: List<Pair<Boolean, String>>,
        staticKeywords: List<String>,
        customKeywords: List<String>,
    ): Flow<Result<List<EmoticonEntity>>> =
        emoticonDao.getStaticEmoticonsByKeywords(staticKeywords)
            .combine(emoticonDao.getCustomEmoticonsByKeywords(customKeywords)) { statics, customs ->
                val staticByKeyword = statics.associateBy { it.keyword }
                // associateBy keeps the last entity for a repeated keyword.
                val customByKeyword = customs.associateBy { it.keyword }
                // Results follow the order of the keywords list; each pair is looked up in the
                // static or custom map by its flag, and keywords with no match are dropped.
                // combine runs this again whenever either query emits.
                val found: List<EmoticonEntity> = keywords.mapNotNull { (isStatic, keyword) ->
                    if (isStatic) staticByKeyword[keyword] else customByKeyword[keyword]
                }
                Result.success(found)
            }
            .catch { emit(Result.failure(it)) }
            .flowOn(dispatcher)
}
