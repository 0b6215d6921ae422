package app.db.base;

import androidx.room.RoomOpenHelper;

/**
 * The outcome of checking a database's tables against the expected schema (Room's
 * ValidationResult), built message first: null with true when they match, else the difference.
 */
public final class SchemaValidationResult extends RoomOpenHelper.ValidationResult {
    public SchemaValidationResult(String expectedFoundMsg, boolean isValid) {
        super(isValid, expectedFoundMsg);
    }
}
