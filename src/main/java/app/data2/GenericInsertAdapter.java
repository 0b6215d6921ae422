package app.data2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.emoticon3.CustomEmoticonGroupEntity;
import app.emoticon3.EmoticonPackSearchHistoryEntity;
import app.emoticon3.StaticEmoticonEntity;

/**
 * Inserts of the emoticon DAOs (Room's EntityInsertionAdapter); kind picks the table and what a
 * clash with an existing row does: 3 keeps the stored group, 4 replaces it, 6 replaces a pack
 * search, 8 replaces a static emoticon.
 */
public final class GenericInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public GenericInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 3:
                return "INSERT OR IGNORE INTO `custom_emoticon_group` (`id`,`thumbnail_hash_id`,`thumbnail_url`,`order`) VALUES (?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `custom_emoticon_group` (`id`,`thumbnail_hash_id`,`thumbnail_url`,`order`) VALUES (?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `emoticon_pack_search_history` (`keyword`,`last_updated`) VALUES (?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `static_emoticons` (`keyword`,`type`,`url`,`threshold`) VALUES (?,?,?,?)";
            default:
                throw new IllegalStateException("Unknown insert " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object value) {
        switch (kind) {
            case 6:
                bindSearch(statement, (EmoticonPackSearchHistoryEntity) value);
                return;
            case 8: {
                StaticEmoticonEntity entity = (StaticEmoticonEntity) value;
                statement.bindString(1, entity.keyword);
                statement.bindLong(2, entity.type.value);
                statement.bindString(3, entity.url);
                statement.bindLong(4, entity.threshold);
                return;
            }
            default:
                bindGroup(statement, (CustomEmoticonGroupEntity) value);
        }
    }

    /** A group's columns in table order: id, thumbnail hash id, thumbnail url, order. */
    static void bindGroup(SupportSQLiteStatement statement, CustomEmoticonGroupEntity entity) {
        statement.bindLong(1, entity.groupId);
        statement.bindString(2, entity.thumbnailHashId);
        statement.bindString(3, entity.thumbnailUrl);
        statement.bindLong(4, entity.groupOrder);
    }

    /** A pack search's columns in table order: keyword, last updated. */
    static void bindSearch(SupportSQLiteStatement statement, EmoticonPackSearchHistoryEntity entity) {
        statement.bindString(1, entity.keyword);
        statement.bindLong(2, entity.lastUpdated);
    }
}
