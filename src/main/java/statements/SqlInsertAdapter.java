package statements;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.emoticon3.CustomEmoticonGroupEntity;
import app.emoticon3.EmoticonPackSearchHistoryEntity;

/**
 * The insert half of the emoticon DAOs' upserts (Room's EntityInsertionAdapter): a clash with a
 * stored row fails, so the update half runs instead. 8 inserts a custom emoticon group, 9 a pack
 * search.
 */
public final class SqlInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public SqlInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 9) {
            return "INSERT INTO `emoticon_pack_search_history` (`keyword`,`last_updated`) VALUES (?,?)";
        }
        return "INSERT INTO `custom_emoticon_group` (`id`,`thumbnail_hash_id`,`thumbnail_url`,`order`) VALUES (?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object value) {
        if (kind == 9) {
            EmoticonPackSearchHistoryEntity entity = (EmoticonPackSearchHistoryEntity) value;
            statement.bindString(1, entity.keyword);
            statement.bindLong(2, entity.lastUpdated);
        } else {
            CustomEmoticonGroupEntity entity = (CustomEmoticonGroupEntity) value;
            statement.bindLong(1, entity.groupId);
            statement.bindString(2, entity.thumbnailHashId);
            statement.bindString(3, entity.thumbnailUrl);
            statement.bindLong(4, entity.groupOrder);
        }
    }
}
