package c2;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room's DatabaseConfiguration as the generated database classes read it: a is the context, b the
 * database file name and c the factory that opens the SQLite helper.
 */
public final class f_2 {
    public final DatabaseConfiguration configuration;
    public final Context a;
    public final String b;
    public final Factory c;

    public f_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.context;
        this.b = configuration.name;
        this.c = new Factory(configuration.sqliteOpenHelperFactory);
    }

    /** The configured open-helper factory: b(configuration) opens the helper (Factory.create). */
    public static final class Factory {
        public final SupportSQLiteOpenHelper.Factory factory;

        public Factory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public h2.c_2 b(SupportSQLiteOpenHelper.Configuration configuration) {
            return new h2.c_2(factory.create(configuration));
        }
    }
}
