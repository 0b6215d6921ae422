package app.data2;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.emoticon3.CustomEmoticonEntity;

import com.sylelin.android.kotlin.db.UserDatabase_Impl;

/**
 * The user database's custom emoticon table (custom_emoticons), as Room builds its DAO: the
 * database, and the upsert that inserts an emoticon or, when its hash id is stored already,
 * rewrites that row.
 */
public final class EmoticonCustomDao {
    public final UserDatabase_Impl database;
    public final common.AdapterPair upsertAdapter;

    public EmoticonCustomDao(UserDatabase_Impl database) {
        this.database = database;
        this.upsertAdapter = new common.AdapterPair(9, new Insert(database), new Update(database));
    }

    /**
     * Inserts each emoticon, or rewrites the row stored under its hash id; the caller runs it in a
     * transaction.
     */
    public void upsert(Iterable<CustomEmoticonEntity> entities) {
        for (CustomEmoticonEntity entity : entities) {
            try {
                ((Insert) upsertAdapter.primary).insert(entity);
            } catch (SQLiteConstraintException e) {
                common.AdapterPair.checkConstraint(e);
                ((Update) upsertAdapter.fallback).handle(entity);
            }
        }
    }

    /** Rewrites the stored rows of the given emoticons (matched by hash id). */
    public int update(Iterable<CustomEmoticonEntity> entities) {
        return ((Update) upsertAdapter.fallback).handleMultiple(entities);
    }

    /** An emoticon's columns in table order: hash id, keyword, url, group id, order. */
    static void bind(SupportSQLiteStatement statement, CustomEmoticonEntity entity) {
        statement.bindString(1, entity.hashId);
        statement.bindString(2, entity.keyword);
        statement.bindString(3, entity.url);
        statement.bindLong(4, entity.groupId);
        statement.bindLong(5, entity.order);
    }

    /** Inserts an emoticon; a stored hash id makes it fail, so the update runs instead. */
    static final class Insert extends EntityInsertionAdapter<Object> {
        Insert(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            return "INSERT INTO `custom_emoticons` (`hash_id`,`keyword`,`url`,`group_id`,`order`) VALUES (?,?,?,?,?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement statement, Object value) {
            EmoticonCustomDao.bind(statement, (CustomEmoticonEntity) value);
        }
    }

    /** Rewrites the emoticon stored under the entity's hash id. */
    static final class Update extends EntityDeletionOrUpdateAdapter<Object> {
        Update(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            return "UPDATE `custom_emoticons` SET `hash_id` = ?,`keyword` = ?,`url` = ?,`group_id` = ?,`order` = ? WHERE `hash_id` = ?";
        }

        @Override
        protected void bind(SupportSQLiteStatement statement, Object value) {
            CustomEmoticonEntity entity = (CustomEmoticonEntity) value;
            EmoticonCustomDao.bind(statement, entity);
            statement.bindString(6, entity.hashId);
        }
    }
}
