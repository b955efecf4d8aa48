/*
 * Room database implementation for a single table. It builds the open helper, whose delegate
 * creates, drops, validates and opens the schema, and it hands out one lazily made ChatRoomDao as
 * the FollowStore. Room calls createOpenHelper with its configuration; the delegate callbacks then
 * run as the file is created, migrated or opened. The invalidation tracker, schema validation and
 * clearAllTables all use the same table name. getRequiredTypeConverters declares GroupEnumMapper
 * as a converter that FollowStore needs.
 */
package com.normetra.app.live.lib_commons.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chatroom3.ChatRoomDao;
import app.chatroom3.FollowStore;
import app.group.GroupEnumMapper;
import app.share.util.Formatter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util3.AppUtils;

public final class ImDatabase_Impl extends ImDatabase {
    /**
     * Volatile, so the unlocked first check in getFollowStore sees a fully built DAO published
     * under the lock by another thread.
     */
    public volatile ChatRoomDao chatDao;

    @Override // com.normetra.app.live.lib_commons.database.ImDatabase
    public FollowStore getFollowStore() {
        ChatRoomDao chatRoomDao;
        // Double-checked locking: once the field is set, the fast path skips the lock, and the
        // second check inside the lock stops two threads from both building a DAO.
        if (this.chatDao != null) {
            return this.chatDao;
        }
        synchronized (this) {
            if (this.chatDao == null) {
                this.chatDao = new ChatRoomDao(this);
            }
            chatRoomDao = this.chatDao;
        }
        return chatRoomDao;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning no shadow tables and no views, so only the one named table
        // is tracked.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        String polishedTail = AppUtils.unscramble("g__iutocspsaorhens");
        return new InvalidationTracker(this, hashMap, hashMap2, polishedTail);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // The 1 is the schema version; the two strings after the delegate are the identity hashes
        // Room compares with those stored in the file.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfig, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase sqliteDb) {
                sqliteDb.execSQL(AppUtils.unscramble("DT X uas`AFTotiPIS_eO g_REpoEc `nrLssBShI"));
                // After the statement runs, each registered callback is told of the destructive
                // migration.
                List callbacks = ImDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ImDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(sqliteDb);
                    }
                }
            }

            // Nothing needs doing after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase sqliteDb) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase sqliteDb) {
                // The database is stored before internalInitInvalidationTracker and the callbacks run, so they see the open
                // connection; a null callback list means none are registered.
                ImDatabase_Impl.this.mDatabase = sqliteDb;
                ImDatabase_Impl.this.internalInitInvalidationTracker(sqliteDb);
                List callbacks = ImDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ImDatabase_Impl.this.mCallbacks.get(i).onOpen(sqliteDb);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase sqliteDb) {
                // Runs before Room applies migrations, so FTS sync triggers from the previous
                // schema are gone first.
                DBUtil.dropFtsSyncTriggers(sqliteDb);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase sqliteDb) {
                List callbacks = ImDatabase_Impl.this.mCallbacks;
                // Room calls this for a newly created file, and each registered callback then gets
                // onCreate in list order.
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ImDatabase_Impl.this.mCallbacks.get(i).onCreate(sqliteDb);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqliteDb) {
                // Each of the ten Column entries gives a name, a type, not-null true, a primary
                // key position (1 for the first column, 0 for the rest), no default value and
                // created-from flag 1.
                HashMap hashMap = new HashMap(10);
                String polishedTail = AppUtils.unscramble("soe_isndsi");
                hashMap.put(polishedTail, new TableInfo.Column(AppUtils.unscramble("soe_isndsi"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                String polishedTail2 = AppUtils.unscramble("o_enrdwi");
                hashMap.put(polishedTail2, new TableInfo.Column(AppUtils.unscramble("o_enrdwi"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                String polishedTail3 = AppUtils.unscramble("name");
                hashMap.put(polishedTail3, new TableInfo.Column(AppUtils.unscramble("name"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                String polishedTail4 = AppUtils.unscramble("icon");
                hashMap.put(polishedTail4, new TableInfo.Column(AppUtils.unscramble("icon"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                String polishedTail5 = AppUtils.unscramble("mrnetcbm_ueo");
                hashMap.put(polishedTail5, new TableInfo.Column(AppUtils.unscramble("mrnetcbm_ueo"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                String polishedTail6 = AppUtils.unscramble("role");
                hashMap.put(polishedTail6, new TableInfo.Column(AppUtils.unscramble("role"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                String polishedTail7 = AppUtils.unscramble("itue_ms");
                hashMap.put(polishedTail7, new TableInfo.Column(AppUtils.unscramble("itue_ms"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                String polishedTail8 = AppUtils.unscramble("ssttua");
                hashMap.put(polishedTail8, new TableInfo.Column(AppUtils.unscramble("ssttua"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                String polishedTail9 = AppUtils.unscramble("g_upstuostra");
                hashMap.put(polishedTail9, new TableInfo.Column(AppUtils.unscramble("g_upstuostra"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                String polishedTail10 = AppUtils.unscramble("g_uumpe_stoir");
                hashMap.put(polishedTail10, new TableInfo.Column(AppUtils.unscramble("g_uumpe_stoir"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                // Neither foreign keys nor indices are expected on the table.
                HashSet createSet = new HashSet(0);
                HashSet hashSet = new HashSet(0);
                TableInfo tableInfo = new TableInfo(AppUtils.unscramble("g__iutocspsaorhens"), hashMap, createSet, hashSet);
                TableInfo read = TableInfo.read(sqliteDb, AppUtils.unscramble("g__iutocspsaorhens"));
                // The expected schema is compared with the one read from the file; on a mismatch
                // the result is false, with a message Formatter.format builds from both TableInfo
                // objects.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, Formatter.format("g__iobhpvbmdansutit\ne:psnjcp.o.srraoyxdcsml.inbipsrprtcaimaehEEosalo.onch.aste al_ese(l.)eeGtte\ncn..tooaSuC", new StringBuilder(), tableInfo, "\nnF\n: udo", read));
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase sqliteDb) {
                // Three statements run in this fixed order through execSQL.
                sqliteDb.execSQL(AppUtils.unscramble("CEL ESohenso`T ,ndXTLaTNU``T ,mc`ENU``ENU`uIETLt`ENU`ptIETLritNR ,MKso`ABNIgcs sd UoiTN` OLoXN`rtGT,eGT,mN Us E  _sEO,umI UR e_RAOTps(nENw O E iEUeuT rNO eGNaNO,s  LpeGNIYi)E r_`iO`TUeTcN oEL  i O`TNo`N`_ELRs) Sa` L_ `LTLn oRsE,ILtG uNP`EFuoT  m,OeRlN`LGgNU`TEdTtiLNT bOT_ Ru sLsT__rnn_LLN uoOnXeeXTN  LNEi`N,L TTgAIX  Ls_(iLIRTYs EaT`Nr Nt  RTuETtI sm "));
                sqliteDb.execSQL(AppUtils.unscramble("CEL ESmta(NRMKdtsXABNIosbdGIEnhET  reeTRYi EISmlEReh OotE _RTa YaA i,TX iTrAEIT_)P_T yFt"));
                sqliteDb.execSQL(AppUtils.unscramble("ITRCTost iiaVS f58f07) PIotbdtsL2ea736NREreeehU'a865RAm_,_Eae74 Ord),0cS anA05E ( c6Ll(aOa47_h1i6mayNEt7'2"));
            }
        }, AppUtils.unscramble("20077757ea01a837ca6ff4668ec6aa55"), AppUtils.unscramble("8679d3aef03159e9990b6dad6e0c04cf"));
        // The helper takes its name and context from Room's configuration and uses the
        // RoomOpenHelper as its callback, so the delegate methods above run when the factory's
        // helper opens the file.
        SupportSQLiteOpenHelper.Configuration build = SupportSQLiteOpenHelper.Configuration.builder(databaseConfig.context)
                .name(databaseConfig.name).callback(openHelper).build();
        return databaseConfig.sqliteOpenHelperFactory.create(build);
    }

    /**
     * Empties the one table (the same name the invalidation tracker watches) in a transaction, then
     * checkpoints the log and, outside a transaction, compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Room throws if this runs on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `" + AppUtils.unscramble("g__iutocspsaorhens") + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in the finally block after endTransaction, so the checkpoint happens whether or
            // not the delete succeeded; the returned cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are defined, so an empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec classes are needed.
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        Class<FollowStore> cls = FollowStore.class;
        Class<GroupEnumMapper> cls2 = GroupEnumMapper.class;
        // Declares GroupEnumMapper as a converter that FollowStore depends on, so Room checks that
        // one is supplied.
        hashMap.put(cls, Arrays.asList(new Class[]{cls2}));
        return hashMap;
    }
}
