/*
 * Declares device storage for the user's custom emoticons and groups and for the built-in static
 * sets: reads come back as Flows to collect, while writes and the sync are suspend calls that must
 * run inside a coroutine.
 */
package app.emoticon4

import app.emoticon3.StaticEmoticonType
import app.emoticon3.CustomEmoticonEntity
import app.emoticon3.CustomEmoticonGroupEntity
import app.emoticon3.StaticEmoticonEntity
import kotlinx.coroutines.flow.Flow

/** The emoticons kept on the device, as the emoticon repository reads and writes them. */
interface EmoticonLocalDataSource {
    suspend fun syncEmoticons()

    /**
     * The element type is nullable, so collectors must handle a null emission.
     */
    fun getCustomEmoticonByHashId(hashId: String): Flow<CustomEmoticonEntity?>

    fun getCustomEmoticonGroup(groupId: Int): Flow<CustomEmoticonGroupEntity?>

    fun getCustomEmoticons(groupId: Int, orderASC: Boolean): Flow<List<CustomEmoticonEntity>>

    fun getLatestCustomEmoticon(groupId: Int): Flow<CustomEmoticonEntity?>

    /**
     * type picks one of the four built-in sets (KARMA, RECRUITED, APP, RANDOM); orderASC chooses
     * ascending over descending order.
     */
    fun getStaticEmoticons(type: StaticEmoticonType, orderASC: Boolean): Flow<List<StaticEmoticonEntity>>

    suspend fun updateCustomEmoticonGroup(groupId: Int, groupName: String, groupDescription: String)

    suspend fun upsertEmoticon(emoticon: CustomEmoticonEntity)

    suspend fun upsertEmoticons(emoticons: List<CustomEmoticonEntity>)

    suspend fun updateEmoticons(emoticons: List<CustomEmoticonEntity>)

    suspend fun insertEmoticon(hashId: String, keyword: String, url: String, groupId: Int, order: Int)

    suspend fun moveEmoticon(emoticon: CustomEmoticonEntity, groupId: Int, order: Int)

    suspend fun deleteEmoticon(hashId: String)

    suspend fun deleteGroup(groupId: Int)

    /**
     * Nullable count, so a collector needs a fallback such as zero.
     */
    fun countEmoticons(): Flow<Int?>

    fun getCustomEmoticonGroups(): Flow<List<CustomEmoticonGroupEntity>>

    suspend fun upsertGroup(group: CustomEmoticonGroupEntity)

    suspend fun upsertGroups(groups: List<CustomEmoticonGroupEntity>)

    suspend fun replaceStaticEmoticons(emoticons: List<StaticEmoticonEntity>)

    /**
     * Takes several keywords at once and returns one combined list.
     */
    fun getStaticEmoticonsByKeywords(keywords: List<String>): Flow<List<StaticEmoticonEntity>>

    fun getCustomEmoticonsByKeywords(keywords: List<String>): Flow<List<CustomEmoticonEntity>>
}
