package app.db.info;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A table's layout (Room's TableInfo): either the one the code expects, built from its columns,
 * foreign keys and indexes, or the one read from a database. Two layouts are equal when Room's
 * comparison finds them alike.
 */
public final class FrameSource {
    public final TableInfo tableInfo;

    public FrameSource(String name, Map<String, TableInfo.Column> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<IndexInfo> indices) {
        Set<TableInfo.Index> tableIndices = new HashSet<>(indices.size());
        for (IndexInfo index : indices) {
            tableIndices.add(index.index);
        }
        this.tableInfo = new TableInfo(name, columns, foreignKeys, tableIndices);
    }

    private FrameSource(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    /** The layout of table as the database holds it. */
    public static FrameSource read(SupportSQLiteDatabase db, String table) {
        return new FrameSource(TableInfo.read(db, table));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FrameSource && tableInfo.equals(((FrameSource) other).tableInfo);
    }

    @Override
    public int hashCode() {
        return tableInfo.hashCode();
    }

    @Override
    public String toString() {
        return tableInfo.toString();
    }
}
