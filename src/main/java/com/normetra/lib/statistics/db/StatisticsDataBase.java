/*
 * Opens one shared Room database on demand and runs callers' DAO work through executeSafely.
 * buildDatabase sets up the builder with main-thread queries, callbacks that build events on
 * creation and on open, and the migrations array. executeSafely creates the shared instance on
 * first use under the class lock, passes its DAO to the block and returns the block's result. Any
 * exception turns enabled off, posts an error report, logs the error and closes the open database.
 * While enabled stays off, later calls return null at the enabled check.
 */
package com.normetra.lib.statistics.db;

import android.content.Context;

import app.bootstrap.Bootstrap;

import analytics.EventCategory;

import app.db.ItemDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

import app.identity2.LoggerHolder;

import app.log3.SampleLogConfig;

import report.ReportErrorTask;

import app.event.EventParams;
import app.event.StatsScheduler;

import app.util3.AppUtils;

import java.util.Arrays;

public abstract class StatisticsDataBase extends RoomDatabase {
    /**
     * buildDatabase copies this array into the builder, so any entries must be in place before the
     * first build.
     */
    public static final SampleLogConfig[] migrations;

    static {
        migrations = new SampleLogConfig[]{new SampleLogConfig(1, 2)};
    }

    public static StatisticsDataBase instance;

    public abstract ItemDao getDao();

    public static final DatabaseHolder holder = new DatabaseHolder();

    public static boolean enabled = true;

    public static final class DatabaseHolder {
        public static StatisticsDataBase buildDatabase() {
            Context context = Bootstrap.ContextAccess.getContext();
            RoomDatabase.Builder<StatisticsDataBase> builder = Room.databaseBuilder(
                    context,
                    StatisticsDataBase.class,
                    AppUtils.unscramble("etsttdrntsessn_iaatinb.isc_")
            );
            // Lets executeSafely run on the main thread; without it Room rejects DAO queries made
            // there.
            builder.allowMainThreadQueries();

            final RoomDatabase.Callback callback = new RoomDatabase.Callback() {
                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    EventParams event = new EventParams(
                            AppUtils.unscramble("sceaatt_bdte_r"),
                            EventCategory.TECHNOLOGY
                    );
                    event.priority = 1;
                    event.build();
                }

                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    // The open event is built only after Bootstrap reports it is initialized;
                    // opens before that send nothing.
                    if (!Bootstrap.initialized) {
                        return;
                    }
                    EventParams event = new EventParams(
                            AppUtils.unscramble("sod_betap_tn"),
                            EventCategory.TECHNOLOGY
                    );
                    event.priority = 1;
                    event.build();
                }
            };
            builder.addCallback(callback);
            builder.addMigrations(Arrays.copyOf(migrations, migrations.length));
            return builder.build();
        }

        public static <R> R executeSafely(Function1<? super ItemDao, ? extends R> block) {
            R retVal = null;
            try {
                if (!enabled) {
                    LoggerHolder.getLogger().e(
                            AppUtils.unscramble("SsDatsstaiBcatitea"),
                            AppUtils.unscramble("se:nrl  tacdwyriron oebr tb")
                    );
                    return null;
                }
                // Checking and assigning instance under the class lock keeps concurrent first
                // calls from building two databases.
                synchronized (StatisticsDataBase.class) {
                    if (instance==null) {
                        enabled = true;
                        instance = holder.buildDatabase();
                    }
                }
                StatisticsDataBase db = instance;
                // If the shared instance is still null, this call uses a separately built database
                // that is not cached.
                if (db==null) {
                    db = holder.buildDatabase();
                }
                retVal = block.invoke(db.getDao());
            } catch (Exception ex) {
                // Set first, so later calls stop at the enabled check even if reporting or closing
                // fails below.
                enabled = false;
                // post the error message
                String msg = ex.getMessage();
                StatsScheduler scheduler = StatsScheduler.InstanceHolder.getInstance();
                ReportErrorTask task = new ReportErrorTask(msg);
                scheduler.handler.post(task);
                LoggerHolder.getLogger().e(
                        AppUtils.unscramble("SsDatsstaiBcatitea"),
                        AppUtils.unscramble("se:  rcnrryo")+ex.getMessage()
                );
                // close the database
                try {
                    if (instance==null) {
                        enabled = true;
                        instance = holder.buildDatabase();
                    }
                    RoomDatabase db = instance;
                    if (db != null && db.isOpen()) {
                        // close() holds the close lock while it stops the invalidation tracker and
                        // closes the helper, so other closeLock users stay out meanwhile.
                        db.close();
                    }
                } catch (Exception ex1) {
                    // A failure while closing is only printed, and the method still returns null.
                    ex1.printStackTrace();
                }
            }
            return retVal;
        }
    }
}
