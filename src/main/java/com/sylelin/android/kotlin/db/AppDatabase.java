/*
 * Abstract database type whose single accessor returns the static emoticon store.
 */
package com.sylelin.android.kotlin.db;

import c2.q_2;

import app.data2.EmoticonStore;

public abstract class AppDatabase extends q_2 {

    public abstract EmoticonStore staticEmoticonDao();
}
