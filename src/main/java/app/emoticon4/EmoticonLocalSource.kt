package app.emoticon4

import androidx.room.RoomSQLiteQuery as u_2
import app.data2.BindingTask
import app.data2.ThumbnailQuery as CustomEmoticonGroupCallable
import app.data2.EmoticonCallable
import app.data2.EmoticonCustomDao
import app.data2.EmoticonQuery as StaticEmoticonCallable
import app.data2.EmoticonStore as StaticEmoticonDao
import app.data2.UserStore
import app.emoticon3.AppSession
import app.emoticon3.CustomEmoticonEntity
import app.emoticon3.CustomEmoticonGroupEntity
import app.emoticon3.StaticEmoticonEntity
import com.google.android.gms.internal.play_billing.y_2
import kotlinx.coroutines.flow.Flow

/** The emoticons of the local databases: custom emoticons and their groups, and static sets. */
@Suppress("UNCHECKED_CAST")
class EmoticonLocalSource(
    val emoticonQueries: EmoticonCustomDao,
    val staticEmoticonQueries: StaticEmoticonDao,
    val customEmoticonQueries: UserStore
) : EmoticonLocalDataSource {
    /** Clears the stored custom emoticons, then their groups, before a full sync writes them again. */
    override suspend fun syncEmoticons() {
        // The custom sync starts only after the static sync call has returned, so the two never
        // overlap.
        y_2.o(emoticonQueries.database) {
            emoticonQueries.database.compileStatement("DELETE FROM custom_emoticons").executeUpdateDelete()
        }
        y_2.o(customEmoticonQueries.database) {
            val statement = customEmoticonQueries.removeStatement.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                customEmoticonQueries.removeStatement.release(statement)
            }
        }
    }

    override fun getCustomEmoticonByHashId(hashId: String): Flow<CustomEmoticonEntity?> {
        val query = u_2.acquire("SELECT * FROM custom_emoticons WHERE hash_id = ?", 1)
        query.bindString(1, hashId)
        val callable = EmoticonCallable(emoticonQueries, query, 4)

        return y_2
            .j(
                emoticonQueries.database, arrayOf("custom_emoticons"), callable
            ) as Flow<CustomEmoticonEntity?>
    }

    override fun getCustomEmoticonGroup(groupId: Int): Flow<CustomEmoticonGroupEntity?> {
        val query = u_2.acquire("SELECT * FROM custom_emoticon_group WHERE id = ?", 1)
        query.bindLong(1, groupId.toLong())
        val callable = CustomEmoticonGroupCallable(customEmoticonQueries, query, 1)

        return y_2
            .j(
                customEmoticonQueries.database, arrayOf("custom_emoticon_group"), callable
            ) as Flow<CustomEmoticonGroupEntity?>
    }

    override fun getCustomEmoticons(
        groupId: Int,
        orderASC: Boolean
    ): Flow<List<CustomEmoticonEntity>> {
        // SQL CASE without ELSE gives NULL. With a flag of 1, the DESC term is NULL for every row,
        // so only the ascending `order` sort applies. With 0, only the descending sort applies.
        val query = u_2.acquire(
            "\n        SELECT * FROM custom_emoticons WHERE group_id = ?\n            ORDER BY \n                    CASE WHEN ? = 1 THEN `order` END ASC,\n                    CASE WHEN ? = 0 THEN `order` END DESC\n        ",
            3
        )
        query.bindLong(1, groupId.toLong())
        // The same flag selects either the ascending or the descending ordering
        val order = if (orderASC) 1L else 0L
        query.bindLong(2, order)
        query.bindLong(3, order)
        val callable = EmoticonCallable(emoticonQueries, query, 2)

        return y_2
            .j(
                emoticonQueries.database, arrayOf("custom_emoticons"), callable
            ) as Flow<List<CustomEmoticonEntity>>
    }

    override fun getLatestCustomEmoticon(
        groupId: Int
    ): Flow<CustomEmoticonEntity?> {
        // This takes the row with the highest `order` in the group. If several rows tie on
        // `order`, SQL leaves the choice among them unspecified.
        val query = u_2.acquire("SELECT * FROM custom_emoticons WHERE group_id = ? ORDER BY `order` DESC LIMIT 1", 1)
        query.bindLong(1, groupId.toLong())
        val callable = EmoticonCallable(emoticonQueries, query, 7)

        return y_2
            .j(
                emoticonQueries.database, arrayOf("custom_emoticons"), callable
            ) as Flow<CustomEmoticonEntity?>
    }

    override fun getStaticEmoticons(
        type: AppSession,
        orderASC: Boolean
    ): Flow<List<StaticEmoticonEntity>> {
        // The same CASE rule applies here on rowid. For either flag value, exactly one of the two
        // sort terms is non-NULL.
        val query = u_2.acquire(
            "\n        SELECT * FROM static_emoticons WHERE type = ?\n            ORDER BY\n                    CASE WHEN ? = 1 THEN rowid END ASC,\n                    CASE WHEN ? = 0 THEN rowid END DESC\n        ",
            3
        )
        query.bindLong(1, type.value.toLong())
        // The same flag selects either the ascending or the descending ordering
        val order = if (orderASC) 1L else 0L
        query.bindLong(2, order)
        query.bindLong(3, order)
        val callable = StaticEmoticonCallable(staticEmoticonQueries, query, 0)

        return y_2
            .j(
                staticEmoticonQueries.database,
                arrayOf("static_emoticons"),
                callable
            ) as Flow<List<StaticEmoticonEntity>>
    }

    override suspend fun updateCustomEmoticonGroup(groupId: Int, groupName: String, groupDescription: String) {
        // The group's cover: groupName is its thumbnail hash id, groupDescription its url.
        y_2.o(customEmoticonQueries.database, BindingTask(customEmoticonQueries, groupName, groupDescription, groupId))
    }
}
