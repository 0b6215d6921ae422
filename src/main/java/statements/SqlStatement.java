package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The emoticon DAOs' write statements, compiled once and reused (Room's SharedSQLiteStatement);
 * kind picks the statement. Values are bound by the caller.
 */
public final class SqlStatement extends SharedSQLiteStatement {
    public final int kind;

    public SqlStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 13:
                // one custom emoticon group, by id
                return "DELETE FROM custom_emoticon_group WHERE id = ?";
            case 14:
                // a group's cover: thumbnail hash id, thumbnail url, then the group id
                return "UPDATE custom_emoticon_group SET thumbnail_hash_id = ?, thumbnail_url = ? WHERE id = ?";
            case 15:
                // every custom emoticon group
                return "DELETE FROM custom_emoticon_group";
            case 16:
                // keeps only the given number of most recent pack searches
                return "DELETE FROM emoticon_pack_search_history WHERE keyword NOT IN "
                        + "(SELECT keyword FROM emoticon_pack_search_history ORDER BY last_updated DESC LIMIT ?)";
            case 17:
                // every static emoticon, before a fresh list is stored
                return "DELETE FROM static_emoticons";
            default:
                throw new IllegalStateException("Unknown statement " + kind);
        }
    }
}
