package schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A Room migration of the user database between two schema versions. kind picks the steps; 0, the
 * one the database declares (1 to 2), adds the emoticon pack search history table that version 2
 * brought, with the same statement RoomSchemaDelegate creates it with.
 */
public final class SchemaMigration extends Migration {
    public final int kind;

    public SchemaMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        switch (kind) {
            case 0:
                db.execSQL("CREATE TABLE IF NOT EXISTS `emoticon_pack_search_history` (`keyword` TEXT NOT NULL, `last_updated` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
                break;
            default:
                throw new IllegalStateException("no migration of kind " + kind);
        }
    }
}
