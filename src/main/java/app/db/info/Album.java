package app.db.info;

import androidx.room.util.TableInfo;

/**
 * One column of an expected table (Room's TableInfo.Column): name, SQL type, NOT NULL, position in
 * the primary key (0 when not part of it), default value and where the definition came from.
 */
public final class Album {
    public final TableInfo.Column column;

    public Album(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    @Override
    public String toString() {
        return column.toString();
    }
}
