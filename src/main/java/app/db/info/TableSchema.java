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
public final class TableSchema {
    public final TableInfo tableInfo;

    public TableSchema(String name, Map<String, TableInfo.Column> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<IndexInfo> indices) {
        Set<TableInfo.Index> tableIndices = new HashSet<>(indices.size());
        for (IndexInfo index : indices) {
            tableIndices.add(index.index);
        }
        this.tableInfo = new TableInfo(name, columns, foreignKeys, tableIndices);
    }

    private TableSchema(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    /** The layout of table as the database holds it. */
    public static TableSchema read(SupportSQLiteDatabase db, String table) {
        return new TableSchema(TableInfo.read(db, table));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableSchema && tableInfo.equals(((TableSchema) other).tableInfo);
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
