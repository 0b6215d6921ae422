package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.LocaleList;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import prefs.AppPreferences;

/**
 * App helpers that the minifier merged under this name (nothing of Glide's): opening a user's
 * timeline, the device's locales, date labels, the stored push registration id and Room queries.
 */
public final class d_2 {
    /** The locales of a configuration (as ConfigurationCompat.getLocales gives them), in a. */
    public final LocaleList a;

    private d_2(LocaleList locales) {
        this.a = locales;
    }

    /** The locales of configuration, first the preferred one. */
    public static d_2 t(Configuration configuration) {
        return new d_2(configuration.getLocales());
    }

    /** Opens the timeline of the user with this id. */
    public static void z(Context context, long userId) {
        Intent intent = new Intent(context, PlurkerTimelineActivity.class);
        intent.putExtra("PLURKER_ID", userId);
        context.startActivity(intent);
    }

    /** Opens the timeline of the user with this nickname. */
    public static void A(Context context, String nickname) {
        Intent intent = new Intent(context, PlurkerTimelineActivity.class);
        intent.putExtra("PLURKER_NAME", nickname);
        context.startActivity(intent);
    }

    /** A date as the menus show it, e.g. 2024/05/17. */
    public static String B(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
    }

    /** The value a successful Result holds (Result's constructor keeps the value as it is). */
    public static <T> T r(T value) {
        return value;
    }

    /** The rows a Room query reads from db (Room's DBUtil.query, without copying the cursor). */
    public static Cursor w(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    /** Drops the full-text-search sync triggers before a migration (Room's DBUtil.dropFtsSyncTriggers). */
    public static void o(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /** The push registration id stored by the registration request, or "" before one is stored. */
    public static String C() {
        return AppPreferences.preferences.getString("REGISTRATION_ID", "");
    }

    /** The emoticon picker (app.ui.compose.EmoticonPicker.emoticonPicker). */
    public static void a(androidx.compose.ui.Modifier modifier, boolean hideRandom, app.account2.FeedViewModel viewModel,
            app.clicks.CallbackDispatcher onEmoticonClick, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui.compose.EmoticonPicker.emoticonPicker(modifier, hideRandom, viewModel, onEmoticonClick, onClick, composer, changed);
    }
}
