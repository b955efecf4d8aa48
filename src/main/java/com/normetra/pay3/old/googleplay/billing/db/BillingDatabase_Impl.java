/*
 * Room database implementation that validates one table at schema version 1. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens the schema and forwards
 * open and create events to registered callbacks. The configured factory then builds the real
 * SQLite helper around that delegate. clearAllTables empties the table, and getDao lazily builds
 * one CacheDaoImpl bound to this database. Table names, column names and SQL text are produced at
 * runtime by AppUtils.unscramble.
 */
package com.normetra.pay3.old.googleplay.billing.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.util3.AppUtils;
import app.storage.dao.CacheDao;
import app.storage.dao.CacheDaoImpl;
import app.share.util.Formatter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BillingDatabase_Impl extends BillingDatabase {
    /**
     * Volatile so the unlocked read in getDao sees a fully built instance.
     */
    public volatile CacheDaoImpl dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables and no views; the tracker watches
        // a single table name.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables,
                AppUtils.unscramble("bndlriro_elgi")
        );
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is created for version 1, and the two trailing strings are Room's identity
        // and legacy hashes, which it compares with the stored values to detect schema changes.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Runs three statements, in order, when a fresh database is created.
                db.execSQL(AppUtils.unscramble("CEL ESl_rpakTNU`u`T ,dXoIEPRYrenEAFX`neue` LrIXN`T`dTMEco)TNSldroXNo O EdTI(a` O o`eO dTi  ApkTTi TTd ur,KTBIrs tL, uR ` pUeYeI(TET AiEN`sbL``T,rEnXgL  h)hcTRc"));
                db.execSQL(AppUtils.unscramble("CEL ESmta(NRMKdtsXABNIosbdGIEnhET  reeTRYi EISmlEReh OotE _RTa YaA i,TX iTrAEIT_)P_T yFt"));
                db.execSQL(AppUtils.unscramble("ITRCTost iiaVS 8b0d8a) PIotbdtsL28da19NREreeehU'ac2cRAm_,_E0dfc Ord),5fS anA23E ( e8Ll(0Oa4d_hfifm0yNEt0'1"));
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and passed to internalInitInvalidationTracker before any callback runs, so callbacks see
                // this db.
                BillingDatabase_Impl.this.mDatabase = db;
                BillingDatabase_Impl.this.internalInitInvalidationTracker(db);
                // The list may be null when no callbacks were registered; it is walked by index.
                List<?> callbacks = BillingDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        BillingDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this for a destructive migration; it runs one statement.
                db.execSQL(AppUtils.unscramble("DT X lo`AFTlrOESieBInR iPSdErbIL`_ g"));
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // Runs after the tables exist, so callbacks see the new schema.
                List<?> callbacks = BillingDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        BillingDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears FTS sync triggers before a migration so they do not interfere with table
                // changes.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Builds the expected table description and compares it with what is actually on disk.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity four holds the four columns put here.
                HashMap<String, TableInfo.Column> _columns = new HashMap<>(4);
                // Column arguments are name, type, not-null, primary key position, default and
                // origin; here the first column is TEXT, NOT NULL and key position 1, the second
                // is NOT NULL but not in the key, and the last two are nullable.
                _columns.put(AppUtils.unscramble("pakcohnTeersu"), new TableInfo.Column(AppUtils.unscramble("pakcohnTeersu"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                _columns.put(AppUtils.unscramble("pcodIrutd"), new TableInfo.Column(AppUtils.unscramble("pcodIrutd"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                _columns.put(AppUtils.unscramble("udi"), new TableInfo.Column(AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns.put(AppUtils.unscramble("oIrdder"),
                        new TableInfo.Column(AppUtils.unscramble("oIrdder"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                HashSet _foreignKeys = new HashSet<>(0);
                HashSet _indices = new HashSet<>(0);
                TableInfo _info = new TableInfo(AppUtils.unscramble("bndlriro_elgi"), _columns, _foreignKeys, _indices);
                TableInfo _existing = TableInfo.read(db, AppUtils.unscramble("bndlriro_elgi"));
                // On a mismatch Room refuses to open the database and reports a message that shows
                // both the expected and the found table info.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("bndobhaloligBne c\ngrjcy.eb.lr\ntlr.a.g.di)el(l3llire_oppnOpolgid:mdbEeo.dtlio..xyacagil", new StringBuilder(), _info, "\nnF\n: udo", _existing));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, AppUtils.unscramble("125afdc0d08fa01ae088dcf9c8f20d3b"), AppUtils.unscramble("91f6def254bcd3700100670b85d18bba"));
        // Gives the configured helper factory the database name and this delegate as its callback.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openHelper).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /**
     * Empties the one table (the name the invalidation tracker watches) in a transaction, then
     * checkpoints the log and, outside a transaction, compacts the file.
     */
    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `" + AppUtils.unscramble("bndlriro_elgi") + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the checkpoint happens even if the delete failed; VACUUM is
            // skipped while any transaction is still open because SQLite rejects it there.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _dependenciesSet = new HashMap<>();
        // CacheDao needs no type converters.
        _dependenciesSet.put(CacheDao.class, Collections.emptyList());
        return _dependenciesSet;
    }

    @Override
    public final CacheDao getDao() {
        // Fast path without locking; the second null check inside synchronized makes sure only one
        // CacheDaoImpl is ever built.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new CacheDaoImpl(this);
            }
            return this.dao;
        }
    }
}
