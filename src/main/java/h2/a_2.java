package h2;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * SupportSQLiteOpenHelper.Configuration's builder as the generated database classes fill it: b is
 * the database name, c the callback that creates, migrates and opens it; a() builds it.
 */
public final class a_2 {
    public final Context context;
    public String b;
    public SupportSQLiteOpenHelper.Callback c;

    public a_2(Context context) {
        this.context = context;
    }

    public SupportSQLiteOpenHelper.Configuration a() {
        return SupportSQLiteOpenHelper.Configuration.builder(context).name(b).callback(c).build();
    }
}
