/*
 * Supplies Room's open helper with the create, drop, open, pre-migrate and validation steps for
 * three separate SQLite schemas, choosing the schema by the schemaIndex that each constructor
 * fixes. Each constructor pairs one database object with one index and one schema version, and
 * every method switches on that index. Cases 0 and 1 cast the database to its concrete type, while
 * the default branch works through the base type. onValidateSchema rebuilds each table's expected
 * layout in code and compares it with the live table, so its columns, keys and indexes must stay
 * in step with the SQL in createAllTables.
 */
package app.db.schema;

import app.db.info.TableSchema;
import app.db.info.IndexInfo;
import app.db.base.RoomDatabaseBase;
import app.db.base.SchemaValidationResult;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bumptech.glide.d_2;
import com.sylelin.android.kotlin.db.AppDatabase_Impl;
import com.sylelin.android.kotlin.db.UserDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * schemaIndex and database are final and set together in a constructor, so one instance serves the
 * same schema and the same database object for its whole life.
 */
public final class RoomSchemaDelegate extends RoomOpenHelper.Delegate {
    // 0 = app database, 1 = user database, anything else = work database
    public final int schemaIndex;
    /**
     * Its concrete type matches schemaIndex: AppDatabase_Impl for 0, UserDatabase_Impl for 1, and
     * any RoomDatabaseBase for the work schema. The casts in the switch branches rely on this
     * pairing.
     */
    public final RoomDatabaseBase database;

    /**
     * Only this constructor sets schemaIndex to 0, so the AppDatabase_Impl casts in the case 0
     * branches always hold.
     */
    public RoomSchemaDelegate(AppDatabase_Impl impl) {
        // Room's Delegate takes the schema version, so the app schema reports version 1.
        super(1);
        this.schemaIndex = 0;
        this.database = impl;
    }

    /**
     * Runs the DDL for the selected schema only. Every statement uses IF NOT EXISTS, so calling it
     * on a database that already has some of the tables skips those tables without an error.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        switch (this.schemaIndex) {
            case 0:
                // keyword alone is the primary key, so two rows with the same keyword cannot
                // coexist. onValidateSchema marks keyword as key position 1 and the other three
                // columns as 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `static_emoticons` (`keyword` TEXT NOT NULL, `type` INTEGER NOT NULL, `url` TEXT NOT NULL, `threshold` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
                // This two-column index is what IndexInfo at the validation step describes;
                // renaming it or reordering its columns here without changing that IndexInfo makes
                // validation fail.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_static_emoticons_keyword_url` ON `static_emoticons` (`keyword`, `url`)");
                // IF NOT EXISTS lets createAllTables run again without failing, since dropAllTables
                // never drops room_master_table.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id on an INTEGER PRIMARY KEY lets INSERT OR REPLACE overwrite the same
                // single row on every run instead of adding a second hash row. Each schema writes
                // its own hash string here.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c60f3c4b755867021981c47fe22a8b2')");
                return;
            case 1:
                // The key is hash_id alone, so keyword and url may repeat across rows. The
                // covering index below is validated with exactly these three columns in this
                // order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `custom_emoticons` (`hash_id` TEXT NOT NULL, `keyword` TEXT NOT NULL, `url` TEXT NOT NULL, `group_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`hash_id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_emoticons_hash_id_keyword_url` ON `custom_emoticons` (`hash_id`, `keyword`, `url`)");
                // id is the INTEGER primary key of the group table. The column order of the index
                // on the next line must match the three-element list given to IndexInfo in
                // onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `custom_emoticon_group` (`id` INTEGER NOT NULL, `thumbnail_hash_id` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_emoticon_group_id_thumbnail_hash_id_thumbnail_url` ON `custom_emoticon_group` (`id`, `thumbnail_hash_id`, `thumbnail_url`)");
                // This table gets no index, so its validation passes two empty sets, for foreign
                // keys and for indexes.
                db.execSQL("CREATE TABLE IF NOT EXISTS `emoticon_pack_search_history` (`keyword` TEXT NOT NULL, `last_updated` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash row is written last, after every table of the user schema has been
                // created.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cab9853e90c8d648bb91c383a023dfa')");
                return;
            default:
                // The primary key spans both columns, so the same pair can be stored only once.
                // Each column also has its own foreign key to WorkSpec, which means one WorkSpec
                // row can be both a dependent and a prerequisite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // These two single-column indexes match the two IndexInfo entries that
                // onValidateSchema adds for Dependency.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Only input_merger_class_name, required_network_type and content_uri_triggers may
                // hold NULL. onValidateSchema must mark exactly these three as nullable, or the check
                // fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // Both WorkSpec indexes are single-column and are checked by name and column in
                // the validation step.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // Every child table here cascades on update and on delete from WorkSpec. This only
                // takes effect once onOpen has switched foreign keys on for the connection.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // WorkTag's key is (tag, work_spec_id), so one WorkSpec may carry many tags but
                // each tag only once.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // Here work_spec_id alone is the primary key, so each WorkSpec row has at most one
                // SystemIdInfo row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                // As with SystemIdInfo, work_spec_id is the whole key, which allows one progress
                // row per WorkSpec.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference is the only work table with no foreign key. long_value has no NOT
                // NULL, and validation marks it nullable to match.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The work schema's hash row is written in the same way as the other two schemas,
                // overwriting the single fixed-id row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
        }
    }

    /**
     * Drops the tables of the selected schema. IF EXISTS keeps it from failing when a table is
     * already missing. room_master_table is left in place, and createAllTables overwrites its row.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase sqLiteDatabase) {
        // The local copy is used by all three branches; each branch casts it, or in the default
        // branch reads it as the base type.
        RoomDatabaseBase roomDatabase = this.database;
        // Only the default branch uses this counter. Cases 0 and 1 walk their lists with an
        // iterator instead.
        int i = 0;
        switch (this.schemaIndex) {
            case 0:
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `static_emoticons`");
                // The cast holds because only the AppDatabase_Impl constructor sets schemaIndex to
                // 0.
                ArrayList arrayList = ((AppDatabase_Impl) roomDatabase).callbacks;
                // With no callback list registered, the table is still dropped and nothing else is
                // notified.
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(sqLiteDatabase);
                    }
                    return;
                }
                return;
            case 1:
                // All three user tables are dropped before any callback is told about the
                // destructive migration.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `custom_emoticons`");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `custom_emoticon_group`");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `emoticon_pack_search_history`");
                ArrayList arrayList2 = ((UserDatabase_Impl) roomDatabase).callbacks;
                if (arrayList2 != null) {
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        ((RoomDatabase.Callback) it2.next()).onDestructiveMigration(sqLiteDatabase);
                    }
                    return;
                }
                return;
            default:
                // The tables are dropped in the order listed, Dependency first and Preference
                // last. Each call uses IF EXISTS, so a missing table does not stop the later
                // drops.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `Dependency`");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `WorkName`");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `Preference`");
                // This alias adds no behavior; the default branch reads callbacks through it on
                // every step of the loop.
                RoomDatabaseBase roomDatabase2 = roomDatabase;
                ArrayList arrayList3 = roomDatabase2.callbacks;
                if (arrayList3 != null) {
                    // Because size is fixed here, a callback that adds entries during the loop
                    // will not have them visited. A list that shrinks below size would make get(i)
                    // throw IndexOutOfBoundsException.
                    int size = arrayList3.size();
                    while (i < size) {
                        ((RoomDatabase.Callback) roomDatabase2.callbacks.get(i)).onDestructiveMigration(sqLiteDatabase);
                        i++;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Runs no SQL itself. Each branch only forwards onCreate to the registered callbacks, in
        // list order, and does nothing when the list is null.
        RoomDatabaseBase roomDatabase = this.database;
        int i = 0;
        switch (this.schemaIndex) {
            case 0:
                // Same cast rule as in dropAllTables: index 0 always comes with an
                // AppDatabase_Impl.
                ArrayList arrayList = ((AppDatabase_Impl) roomDatabase).callbacks;
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(db);
                    }
                    return;
                }
                return;
            case 1:
                ArrayList arrayList2 = ((UserDatabase_Impl) roomDatabase).callbacks;
                if (arrayList2 != null) {
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        ((RoomDatabase.Callback) it2.next()).onCreate(db);
                    }
                    return;
                }
                return;
            default:
                RoomDatabaseBase roomDatabase2 = roomDatabase;
                ArrayList arrayList3 = roomDatabase2.callbacks;
                if (arrayList3 != null) {
                    // Same fixed-size indexed walk as in dropAllTables. For example, with three
                    // callbacks, indexes 0, 1 and 2 get onCreate and the loop ends when i reaches
                    // 3.
                    int size = arrayList3.size();
                    while (i < size) {
                        ((RoomDatabase.Callback) roomDatabase2.callbacks.get(i)).onCreate(db);
                        i++;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        switch (this.schemaIndex) {
            case 0:
                ((AppDatabase_Impl) this.database).sqlDatabase = db;
                ((AppDatabase_Impl) this.database).initInvalidation(db);
                ArrayList arrayList = ((AppDatabase_Impl) this.database).callbacks;
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                    return;
                }
                return;
            case 1:
                ((UserDatabase_Impl) this.database).sqlDatabase = db;
                ((UserDatabase_Impl) this.database).initInvalidation(db);
                ArrayList arrayList2 = ((UserDatabase_Impl) this.database).callbacks;
                if (arrayList2 != null) {
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        ((RoomDatabase.Callback) it2.next()).onOpen(db);
                    }
                    return;
                }
                return;
            default:
                RoomDatabaseBase roomDatabase = this.database;
                roomDatabase.sqlDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                this.database.initInvalidation(db);
                ArrayList arrayList3 = this.database.callbacks;
                if (arrayList3 != null) {
                    // As in dropAllTables, the size is taken once before the loop, while each element is
                    // read again from the live list.
                    int size = arrayList3.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((RoomDatabase.Callback) this.database.callbacks.get(i2)).onOpen(db);
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        switch (this.schemaIndex) {
            case 0:
                // All three branches make the same call with the connection; the schema index does
                // not change what is done before a migration.
                d_2.o(db);
                return;
            case 1:
                d_2.o(db);
                return;
            default:
                d_2.o(db);
                return;
        }
    }

    // Compares the expected table layouts with the ones found in the database
    @Override
    public final SchemaValidationResult onValidateSchema(SupportSQLiteDatabase sqLiteDatabase) {
        // Each table is checked in a fixed order, and the first mismatch returns at once, so later
        // tables in the same schema are not compared.
        switch (this.schemaIndex) {
            case 0:
                // The map capacity equals the column count of the table, here four.
                HashMap hashMap = new HashMap(4);
                // The TableInfo.Column arguments are the name, the SQLite type, the not-null flag
                // and the primary key position; 1 marks keyword as the first and only key column,
                // and 0 marks a non-key column.
                hashMap.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap.put("threshold", new TableInfo.Column("threshold", "INTEGER", true, 0, null, 1));
                // The third TableSchema argument is the foreign key set; static_emoticons declares
                // none, so the set is empty.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                // The column list and the ASC list are parallel and must have the same length and
                // order as the CREATE INDEX statement in createAllTables (keyword, then url).
                hashSet2.add(new IndexInfo("index_static_emoticons_keyword_url", false, Arrays.asList(new String[]{"keyword", "url"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                // The table name, columns, foreign keys and indexes are passed in that order. The
                // work branch relies on the same order when it passes ForeignKey objects third.
                TableSchema tableSchema = new TableSchema("static_emoticons", hashMap, hashSet, hashSet2);
                // read builds a TableSchema from the live table, and equals decides the match
                // against the expected one built above.
                TableSchema read = TableSchema.read(sqLiteDatabase, "static_emoticons");
                if (tableSchema.equals(read)) {
                    // On success the message is null and the flag is true.
                    return new SchemaValidationResult(null, true);
                }
                // On a mismatch the message names the table and its entity class, then prints the
                // expected and found schemas through their string forms, so a maintainer can
                // compare them line by line.
                return new SchemaValidationResult("static_emoticons(com.sylelin.android.kotlin.db.entity.StaticEmoticonEntity).\n Expected:\n" + tableSchema + "\n Found:\n" + read, false);
            case 1:
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("hash_id", new TableInfo.Column("hash_id", "TEXT", true, 1, null, 1));
                hashMap2.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
                hashMap2.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap2.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(1);
                // This is the only index on custom_emoticons. Its three columns and three ASC
                // entries must line up one to one with the CREATE INDEX statement.
                hashSet4.add(new IndexInfo("index_custom_emoticons_hash_id_keyword_url", false, Arrays.asList(new String[]{"hash_id", "keyword", "url"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
                TableSchema tableSchema2 = new TableSchema("custom_emoticons", hashMap2, hashSet3, hashSet4);
                TableSchema read2 = TableSchema.read(sqLiteDatabase, "custom_emoticons");
                // A mismatch here returns before custom_emoticon_group and
                // emoticon_pack_search_history are read at all.
                if (!tableSchema2.equals(read2)) {
                    return new SchemaValidationResult("custom_emoticons(com.sylelin.android.kotlin.db.entity.CustomEmoticonEntity).\n Expected:\n" + tableSchema2 + "\n Found:\n" + read2, false);
                }
                HashMap hashMap3 = new HashMap(4);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("thumbnail_hash_id", new TableInfo.Column("thumbnail_hash_id", "TEXT", true, 0, null, 1));
                hashMap3.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", true, 0, null, 1));
                hashMap3.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new IndexInfo("index_custom_emoticon_group_id_thumbnail_hash_id_thumbnail_url", false, Arrays.asList(new String[]{"id", "thumbnail_hash_id", "thumbnail_url"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
                TableSchema tableSchema3 = new TableSchema("custom_emoticon_group", hashMap3, hashSet5, hashSet6);
                TableSchema read3 = TableSchema.read(sqLiteDatabase, "custom_emoticon_group");
                if (!tableSchema3.equals(read3)) {
                    return new SchemaValidationResult("custom_emoticon_group(com.sylelin.android.kotlin.db.entity.CustomEmoticonGroupEntity).\n Expected:\n" + tableSchema3 + "\n Found:\n" + read3, false);
                }
                // The last user table has just two columns, with keyword as key position 1.
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, 1));
                hashMap4.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                // Both sets are empty because this table has no foreign keys and no indexes in
                // createAllTables.
                HashSet hashSet8 = new HashSet(0);
                TableSchema tableSchema4 = new TableSchema("emoticon_pack_search_history", hashMap4, hashSet7, hashSet8);
                TableSchema read4 = TableSchema.read(sqLiteDatabase, "emoticon_pack_search_history");
                if (tableSchema4.equals(read4)) {
                    return new SchemaValidationResult(null, true);
                }
                return new SchemaValidationResult("emoticon_pack_search_history(com.sylelin.android.kotlin.db.entity.EmoticonPackSearchHistoryEntity).\n Expected:\n" + tableSchema4 + "\n Found:\n" + read4, false);
            default:
                // Dependency is checked first among the work tables; a mismatch here hides the
                // state of the other six.
                HashMap hashMap5 = new HashMap(2);
                hashMap5.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                // The composite key is (work_spec_id, prerequisite_id), so work_spec_id is
                // position 1 and prerequisite_id is position 2. Swapping them would no longer
                // match the PRIMARY KEY clause in createAllTables.
                hashMap5.put("prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1));
                HashSet hashSet9 = new HashSet(2);
                // Two separate ForeignKey entries are expected, one per referencing column. Each
                // points to WorkSpec.id and uses CASCADE for both update and delete, copying the
                // FOREIGN KEY clauses in createAllTables.
                hashSet9.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                hashSet9.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"prerequisite_id"}), Arrays.asList(new String[]{"id"})));
                HashSet hashSet10 = new HashSet(2);
                // The work indexes use the two-argument IndexInfo form, which passes only a name
                // and a column list.
                hashSet10.add(new IndexInfo("index_Dependency_work_spec_id", Arrays.asList(new String[]{"work_spec_id"})));
                hashSet10.add(new IndexInfo("index_Dependency_prerequisite_id", Arrays.asList(new String[]{"prerequisite_id"})));
                TableSchema tableSchema5 = new TableSchema("Dependency", hashMap5, hashSet9, hashSet10);
                TableSchema read5 = TableSchema.read(sqLiteDatabase, "Dependency");
                if (!tableSchema5.equals(read5)) {
                    return new SchemaValidationResult("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableSchema5 + "\n Found:\n" + read5, false);
                }
                // WorkSpec has 25 columns, and the map is sized to that count; id is its sole
                // primary key column at position 1.
                HashMap hashMap6 = new HashMap(25);
                hashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap6.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                hashMap6.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
                // false because the column has no NOT NULL in createAllTables. The same holds for
                // required_network_type and content_uri_triggers.
                hashMap6.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                hashMap6.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
                hashMap6.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
                hashMap6.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
                hashMap6.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
                hashMap6.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
                hashMap6.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                hashMap6.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
                hashMap6.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                hashMap6.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
                hashMap6.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                hashMap6.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                hashMap6.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                hashMap6.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                // required_network_type is INTEGER without NOT NULL in the DDL, so the not-null
                // flag is false here.
                hashMap6.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
                hashMap6.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
                hashMap6.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                hashMap6.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                hashMap6.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                hashMap6.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                hashMap6.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                hashMap6.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1));
                // WorkSpec is the parent of the other work tables and references nothing, so its
                // foreign key set is empty.
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(2);
                hashSet12.add(new IndexInfo("index_WorkSpec_schedule_requested_at", Arrays.asList(new String[]{"schedule_requested_at"})));
                hashSet12.add(new IndexInfo("index_WorkSpec_period_start_time", Arrays.asList(new String[]{"period_start_time"})));
                TableSchema tableSchema6 = new TableSchema("WorkSpec", hashMap6, hashSet11, hashSet12);
                TableSchema read6 = TableSchema.read(sqLiteDatabase, "WorkSpec");
                if (!tableSchema6.equals(read6)) {
                    return new SchemaValidationResult("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableSchema6 + "\n Found:\n" + read6, false);
                }
                HashMap hashMap7 = new HashMap(2);
                hashMap7.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
                // work_spec_id is the second key column of WorkTag, matching PRIMARY KEY(`tag`,
                // `work_spec_id`).
                hashMap7.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
                HashSet hashSet13 = new HashSet(1);
                hashSet13.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                HashSet hashSet14 = new HashSet(1);
                hashSet14.add(new IndexInfo("index_WorkTag_work_spec_id", Arrays.asList(new String[]{"work_spec_id"})));
                TableSchema tableSchema7 = new TableSchema("WorkTag", hashMap7, hashSet13, hashSet14);
                TableSchema read7 = TableSchema.read(sqLiteDatabase, "WorkTag");
                if (!tableSchema7.equals(read7)) {
                    return new SchemaValidationResult("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableSchema7 + "\n Found:\n" + read7, false);
                }
                HashMap hashMap8 = new HashMap(2);
                // SystemIdInfo's single-column key puts work_spec_id at position 1, unlike WorkTag
                // and WorkName, where it is position 2.
                hashMap8.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                hashMap8.put("system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1));
                HashSet hashSet15 = new HashSet(1);
                hashSet15.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                // SystemIdInfo and WorkProgress declare no indexes in createAllTables, so their index sets
                // are empty.
                HashSet hashSet16 = new HashSet(0);
                TableSchema tableSchema8 = new TableSchema("SystemIdInfo", hashMap8, hashSet15, hashSet16);
                TableSchema read8 = TableSchema.read(sqLiteDatabase, "SystemIdInfo");
                if (!tableSchema8.equals(read8)) {
                    return new SchemaValidationResult("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableSchema8 + "\n Found:\n" + read8, false);
                }
                HashMap hashMap9 = new HashMap(2);
                hashMap9.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                hashMap9.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
                HashSet hashSet17 = new HashSet(1);
                hashSet17.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                HashSet hashSet18 = new HashSet(1);
                hashSet18.add(new IndexInfo("index_WorkName_work_spec_id", Arrays.asList(new String[]{"work_spec_id"})));
                TableSchema tableSchema9 = new TableSchema("WorkName", hashMap9, hashSet17, hashSet18);
                TableSchema read9 = TableSchema.read(sqLiteDatabase, "WorkName");
                if (!tableSchema9.equals(read9)) {
                    return new SchemaValidationResult("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableSchema9 + "\n Found:\n" + read9, false);
                }
                HashMap hashMap10 = new HashMap(2);
                hashMap10.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                // progress is a not-null BLOB, and its table has a cascading foreign key but no
                // index.
                hashMap10.put("progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1));
                HashSet hashSet19 = new HashSet(1);
                hashSet19.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                HashSet hashSet20 = new HashSet(0);
                TableSchema tableSchema10 = new TableSchema("WorkProgress", hashMap10, hashSet19, hashSet20);
                TableSchema read10 = TableSchema.read(sqLiteDatabase, "WorkProgress");
                if (!tableSchema10.equals(read10)) {
                    return new SchemaValidationResult("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableSchema10 + "\n Found:\n" + read10, false);
                }
                HashMap hashMap11 = new HashMap(2);
                hashMap11.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                // long_value is the other nullable column in the work schema besides the three in
                // WorkSpec.
                hashMap11.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1));
                HashSet hashSet21 = new HashSet(0);
                HashSet hashSet22 = new HashSet(0);
                TableSchema tableSchema11 = new TableSchema("Preference", hashMap11, hashSet21, hashSet22);
                TableSchema read11 = TableSchema.read(sqLiteDatabase, "Preference");
                // Preference is the last table checked, so reaching a match here means every work
                // table matched.
                if (tableSchema11.equals(read11)) {
                    return new SchemaValidationResult(null, true);
                }
                return new SchemaValidationResult("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableSchema11 + "\n Found:\n" + read11, false);
        }
    }

    /**
     * The user schema is registered with version 2 and index 1. The UserDatabase_Impl casts in
     * case 1 depend on this pairing.
     */
    public RoomSchemaDelegate(UserDatabase_Impl userDatabase_Impl) {
        super(2);
        this.schemaIndex = 1;
        this.database = userDatabase_Impl;
    }

    /**
     * This constructor sets index 2, which no case label names, so every method takes its default
     * branch.
     */
    public RoomSchemaDelegate(RoomDatabaseBase workDatabase_Impl) {
        // The work schema reports version 12 to Room's Delegate.
        super(12);
        this.schemaIndex = 2;
        this.database = workDatabase_Impl;
    }
}
