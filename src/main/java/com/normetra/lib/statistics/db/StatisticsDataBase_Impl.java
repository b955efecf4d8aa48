/*
 * Room's concrete database for StatisticsDataBase. createOpenHelper wraps a delegate at schema
 * version 2 that creates the tables and passes create, open and destructive-migration events to
 * the registered callbacks. On open it checks that the single table matches a three-column layout,
 * and the configured factory then builds the helper. createInvalidationTracker watches that same
 * table, clearAllTables empties it, and getDao hands out one ItemDaoImpl per database instance.
 */
package com.normetra.lib.statistics.db;

import app.share.util.Formatter;

import app.db.ItemDao;
import app.db.ItemDaoImpl;

import app.util3.AppUtils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticsDataBase_Impl extends StatisticsDataBase {
  // volatile, so a thread that takes the unlocked fast path in getDao sees a fully built DAO.
  public volatile ItemDaoImpl _itemDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Room runs these in order only when the file is first created; the table built here must
        // match what onValidateSchema expects.
        db.execSQL(AppUtils.unscramble("CEL EScc(eeNR ,toE`r GOLRY(eeRTI  l`mxEOLa`,oIRNP tn)ANSa iIN jXiNN,RixTFTai Td rT M``BXC_GLniE Y) LtEa EI_ `nNT`AdT`UpUiI`sTEh` AdtmTLoyeET_KO E"));
        db.execSQL(AppUtils.unscramble("CEL ESmta(NRMKdtsXABNIosbdGIEnhET  reeTRYi EISmlEReh OotE _RTa YaA i,TX iTrAEIT_)P_T yFt"));
        db.execSQL(AppUtils.unscramble("ITRCTost iiaVS 5fb05d) PIotbdtsL28787eNREreeehU'5f89RAm_,_E4baa Ord),afS anAcbE ( b3Ll(aOa4b_h9iem4yNEt4'9"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL(AppUtils.unscramble("DT X ahPEILaOITlRF`eLo S`SBcCAEc "));
        // Callbacks hear of a destructive migration only after the drop has run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker is started before callbacks run, so
        // queries made from a callback find a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity of 3 covers the two columns put here plus the third put after them.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, not-null, position in the primary key (0 for none),
        // default value and how the column was created. The first column is therefore the sole
        // primary key and not null, the second may be null, and the third is not null.
        _columns.put(AppUtils.unscramble("tiid_enxme"), new TableInfo.Column(AppUtils.unscramble("tiid_enxme"), AppUtils.unscramble("IEGRTEN"), true, 1, null, 1));
        _columns.put(AppUtils.unscramble("djtnoa_sa"), new TableInfo.Column(AppUtils.unscramble("djtnoa_sa"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
        _columns.put(AppUtils.unscramble("pioiryrt"), new TableInfo.Column(AppUtils.unscramble("pioiryrt"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo(AppUtils.unscramble("LCoclaaech"), _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(db, AppUtils.unscramble("LCoclaaech"));
        // TableInfo.equals compares the expected columns, foreign keys and indices with what was
        // read from the file. On a mismatch, Room fails the open with the formatted expected and
        // found descriptions.
        if (! _info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, Formatter.format("LC(jl.ss.oa.pdaeohbidaex:amc.iLheocltsCEc.lccthtb\nla.cbtei)a tocal\nc", new StringBuilder(), _info, "\nnF\n: udo", _existing));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, AppUtils.unscramble("9ca8ab94b4595b7dba350aeef8f847bf"), AppUtils.unscramble("ae2236b3580e1cf412511e300eed53ac"));
    final SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openHelper).build();
    return config.sqliteOpenHelperFactory.create(openHelperConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so only the one named table is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, AppUtils.unscramble("LCoclaaech"));
  }

  /**
   * Empties the one table (the name the invalidation tracker watches) in a transaction, then
   * checkpoints the log and, outside a transaction, compacts the file.
   */
  @Override
  public final void clearAllTables() {
    // RoomDatabase skips this check when main-thread queries are allowed, and buildDatabase allows
    // them, so for instances built there it passes on any thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `" + AppUtils.unscramble("LCoclaaech") + "`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final ItemDao getDao() {
    // Fast path without the lock. The second null check inside the lock keeps two threads from
    // each creating a DAO.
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
