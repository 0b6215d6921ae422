package J;

import androidx.room.RoomOpenHelper;

import c2.f_2;

/**
 * Room's RoomOpenHelper as the generated database classes build it: it creates the tables of a
 * new database, checks the schema of an existing one against its identity hash, and opens it.
 */
public final class t extends RoomOpenHelper {
    public t(f_2 config, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(config.configuration, delegate, identityHash, legacyHash);
    }
}
