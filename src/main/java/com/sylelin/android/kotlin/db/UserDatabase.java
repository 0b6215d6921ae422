/*
 * Abstract database type with three store accessors, plus a shared static SchemaMigration
 * constructed with the values 1, 2 and 0.
 */
package com.sylelin.android.kotlin.db;

import c2.q_2;

import schema.SchemaMigration;

import app.data2.EmoticonCustomDao;
import app.data2.UserStore;
import app.data2.ContactStore;

public abstract class UserDatabase extends q_2 {
    public static final SchemaMigration version = new SchemaMigration(1, 2, 0);

    public abstract EmoticonCustomDao customEmoticonDao();

    public abstract UserStore customEmoticonGroupDao();

    public abstract ContactStore emoticonPackSearchHistoryDao();
}
