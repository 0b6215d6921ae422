/*
 * Concrete AppDatabase built around the single table static_emoticons. Its e builds an open
 * callback from the config and a RoomSchemaDelegate for this instance, then builds the result from
 * the config. Its d lists that table with empty shadow and view maps. The other overrides return
 * empty migration and spec collections and an empty converter list for the store. The emoticon
 * store is created on first request and reused after that.
 */
package com.sylelin.android.kotlin.db;

import J.t;

import android.content.Context;

import c2.f_2;
import c2.m_2;

import h2.a_2;
import h2.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.schema.RoomSchemaDelegate;

import app.data2.EmoticonStore;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Cached store, declared volatile so that an instance published under the lock is visible on
    * the unlocked fast path.
    */
   public volatile EmoticonStore staticEmoticonDao;

   @Override
   public final c_2 e(f_2 config) {
      t _openCallback = new t(config, new RoomSchemaDelegate(this), "6c60f3c4b755867021981c47fe22a8b2", "d4d0b76f7b1923d19c0c14900bae182b");
      Context context = config.a;
      a_2 builder = new a_2(context);
      builder.b = config.b;
      builder.c = _openCallback;
      return config.c.b(builder.a());
   }

   @Override
   public final m_2 d() {
      HashMap _shadowTablesMap = new HashMap(0);
      HashMap _viewTables = new HashMap(0);
      return new m_2(this, _shadowTablesMap, _viewTables, "static_emoticons");
   }

   @Override
   public final List f(LinkedHashMap autoMigrationSpecs) {
      return new ArrayList();
   }

   @Override
   public final Set h() {
      return new HashSet();
   }

   @Override
   public final Map i() {
      HashMap _typeConvertersMap = new HashMap();
      // EmoticonStore maps to an empty list, so no converters are supplied for it.
      _typeConvertersMap.put(EmoticonStore.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final EmoticonStore staticEmoticonDao() {
      if (this.staticEmoticonDao != null) {
         return this.staticEmoticonDao;
      } else {
         // The null check is repeated under the lock so that two threads racing past the first
         // check cannot each create a store.
         synchronized (this) {
            if (this.staticEmoticonDao == null) {
               this.staticEmoticonDao = new EmoticonStore(this);
            }

            return this.staticEmoticonDao;
         }
      }
   }
}
