/*
 * A Room database for downloader data that exposes five DAOs and a chain of schema migrations from
 * version 1 to 4. DatabaseFactory caches one instance per database path in the shared instances
 * map, and on first request it builds that instance with all three migrations registered. The 1→2
 * and 2→3 migrations wrap their SQL in a try block and only log failures. The 3→4 migration
 * rebuilds a table: it collects rows from a backup file or from the old table, writes the backup,
 * drops and recreates the table, reinserts the rows in one transaction and then deletes the
 * backup.
 */
package com.normetra.lib.downloader.db;

import app.download.DownloadHelper2;

import androidx.room.Room;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.util3.AppUtils;

import app.download.db.CacheDao;
import app.download.db.ItemDao;
import app.download.db.KeyDao;
import app.download.db.LogEntry;
import app.download.db.SegmentDao;
import app.download.db.DownloadTaskDao;

import app.prefs2.JsonUtil;

import app.ralratia.RalraTiaBridge;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public abstract class DownloadDatabase extends RoomDatabase {

    /**
     * A single shared factory; its synchronized getInstance guards the instances map only for
     * access that goes through it.
     */
    public final static DatabaseFactory factory = new DatabaseFactory();
    /**
     * Cache keyed by the database path string; the shown code only adds entries to it.
     */
    public static final HashMap<String, DownloadDatabase> instances = new HashMap<>();

    public abstract KeyDao getRequestDao();

    public abstract SegmentDao getLogDao();

    public abstract DownloadTaskDao getStatusDao();

    public abstract CacheDao getSegmentDao();

    public abstract ItemDao getTaskDao();

    public final static Migration migration1To2 = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // Exceptions are logged through RalraTiaBridge.service and swallowed, so migrate
            // returns normally and Room treats the step to version 2 as done.
            try {
                database.execSQL(AppUtils.unscramble("A Eoao Moau LAbo O`orERDdDNlcTLlDdsX nU_TwCdEIwTfoDnn` LeBAT"));
            } catch (Exception e) {
                RalraTiaBridge.service.e(AppUtils.unscramble("DoteabnalsaDawdo"), AppUtils.unscramble("mt2oa i1r_rrrg_ee"), e);
            }
        }
    };

    public final static Migration migration2To3 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // A throw from any statement skips the remaining ones, leaves those already run in
            // effect and is only logged.
            try {
                database.execSQL(AppUtils.unscramble("A Eoao MeeEELwIDUf`LBnfOr RbnLrTD  T AeTdrDNA`oTXlCrD"));
                database.execSQL(AppUtils.unscramble("DT X ReRB Sea FDuOIbDLTtEsEmSAPItaB"));
                database.execSQL(AppUtils.unscramble("CEL EStmaaeEOLreaOTLI `_)TEOSBe(_TT,utBNPYteEBT s kTUs`N,Ra`TNDDsXL_LLKkAFbt`NdOMs Xuy   (ATt BA)IkeUyR  ke`E mR YNIR  `aa"));
            } catch (Exception e) {
                RalraTiaBridge.service.e(AppUtils.unscramble("DoteabnalsaDawdo"), AppUtils.unscramble("mt3oa i2r_rrrg_ee"), e);
            }
        }
    };

    public final static Migration migration3To4 = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // Holds the rows to carry into the recreated table, whichever source they are read
            // from.
            ArrayList<LogEntry> entries = new ArrayList<>();


            // The files directory holds the backup; if getFilesDir returns null, the backup File
            // has a null parent and resolves like a bare relative name.
            File dir = RalraTiaBridge.getContext().getFilesDir();
            if (dir != null) {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            } else {
                dir = null;
            }

            String backupName = AppUtils.unscramble("DkacTraadpebbhT.usk");
            File backupFile = new File(dir, backupName);
            // Restore rows from the backup file if present, otherwise read the old table and back it up
            if (backupFile.exists()) {
                List log = JsonUtil.parseList(LogEntry.class, FilesKt.readText(backupFile, Charsets.UTF_8));
                entries.addAll(log);
            } else {
                Cursor cursor = null;

                try {
                    cursor = database.query(AppUtils.unscramble("STRbTd Msa*DrCTEOe EhkLFa "));
                    // getColumnIndexOrThrow throws if an expected column is missing; the catch
                    // block closes the cursor and rethrows, which aborts the migration.
                    int tags = cursor.getColumnIndexOrThrow(AppUtils.unscramble("tkks_yae"));
                    int offsetIndex = cursor.getColumnIndexOrThrow(AppUtils.unscramble("piistnoo"));
                    int lengthIndex = cursor.getColumnIndexOrThrow(AppUtils.unscramble("lhegtn"));
                    int positionIndex = cursor.getColumnIndexOrThrow(AppUtils.unscramble("r_aneeyld"));
                    int timeStampIndex = cursor.getColumnIndexOrThrow(AppUtils.unscramble("time"));
                    int levelIndex = cursor.getColumnIndexOrThrow(AppUtils.unscramble("r_tctnueyor"));

                    while (cursor.moveToNext()) {
                        // The last two LogEntry fields have no source column in the old table and
                        // get the same fixed value for every row.
                        entries.add(new LogEntry(cursor.getString(tags), cursor.getLong(offsetIndex), cursor.getLong(lengthIndex), cursor.getLong(positionIndex), cursor.getLong(timeStampIndex), cursor.getInt(levelIndex), AppUtils.unscramble(""), AppUtils.unscramble("")));
                    }

                    cursor.close();
                } catch (Throwable throwable) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw throwable;
                }

                if (!entries.isEmpty()) {
                    // The backup is written on the IO dispatcher, waiting for it to finish, and only
                    // when at least one row was read.
                    try {
                        // runBlocking holds the migration thread until JsonFileWriter finishes on
                        // the IO dispatcher; if the write fails, the error is logged and the
                        // migration continues without a backup.
                        BuildersKt.runBlocking(Dispatchers.getIO(), new JsonFileWriter(backupFile, entries, null));
                    } catch (Exception e) {
                        RalraTiaBridge.service.e(AppUtils.unscramble("DoteabnalsaDawdo"), "migration_3_4_backup", e);
                    }
                }
            }

            // The drop and recreate run only after the backup step, so the rows are already held
            // in memory, and on disk if the write succeeded, before the old table is removed.
            database.execSQL(AppUtils.unscramble("DT X sePEIbhOITkRFDaLT SdSBrTAEa "));
            database.execSQL(AppUtils.unscramble("CEL ESTh`aeEOLpiIETLe`ENU`y`ENU``ENU`ynNR ,t`T ,te`T ,MKtk i`xlEAFX`kds` UonEO,gN LeeTOLmTOLtuTNLx NLxnTOLAYk,t uRBOTs _XNs  LtG rnENiG roET`lO i TP s`ot)E bakN `N`ITaITtEL_IN_XLlXLY_o`) SrkTiG TLl e e UrNf R`peTTTyLNUE G Tc uUmU(srIa `  d NrOE_Nan DTon,LNGTaI`Ae NN,  eR,ITl RLeeTthR``y TNEN`t  i,IE(_ Re`TON_RtE,"));
            if (!entries.isEmpty()) {
                try {
                    // All inserts share one transaction; if a bind or insert throws,
                    // endTransaction runs without setTransactionSuccessful, the inserts are not
                    // committed, and the exception leaves the backup file in place for the next
                    // attempt.
                    database.beginTransaction();
                    SupportSQLiteStatement statement = database.compileStatement(AppUtils.unscramble("ITRCTbTdtk`t,g`y`mr_ter`fa E,?,NOLNTr(_poe,_`,y`t,_mA(,?EEIaas,nta,`o``i`S?, ED`eindir  eL,?  ey`rtc_tV,S h`letun?)O`ilueU?`k`ex?Pae,)RoelRsn? xAn,`k eshl`"));


                    // executeInsert runs as the loop's update step, after the eight parameters for
                    // the current entry are bound in order: label, offset, length, position,
                    // timestamp, level, tag, message. One compiled statement is reused for every
                    // row.
                    for (Iterator it = entries.iterator(); it.hasNext(); statement.executeInsert()) {

                        LogEntry entry = (LogEntry) it.next();
                        ((SupportSQLiteProgram) statement).bindString(1, entry.label);
                        ((SupportSQLiteProgram) statement).bindLong(2, entry.offset);
                        ((SupportSQLiteProgram) statement).bindLong(3, entry.length);
                        ((SupportSQLiteProgram) statement).bindLong(4, entry.position);
                        ((SupportSQLiteProgram) statement).bindLong(5, entry.timestamp);
                        ((SupportSQLiteProgram) statement).bindLong(6, entry.level);
                        ((SupportSQLiteProgram) statement).bindString(7, entry.tag);
                        ((SupportSQLiteProgram) statement).bindString(8, entry.message);
                    }

                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }

            // Reached only if nothing above threw, so the rows are already in the new table when
            // the backup is removed.
            if (backupFile.exists()) {
                backupFile.delete();
            }

        }
    };


    public static final class DatabaseFactory {


        /**
         * With a dir, the path is the fixed file name inside it, and a missing dir is created
         * first through DownloadHelper2. With a null dir, the bare name goes to Room, which
         * resolves it in the app's default database directory.
         */
        public final synchronized DownloadDatabase getInstance(File dir) {
            String dbPath;


            if (dir != null) {
                if (!dir.exists()) {
                    DownloadHelper2.makeDirs(RalraTiaBridge.getContext(), dir);
                }

                File dbFile = new File(dir, AppUtils.unscramble("doaslto_ednabwdaa"));
                dbPath = dbFile.getPath();
                if (dbPath == null) {
                    dbPath =  AppUtils.unscramble("doaslto_ednabwdaa");
                }

            } else {
                dbPath = AppUtils.unscramble("doaslto_ednabwdaa");
            }

            // Lookup and creation both run under the factory lock, so callers passing the same
            // path string get one instance; the same file reached through different path strings
            // gets separate instances.
            DownloadDatabase instance = instances.get(dbPath);
            if (instance == null) {
                RoomDatabase.Builder builder =
                        Room.databaseBuilder(
                                RalraTiaBridge.getContext(),
                                DownloadDatabase.class,
                                dbPath);
                builder.addMigrations(migration1To2, migration2To3, migration3To4);
                // build() does not open the database; the registered migrations run when it is
                // first opened.
                instance = (DownloadDatabase) builder.build();
                instances.put(dbPath, instance);
            }


            return instance;
        }
    }
}
