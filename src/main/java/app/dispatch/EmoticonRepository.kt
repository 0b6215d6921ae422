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
import app.emoticon3.AppSession
import app.emoticon3.CustomEmoticonEntity
import app.emoticon3.CustomEmoticonGroupEntity
import app.data2.EmoticonCustomDao
import app.emoticon4.StaticEmoticonStore

class EmoticonRepository(
    private val database: UserDatabase,
    private val staticStore: StaticEmoticonStore,
    private val emoticonDao: EmoticonCustomDao,
    private val preferences: AccountTokenStore,
    private val settings: PreferenceStub,
    private val user: User
) : AppComponent {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Points the group's cover at its first emoticon when the current cover
     * is missing or no longer belongs to the group; clears it for an empty group.
     */
    suspend fun refreshGroup(groupId: Int) {
        val group = emoticonDao.getGroup(groupId).first()
        if (group != null) {
            val emoticon = emoticonDao.getEmoticon(group.hashId).first()
            if (emoticon == null || emoticon.group_id != groupId) {
                val remote = emoticonDao.getFirstEmoticon(groupId).first()
                if (remote != null) {
                    emoticonDao.updateGroupCover(groupId, remote.hashId, remote.url)
                } else {
                    // Empty hash id and URL clear the cover of a group with no emoticons.
                    emoticonDao.updateGroupCover(groupId, "", "")
                }
            }
        }
    }

    override suspend fun saveEmoticonGroup(emoticonHashId: String) {
        val emoticon = emoticonDao.getEmoticon(emoticonHashId).first() ?: return
        // The write and the cover refresh commit together, so the cover never points at a stale
        // emoticon.
        database.withTransaction {
            emoticonDao.upsertEmoticon(emoticon)
            refreshGroup(emoticon.group_id)
        }
    }

    /** Moves the group's emoticons to the end of the default group (id 1). */
    override suspend fun replaceEmoticons(groupId: Int) {
        val e = emoticonDao.getEmoticons(groupId, true).first() ?: emptyList()
        // Numbering continues after the last position in group 1, or from 0 when it is empty: a
        // last position of 4 gives moved emoticons 5, 6, 7.
        var position = emoticonDao.getLastEmoticon(1).first()?.position ?: -1
        val list = e.map { emoticon ->
            emoticon.copy(
                group_id = 1,
                position = ++position
            )
        }
        database.withTransaction {
            emoticonDao.updateEmoticons(list)
            emoticonDao.deleteGroup(groupId)
            refreshGroup(1)
        }
    }

    override suspend fun loadGroupEmoticons(groupId: Int) {
        val list = emoticonDao.getEmoticons(groupId, true).first() ?: emptyList()
        database.withTransaction {
            emoticonDao.upsertEmoticons(list)
            refreshGroup(groupId)
        }
    }

    override fun countEmoticons(): Flow<Int> {
        val count = emoticonDao.countEmoticons()
        // A null count becomes 0; after an error the flow emits 0 and then completes.
        return count.map { it ?: 0 }.catch { emit(0) }.flowOn(dispatcher)
    }

    override fun observeEmoticons(groupId: Int, includeAll: Boolean): Flow<List<CustomEmoticonEntity>> {
        val emoticonLink = emoticonDao.getEmoticons(groupId, includeAll)
            .map { it ?: emptyList() }
            .catch { emit(emptyList()) }
            .flowOn(dispatcher)
        return emoticonLink
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeGroupsFor(type: AppSession, includeHidden: Boolean): Flow<List<CustomEmoticonGroupEntity>> {
        // Karma and recruited count are read once when the flow is built, not on each emission;
        // both default to zero without a user.
        val first = user.getUser()?.karma ?: 0.0
        val second = user.getUser()?.recruited ?: 0
        // transformLatest cancels filtering of an older group list as soon as a newer one arrives.
        val deep = emoticonDao.getGroups(type, includeHidden)
            .transformLatest { groups ->
                emit(groups.filter { it.isAvailable(type, includeHidden, first, second) })
            }
            .catch { emit(emptyList()) }
            .flowOn(dispatcher)
        return deep
    }

    override suspend fun appendEmoticon(emoticonHashId: String, groupId: Int) {
        val emoticon = emoticonDao.getEmoticon(emoticonHashId).first() ?: return
        val origGroupId = emoticon.group_id
        val newEmoticon = emoticon.copy(
            group_id = groupId,
            position = emoticonDao.getLastEmoticon(groupId).first()?.position?.plus(1) ?: 0
        )
        database.withTransaction {
            emoticonDao.upsertEmoticon(newEmoticon)
            // Both groups are refreshed because the moved emoticon may have been the old group's
            // cover.
            refreshGroup(origGroupId)
            refreshGroup(groupId)
        }
    }

    override suspend fun insertEmoticonAt(emoticonHashId: String, targetHashId: String) {
        val anchor = emoticonDao.getEmoticon(emoticonHashId).first() ?: return
        val target = if (targetHashId.isEmpty()) {
            null
        } else {
            emoticonDao.getEmoticon(targetHashId).first()
        }
        val groupId = anchor.group_id
        // Place right after the target, or at the start when there is none.
        val position = (target?.position ?: -1) + 1
        database.withTransaction {
            emoticonDao.moveEmoticon(anchor, groupId, position)
            refreshGroup(groupId)
        }
    }

    override fun observeStaticEmoticonState(): Flow<Boolean> {
        // Both versions are captured when this is called, so later changes need a new call.
        val lastModified = preferences.getCustomEmoticonsLastModifiedTime()
        val staticVersion = settings.getStaticEmoticonVersion()
        val deep = staticStore.fetchEmoticons(lastModified, staticVersion)
            .map { result -> staticStore.isUpToDate(result, lastModified, staticVersion) }
            .catch { emit(false) }
            .flowOn(dispatcher)
        return deep
    }

    override suspend fun upsertGroup(groupId: Int, title: String, location: String, thumbnailUrl: String) {
        val existing = emoticonDao.getLastEmoticon(groupId).first()
        val position = existing?.position ?: -1
        // A missing last emoticon means the group was empty, so the new emoticon goes in at
        // position 0 and the cover is refreshed to point at it.
        val shouldUpdate = position == -1
        database.withTransaction {
            emoticonDao.insertEmoticon(location, title, thumbnailUrl, groupId, position + 1)
            if (shouldUpdate) {
                refreshGroup(groupId)
            }
        }
    }
}
