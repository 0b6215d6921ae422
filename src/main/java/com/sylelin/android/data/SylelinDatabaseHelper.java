/*
 * Manages sylelin.db through a lazily created ORMLite helper singleton and hands out a cached DAO
 * for SylelinNativeAd rows. The DAO is built on first request and dropped on close, so the first
 * request after close builds a new one. Tables are created on first open, and an upgrade recreates
 * them.
 */
package com.sylelin.android.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.sylelin.android.data.ad.SylelinNativeAd;

import java.sql.SQLException;

/**
 * ORMLite helper for sylelin.db, which holds only the SylelinNativeAd table.
 */
public final class SylelinDatabaseHelper extends OrmLiteSqliteOpenHelper {
    public Dao adDao;

    public static SylelinDatabaseHelper instance;

    public SylelinDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Synchronized so only one helper is ever created; the context passed on later calls is
     * ignored. 11 is the schema version compared when the database is opened.
     */
    public static synchronized SylelinDatabaseHelper getInstance(Context context) {
        SylelinDatabaseHelper instance2 = instance;
        if (instance2 == null) {
            instance2 = new SylelinDatabaseHelper(context, "sylelin.db", null, 11);
            instance2.adDao = null;
            instance = instance2;
        }
        return instance2;
    }

    /**
     * Empties the SylelinNativeAd table. Failures are only logged.
     */
    public final void clearNativeAds() {
        try {
            TableUtils.clearTable(connectionSource, SylelinNativeAd.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same effect as clearNativeAds: the table is emptied and any failure is only logged.
     */
    public final void clearNativeAdsCache() {
        try {
            TableUtils.clearTable(connectionSource, SylelinNativeAd.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void close() {
        super.close();
        adDao = null;
    }

    /**
     * Returns null if ORMLite cannot create the DAO. The failure is only logged, and the next call
     * tries again.
     */
    public final Dao getAdDao() {
        if (adDao == null) {
            try {
                adDao = getDao(SylelinNativeAd.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return adDao;
    }

    @Override
    public final void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(this.connectionSource, SylelinNativeAd.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * An upgrade drops the table, ignoring errors, and recreates it, so any stored ads are
     * discarded.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(this.connectionSource, SylelinNativeAd.class, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        onCreate(database, connectionSource);
    }
}
