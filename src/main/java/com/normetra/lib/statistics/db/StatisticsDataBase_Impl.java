package com.normetra.lib.statistics.db;

import app.share.util.Formatter;

import app.db.ItemDao;
import app.db.ItemDaoImpl;

import app.util3.AppUtils;

import database.DatabaseConfig;
import database.InvalidationTracker;
import database.OpenHelper;

import helper.DatabaseOpenDelegate;

import schema.TableInfo;

import sqlite.SqliteDb;

import HashHelper.LifecycleScopes;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticsDataBase_Impl extends StatisticsDataBase {
  // It is volatile so the unlocked first check in getDao sees a fully constructed ItemDaoImpl.
  public volatile ItemDaoImpl _itemDao;

  @Override
  public final DatabaseOpenDelegate createOpenHelper(DatabaseConfig config) {
    // The 2 passed here matches the target of the single 1-to-2 migration in StatisticsDataBase.
    final OpenHelper _openHelper = new OpenHelper(config, new OpenHelper.SchemaCallback(2) {
      @Override
      public void createAllTables(SqliteDb db) {
        db.execSQL(AppUtils.unscramble("CEL EScc(eeNR ,toE`r GOLRY(eeRTI  l`mxEOLa`,oIRNP tn)ANSa iIN jXiNN,RixTFTai Td rT M``BXC_GLniE Y) LtEa EI_ `nNT`AdT`UpUiI`sTEh` AdtmTLoyeET_KO E"));
        db.execSQL(AppUtils.unscramble("CEL ESmta(NRMKdtsXABNIosbdGIEnhET  reeTRYi EISmlEReh OotE _RTa YaA i,TX iTrAEIT_)P_T yFt"));
        db.execSQL(AppUtils.unscramble("ITRCTost iiaVS 5fb05d) PIotbdtsL28787eNREreeehU'5f89RAm_,_E4baa Ord),afS anAcbE ( b3Ll(aOa4b_h9iem4yNEt4'9"));
      }

      @Override
      public void dropAllTables(SqliteDb db) {
        db.execSQL(AppUtils.unscramble("DT X ahPEILaOITlRF`eLo S`SBcCAEc "));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SqliteDb db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // onCreate callbacks get no database argument, only the notification.
            mCallbacks.get(_i).onCreate();
          }
        }
      }

      @Override
      public void onOpen(SqliteDb db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so onOpen
        // callbacks already see an initialised database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SqliteDb db) {
        LifecycleScopes.initCleanup(db);
      }

      @Override
      public void onPostMigrate() {
      }

      @Override
      public OpenHelper.OpenHelperResult onValidateSchema(SqliteDb db) {
        // The capacity of 3 covers the two columns put here plus the third added by the call on
        // the next statement.
        final HashMap<String, TableInfo.ColumnInfo> _columns = new HashMap<String, TableInfo.ColumnInfo>(3);
        _columns.put(AppUtils.unscramble("tiid_enxme"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("tiid_enxme"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columns.put(AppUtils.unscramble("djtnoa_sa"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("djtnoa_sa"), AppUtils.unscramble("TEXT"), null, false, 1));
        // adds the last column and returns the foreign key set
        final HashSet<TableInfo.ForeignKey> _foreignKeys = com.google.protobuf.aB.eI(_columns, AppUtils.unscramble("pioiryrt"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("pioiryrt"), AppUtils.unscramble("IEGRTEN"), null, true, 1), 0);
        // The expected table has no indices, so one present in the file would show up in the
        // comparison.
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo(AppUtils.unscramble("LCoclaaech"), _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(db, AppUtils.unscramble("LCoclaaech"));
        // On a mismatch, the result carries a message holding both the expected and the found
        // TableInfo.
        if (! _info.equals(_existing)) {
          return new OpenHelper.OpenHelperResult(false, Formatter.format("LC(jl.ss.oa.pdaeohbidaex:amc.iLheocltsCEc.lccthtb\nla.cbtei)a tocal\nc", new StringBuilder(), _info, "\nnF\n: udo", _existing));
        }
        return new OpenHelper.OpenHelperResult(true, null);
      }
    }, AppUtils.unscramble("9ca8ab94b4595b7dba350aeef8f847bf"), AppUtils.unscramble("ae2236b3580e1cf412511e300eed53ac"));
    final DatabaseOpenDelegate.OpenHelperConfig.OpenHelperConfigBuilder openHelperConfigBuilder = new DatabaseOpenDelegate.OpenHelperConfig.OpenHelperConfigBuilder(config.context);
    openHelperConfigBuilder.name = config.name;
    openHelperConfigBuilder.callback = _openHelper;
    final DatabaseOpenDelegate.OpenHelperConfig openHelperConfig = openHelperConfigBuilder.build();
    // The factory from config creates the helper, with the schema callback above wired in as its
    // callback.
    final DatabaseOpenDelegate _helper = config.openHelperFactory.create(openHelperConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only one table is tracked. No shadow tables or views map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, AppUtils.unscramble("LCoclaaech"));
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getDaoTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ItemDao needs no type converters.
    _typeConvertersMap.put(ItemDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final ItemDao getDao() {
    // This is double-checked locking. The fast path skips the lock, and the second check inside
    // synchronized ensures concurrent first calls share a single ItemDaoImpl.
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDaoImpl(this);
        }
        return _itemDao;
      }
    }
  }
}
