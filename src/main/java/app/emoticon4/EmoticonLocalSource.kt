package app.emoticon4

import app.data2.CustomEmoticonGroupCallable
import app.data2.EmoticonCallable
import app.data2.EmoticonCustomDao
import app.data2.StaticEmoticonCallable
import app.data2.StaticEmoticonDao
import app.data2.UserStore
import app.emoticon3.AppSession
import c2.u_2
import com.google.android.gms.internal.play_billing.y_2
import kotlinx.coroutines.flow.Flow

class EmoticonLocalSource(
    private val database: EmoticonCustomDao,
    private val staticEmoticonQueries: StaticEmoticonDao,
    private val customEmoticonQueries: UserStore
) : EmoticonLocalDataSource {
    override suspend fun syncEmoticons() {
        // The custom sync starts only after the static sync call has returned, so the two never
        // overlap.
        y_2.o(database.database) {
            database.syncStaticEmoticons()
        }
        y_2.o(customEmoticonQueries.database) {
            customEmoticonQueries.syncCustomEmoticons()
        }
    }

    override fun getCustomEmoticonByHashId(hashId: String): Flow<CustomEmoticonEntity?> {
        val query = u_2.g(1, "SELECT * FROM custom_emoticons WHERE hash_id = ?")
        query.l(1, hashId)
        val callable = EmoticonCallable(database, query, 4)

        return y_2
            .j(
                database.database, arrayOf("custom_emoticons"), callable
            )
    }

    override fun getCustomEmoticonGroup(groupId: Int): Flow<CustomEmoticonGroupEntity?> {
        val query = u_2.g(1, "SELECT * FROM custom_emoticon_group WHERE id = ?")
        query.u(groupId.toLong(), 1)
        val callable = CustomEmoticonGroupCallable(customEmoticonQueries, query, 1)

        return y_2
            .j(
                customEmoticonQueries.database, arrayOf("custom_emoticon_group"), callable
            )
    }

    override fun getCustomEmoticons(
        groupId: Int,
        orderASC: Boolean
    ): Flow<List<CustomEmoticonEntity>> {
        // SQL CASE without ELSE gives NULL. With a flag of 1, the DESC term is NULL for every row,
        // so only the ascending `order` sort applies. With 0, only the descending sort applies.
        val query = u_2.g(
            3,
            "\n        SELECT * FROM custom_emoticons WHERE group_id = ?\n            ORDER BY \n                    CASE WHEN ? = 1 THEN `order` END ASC,\n                    CASE WHEN ? = 0 THEN `order` END DESC\n        "
        )
        query.u(groupId.toLong(), 1)
        // The same flag selects either the ascending or the descending ordering
        val order = if (orderASC) 1L else 0L
        query.u(order, 2)
        query.u(order, 3)
        val callable = EmoticonCallable(database, query, 2)

        return y_2
            .j(
                database.database, arrayOf("custom_emoticons"), callable
            )
    }

    override fun getLatestCustomEmoticon(
        groupId: Int
    ): Flow<CustomEmoticonEntity?> {
        // This takes the row with the highest `order` in the group. If several rows tie on
        // `order`, SQL leaves the choice among them unspecified.
        val query = u_2.g(1, "SELECT * FROM custom_emoticons WHERE group_id = ? ORDER BY `order` DESC LIMIT 1")
        query.u(groupId.toLong(), 1)
        val callable = EmoticonCallable(database, query, 7)

        return y_2
            .j(
                database.database, arrayOf("custom_emoticons"), callable
            )
    }

    override fun getStaticEmoticons(
        type: AppSession,
        orderASC: Boolean
    ): Flow<List<StaticEmoticonEntity>> {
        // The same CASE rule applies here on rowid. For either flag value, exactly one of the two
        // sort terms is non-NULL.
        val query = u_2.g(
            3,
            "\n        SELECT * FROM static_emoticons WHERE type = ?\n            ORDER BY\n                    CASE WHEN ? = 1 THEN rowid END ASC,\n                    CASE WHEN ? = 0 THEN rowid END DESC\n        "
        )
        query.u(type.value.toLong(), 1)
        // The same flag selects either the ascending or the descending ordering
        val order = if (orderASC) 1L else 0L
        query.u(order, 2)
        query.u(order, 3)
        val callable = StaticEmoticonCallable(staticEmoticonQueries, query, 0)

        return y_2
            .j(
                staticEmoticonQueries.database,
                arrayOf("static_emoticons"),
                callable
            )
    }

    override suspend fun updateCustomEmoticonGroup(groupId: Int, groupName: String, groupDescription: String) {
        y_2.o(customEmoticonQueries.database) {
            customEmoticonQueries.updateCustomEmoticonGroup(
                groupId = groupId,
                groupName = groupName,
                groupDescription = groupDescription
            )
        }
    }
}
