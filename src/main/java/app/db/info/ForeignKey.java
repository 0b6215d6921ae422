package app.db.info;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * One foreign key of an expected table (Room's TableInfo.ForeignKey): the table it refers to, what
 * happens on delete and on update, and the paired columns.
 */
public final class ForeignKey {
    public final TableInfo.ForeignKey foreignKey;

    public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }

    @Override
    public String toString() {
        return foreignKey.toString();
    }
}
