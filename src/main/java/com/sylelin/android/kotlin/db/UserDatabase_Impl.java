/*
 * Concrete UserDatabase over three tables: custom_emoticons, custom_emoticon_group and
 * emoticon_pack_search_history. Its e wraps a RoomSchemaDelegate for this instance and two fixed
 * strings in an open callback, then builds the result from the config's context and fields. Its d
 * lists the three tables with no shadow or view tables. No auto-migrations or specs are returned,
 * and each store class maps to an empty converter list. Each of the three stores is built on first
 * request and reused afterwards.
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

import app.data2.EmoticonCustomDao;
import app.data2.UserStore;
import app.data2.ContactStore;

public final class UserDatabase_Impl extends UserDatabase {
   /**
    * Cached stores, declared volatile so that an instance published under the lock is seen by
    * readers on the unlocked fast path.
    */
   public volatile EmoticonCustomDao customEmoticonDao;
   public volatile UserStore customEmoticonGroupDao;
   public volatile ContactStore emoticonPackSearchHistoryDao;

   @Override
   public final c_2 e(f_2 config) {
      t _openCallback = new t(config, new RoomSchemaDelegate(this), "6cab9853e90c8d648bb91c383a023dfa", "ff247e45e2a240657afbac18cddae979");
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
      // Table names are listed in order after the shadow and view maps, which are both empty here.
      return new m_2(this, _shadowTablesMap, _viewTables, "custom_emoticons", "custom_emoticon_group", "emoticon_pack_search_history");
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
      _typeConvertersMap.put(EmoticonCustomDao.class, Collections.emptyList());
      _typeConvertersMap.put(UserStore.class, Collections.emptyList());
      _typeConvertersMap.put(ContactStore.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final EmoticonCustomDao customEmoticonDao() {
      if (this.customEmoticonDao != null) {
         return this.customEmoticonDao;
      } else {
         // Every accessor locks on this database, so the three share one lock. The null recheck
         // keeps a second thread from replacing a store that another thread has already built.
         synchronized (this) {
            if (this.customEmoticonDao == null) {
               this.customEmoticonDao = new EmoticonCustomDao(this);
            }

            return this.customEmoticonDao;
         }
      }
   }

   @Override
   public final UserStore customEmoticonGroupDao() {
      if (this.customEmoticonGroupDao != null) {
         return this.customEmoticonGroupDao;
      } else {
         synchronized (this) {
            if (this.customEmoticonGroupDao == null) {
               // The store receives this database when it is constructed, so each store is tied to
               // the instance that created it.
               this.customEmoticonGroupDao = new UserStore(this);
            }

            return this.customEmoticonGroupDao;
         }
      }
   }

   @Override
   public final ContactStore emoticonPackSearchHistoryDao() {
      if (this.emoticonPackSearchHistoryDao != null) {
         return this.emoticonPackSearchHistoryDao;
      } else {
         synchronized (this) {
            if (this.emoticonPackSearchHistoryDao == null) {
               // Despite the accessor's name, the object cached here is a ContactStore built on
               // this database.
               this.emoticonPackSearchHistoryDao = new ContactStore(this);
            }

            return this.emoticonPackSearchHistoryDao;
         }
      }
   }
}
