package c2;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/**
 * Room's InvalidationTracker as the generated database classes make it; tables keeps the names of
 * the database's tables, for q_2.clearAllTables.
 */
public final class m_2 extends InvalidationTracker {
    public final String[] tables;

    public m_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
        this.tables = tableNames;
    }
}
