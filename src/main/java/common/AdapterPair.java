package common;

import android.database.sqlite.SQLiteConstraintException;

/**
 * A DAO's upsert (Room's EntityUpsertionAdapter): primary inserts the entity, and when that hits
 * the primary key, fallback updates the existing row instead.
 */
public final class AdapterPair {
    public final int kind;
    public final Object primary;
    public final Object fallback;

    public AdapterPair(int kind, Object primary, Object fallback) {
        this.kind = kind;
        this.primary = primary;
        this.fallback = fallback;
    }

    /**
     * Returns when e is a unique or primary key conflict, so the caller updates the row instead;
     * any other constraint failure is thrown on.
     */
    public static void checkConstraint(SQLiteConstraintException e) {
        String message = e.getMessage();
        if (message == null) {
            throw e;
        }
        if (!message.contains("unique") && !message.contains("UNIQUE") && !message.contains("2067")
                && !message.contains("PRIMARY KEY") && !message.contains("1555")) {
            throw e;
        }
    }
}
