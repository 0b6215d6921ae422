package app.db.info;

import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One index of an expected table (Room's TableInfo.Index): its name, whether it is unique, its
 * columns and each column's order.
 */
public final class IndexInfo {
    public final TableInfo.Index index;

    public IndexInfo(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }

    /** A plain index: not unique, every column ascending. */
    public IndexInfo(String name, List<String> columns) {
        this(name, false, columns, ascending(columns.size()));
    }

    private static List<String> ascending(int count) {
        List<String> orders = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            orders.add("ASC");
        }
        return orders;
    }

    @Override
    public String toString() {
        return index.toString();
    }
}
