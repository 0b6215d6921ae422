/*
 * Keeps custom emoticons, custom emoticon groups and static emoticons in local SQLite tables
 * through three query holders, each with its own database. custom_emoticons is mostly served by
 * emoticonQueries, custom_emoticon_group by customEmoticonQueries, and static_emoticons by
 * staticEmoticonQueries. Reads build a RoomSQLiteQuery with its parameters bound, wrap it in a
 * callable for the matching holder, and pass it with the table name to y_2.j. The result of y_2.j
 * is then cast to the declared Flow type. Writes go through y_2.o on the holder's database, either
 * as a block or as a task object, and several of them wrap their statements in runInTransaction so
 * they commit together.
 */
package app.emoticon4

import androidx.room.RoomSQLiteQuery as u_2
import android.database.sqlite.SQLiteConstraintException
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import app.data2.BindingTask
import common.AdapterPair
import com.bumptech.glide.e_2
import app.data2.RowIdDeleter
import app.data2.ThumbnailWriter
import app.data2.ThumbnailQuery as CustomEmoticonGroupCallable
import app.data2.EmoticonCallable
import app.data2.EmoticonCustomDao
import app.data2.EmoticonQuery as StaticEmoticonCallable
import app.data2.EmoticonStore as StaticEmoticonDao
import app.data2.UserStore
import app.emoticon3.StaticEmoticonType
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
        // The two deletes run in separate y_2.o calls and not in one shared transaction, and the
        // second starts only after the first returns; neither statement takes parameters, and use
        // closes the compiled statement afterwards.
        y_2.o(emoticonQueries.database) {
            emoticonQueries.database.compileStatement("DELETE FROM custom_emoticons").use { it.executeUpdateDelete() }
        }
        y_2.o(customEmoticonQueries.database) {
            // The statement is taken from removeStatement and handed back in finally, so it is
            // released even when executeUpdateDelete throws.
            val statement = customEmoticonQueries.removeStatement.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                customEmoticonQueries.removeStatement.release(statement)
            }
        }
    }

    override fun getCustomEmoticonByHashId(hashId: String): Flow<CustomEmoticonEntity?> {
        // RoomSQLiteQuery.acquire takes the SQL and its parameter count, here one, which must
        // match the number of ? placeholders bound after it; bind indexes start at 1.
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
        // The Int group id is bound through bindLong, widened to a long.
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
        // There are three placeholders: the group id, then the order flag twice, because each ? is
        // a separate parameter even when both carry the same value.
        val query = u_2.acquire(
            "\n        SELECT * FROM custom_emoticons WHERE group_id = ?\n            ORDER BY \n                    CASE WHEN ? = 1 THEN `order` END ASC,\n                    CASE WHEN ? = 0 THEN `order` END DESC\n        ",
            3
        )
        query.bindLong(1, groupId.toLong())
        // The same flag selects either the ascending or the descending ordering
        val order = if (orderASC) 1L else 0L
        // With orderASC false the parameters are (groupId, 0, 0): the first CASE yields NULL for
        // every row and leaves them tied, while the second yields `order`, so orders 0, 1, 2 come
        // out as 2, 1, 0.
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
        // Sorting by order descending and keeping one row returns the emoticon with the highest
        // order, e.g. the one with order 4 among orders 0, 4 and 2; an empty group yields no row,
        // hence the nullable element.
        val query = u_2.acquire("SELECT * FROM custom_emoticons WHERE group_id = ? ORDER BY `order` DESC LIMIT 1", 1)
        query.bindLong(1, groupId.toLong())
        val callable = EmoticonCallable(emoticonQueries, query, 7)

        return y_2
            .j(
                emoticonQueries.database, arrayOf("custom_emoticons"), callable
            ) as Flow<CustomEmoticonEntity?>
    }

    override fun getStaticEmoticons(
        type: StaticEmoticonType,
        orderASC: Boolean
    ): Flow<List<StaticEmoticonEntity>> {
        // This uses the same flag scheme as getCustomEmoticons, but the sort key is SQLite's rowid
        // instead of an order column.
        val query = u_2.acquire(
            "\n        SELECT * FROM static_emoticons WHERE type = ?\n            ORDER BY\n                    CASE WHEN ? = 1 THEN rowid END ASC,\n                    CASE WHEN ? = 0 THEN rowid END DESC\n        ",
            3
        )
        // The type is bound as its numeric value, widened to a long.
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

    /**
     * A single emoticon goes through the list path, so it gets the same transaction wrapping as a
     * batch.
     */
    override suspend fun upsertEmoticon(emoticon: CustomEmoticonEntity) = upsertEmoticons(listOf(emoticon))

    override suspend fun upsertEmoticons(emoticons: List<CustomEmoticonEntity>) {
        y_2.o(emoticonQueries.database) {
            // The whole list is upserted inside one transaction, so an exception part way rolls
            // back every row of the batch.
            emoticonQueries.database.runInTransaction(Runnable { emoticonQueries.upsert(emoticons) })
        }
    }

    override suspend fun updateEmoticons(emoticons: List<CustomEmoticonEntity>) {
        y_2.o(emoticonQueries.database) {
            // runInTransaction is typed Int because update returns an Int; the whole list is
            // updated as one unit.
            emoticonQueries.database.runInTransaction<Int> { emoticonQueries.update(emoticons) }
        }
    }

    /**
     * The constructor takes its values in a different order from this method's parameters: hashId,
     * groupId, keyword, order, url.
     */
    override suspend fun insertEmoticon(hashId: String, keyword: String, url: String, groupId: Int, order: Int) =
        upsertEmoticon(CustomEmoticonEntity(hashId, groupId, keyword, order, url))

    /** Puts the emoticon at [order] in [groupId]; the emoticons there from [order] on move one down. */
    override suspend fun moveEmoticon(emoticon: CustomEmoticonEntity, groupId: Int, order: Int) {
        y_2.o(emoticonQueries.database) {
            emoticonQueries.database.runInTransaction(Runnable {
                // Rows of the target group at or after the new position shift one place, and the
                // moved emoticon is excluded by hash id so its own row is not bumped. Example:
                // with A at 0, B at 1 and C at 2, moving X to 1 makes B 2 and C 3, then X is
                // upserted at 1.
                val shift = emoticonQueries.database.compileStatement(
                    "UPDATE custom_emoticons SET `order` = `order` + 1 WHERE group_id = ? AND `order` >= ? AND hash_id != ?"
                )
                shift.bindLong(1, groupId.toLong())
                shift.bindLong(2, order.toLong())
                shift.bindString(3, emoticon.hashId)
                shift.use { it.executeUpdateDelete() }
                // The copy carries the new group and order; the shift and this upsert commit
                // together or not at all.
                emoticonQueries.upsert(listOf(CustomEmoticonEntity.copy(emoticon, groupId, order, 0)))
            })
        }
    }

    override suspend fun deleteEmoticon(hashId: String) {
        y_2.o(emoticonQueries.database) {
            // Rows are matched by hash id; when none matches, zero rows are deleted and no error
            // is raised.
            val statement = emoticonQueries.database.compileStatement("DELETE FROM custom_emoticons WHERE hash_id = ?")
            statement.bindString(1, hashId)
            statement.use { it.executeUpdateDelete() }
        }
    }

    override suspend fun deleteGroup(groupId: Int) {
        // The group row is removed by a RowIdDeleter task on the group database; this method runs
        // no statement of its own against custom_emoticons.
        y_2.o(customEmoticonQueries.database, RowIdDeleter(customEmoticonQueries, groupId, 0))
    }

    override fun countEmoticons(): Flow<Int?> {
        // The query has no parameters, so its argument count is 0; it counts custom_emoticons but
        // is run through the group holder and its database.
        val query = u_2.acquire("SELECT COUNT(*) FROM custom_emoticons", 0)
        return y_2.j(
            customEmoticonQueries.database, arrayOf("custom_emoticons"), CustomEmoticonGroupCallable(customEmoticonQueries, query, 2)
        ) as Flow<Int?>
    }

    override fun getCustomEmoticonGroups(): Flow<List<CustomEmoticonGroupEntity>> {
        // Groups come back sorted by their order column, lowest first.
        val query = u_2.acquire("SELECT * FROM custom_emoticon_group ORDER BY `order` ASC", 0)
        return y_2.j(
            customEmoticonQueries.database, arrayOf("custom_emoticon_group"), CustomEmoticonGroupCallable(customEmoticonQueries, query, 0)
        ) as Flow<List<CustomEmoticonGroupEntity>>
    }

    override suspend fun upsertGroup(group: CustomEmoticonGroupEntity) {
        y_2.o(customEmoticonQueries.database, ThumbnailWriter(customEmoticonQueries, group, 1))
    }

    override fun getStaticEmoticonsByKeywords(keywords: List<String>): Flow<List<StaticEmoticonEntity>> {
        // IN matches whole keywords, and each row appears at most once even when it matches
        // several of the given keywords.
        val query = keywordQuery("static_emoticons", keywords)
        return y_2.j(
            staticEmoticonQueries.database, arrayOf("static_emoticons"), StaticEmoticonCallable(staticEmoticonQueries, query, 0)
        ) as Flow<List<StaticEmoticonEntity>>
    }

    override fun getCustomEmoticonsByKeywords(keywords: List<String>): Flow<List<CustomEmoticonEntity>> {
        val query = keywordQuery("custom_emoticons", keywords)
        return y_2.j(
            emoticonQueries.database, arrayOf("custom_emoticons"), EmoticonCallable(emoticonQueries, query, 0)
        ) as Flow<List<CustomEmoticonEntity>>
    }

    /** SELECT * FROM [table] WHERE keyword IN (?, ...), one parameter per keyword. */
    private fun keywordQuery(table: String, keywords: List<String>): u_2 {
        // Example: keywords "hi" and "ok" give an argument count of 2 and bind "hi" at 1 and "ok"
        // at 2. The SQL built around e_2.g must hold exactly keywords.size placeholders for every
        // bind to land. An empty list gives a count of 0 and binds nothing.
        val sql = StringBuilder("SELECT * FROM ").append(table).append(" WHERE keyword IN (")
        e_2.g(keywords.size, sql)
        sql.append(")")
        val query = u_2.acquire(sql.toString(), keywords.size)
        keywords.forEachIndexed { index, keyword -> query.bindString(index + 1, keyword) }
        return query
    }

    override suspend fun upsertGroups(groups: List<CustomEmoticonGroupEntity>) {
        // Each group is written by its own upsertGroup call and not in one shared transaction, so
        // if one call throws, the groups before it stay stored and the rest are skipped.
        for (group in groups) {
            upsertGroup(group)
        }
    }

    /** Empties the static emoticon table and stores [emoticons] instead, in one transaction. */
    override suspend fun replaceStaticEmoticons(emoticons: List<StaticEmoticonEntity>) {
        y_2.o(staticEmoticonQueries.database) {
            staticEmoticonQueries.database.runInTransaction(Runnable {
                // The clear and every insert share one transaction; an exception leaving the block
                // rolls back the clear as well, so the old rows remain.
                val clear = staticEmoticonQueries.clearStatement.acquire()
                try {
                    clear.executeUpdateDelete()
                } finally {
                    staticEmoticonQueries.clearStatement.release(clear)
                }
                val adapters = staticEmoticonQueries.upsertAdapter
                for (emoticon in emoticons) {
                    // Each row is first inserted through the primary adapter. On a constraint
                    // failure the exception goes to AdapterPair.checkConstraint, and if that
                    // returns normally the fallback adapter handles the same row instead.
                    try {
                        (adapters.primary as EntityInsertionAdapter<Any>).insert(emoticon)
                    } catch (e: SQLiteConstraintException) {
                        AdapterPair.checkConstraint(e)
                        (adapters.fallback as EntityDeletionOrUpdateAdapter<Any>).handle(emoticon)
                    }
                }
            })
        }
    }
}
