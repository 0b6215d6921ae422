/*
 * Room asks createQuery for the UPDATE text and calls bind for each entity. GenericInsertAdapter's
 * binders fill the leading slots with the new column values, then the row's key is bound once more
 * for the WHERE clause. A kind other than 5 or 7 throws when the query is built.
 */
package app.data2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.emoticon3.CustomEmoticonGroupEntity;
import app.emoticon3.EmoticonPackSearchHistoryEntity;

/**
 * The update half of the emoticon DAOs' upserts (Room's EntityDeletionOrUpdateAdapter): 5
 * rewrites the custom emoticon group with the entity's id, 7 the pack search with its keyword.
 */
public final class GenericUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public GenericUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 5:
                return "UPDATE `custom_emoticon_group` SET `id` = ?,`thumbnail_hash_id` = ?,`thumbnail_url` = ?,`order` = ? WHERE `id` = ?";
            case 7:
                return "UPDATE `emoticon_pack_search_history` SET `keyword` = ?,`last_updated` = ? WHERE `keyword` = ?";
            default:
                throw new IllegalStateException("Unknown update " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object value) {
        // Slots 1 and 2 take keyword and last_updated, and slot 3 takes the keyword again, so the
        // row is found by its keyword and only its time changes.
        if (kind == 7) {
            EmoticonPackSearchHistoryEntity entity = (EmoticonPackSearchHistoryEntity) value;
            GenericInsertAdapter.bindSearch(statement, entity);
            statement.bindString(3, entity.keyword);
        } else {
            CustomEmoticonGroupEntity entity = (CustomEmoticonGroupEntity) value;
            GenericInsertAdapter.bindGroup(statement, entity);
            statement.bindLong(5, entity.groupId);
        }
    }
}
