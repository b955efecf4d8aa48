/*
 * A Runnable that finishes one statistics reporting attempt after an error. If the callback's
 * shouldReport flag is set, it records the callback's event name through an EventRecordAction run
 * in the statistics database. It then logs the error message together with the flag, releases the
 * callback's semaphore and, when the network is connected, schedules a stats flush. The flush uses
 * the configured poll interval, or 30 seconds if there is no config.
 */
package app.event;

import android.os.Handler;

import kotlin.Lazy;
import app.core3.LogTag;
import app.bootstrap.Bootstrap;
import app.config15.Config;
import app.config15.LogBuffer;
import app.prefs2.NetworkUtil2;
import app.report2.DebugLog;
import app.report2.Log2;
import app.util3.AppUtils;

import com.normetra.lib.statistics.db.StatisticsDataBase;

import java.util.ArrayList;

public final class ExceptionHandlerTask implements Runnable {
    public final LogBufferStatsReporter.StatsCallback task;
    public final Throwable error;

    public ExceptionHandlerTask( LogBufferStatsReporter.StatsCallback task,  Throwable error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        LogBufferStatsReporter.StatsCallback callback = task;
        if (callback.shouldReport) {
            LogBuffer buffer = LogBufferStatsReporter.buffer;
            StatisticsDataBase.Access access = StatisticsDataBase.access;
            EventRecordAction action = new EventRecordAction(callback.eventName);
            // The database action runs only for callbacks marked shouldReport; the other steps
            // below run either way.
            StatisticsDataBase.Access.runInDatabase(action);
        }

        Handler handler = Log2.handler;
        Log2.log(
            AppUtils.unscramble("-tg  tr\ud83dlrSn-l rioards\ude23et-ge Mee,aof- rsan: vreoa") +
                error.getMessage() +
                AppUtils.unscramble(",mrfm oo :reyM") +
                callback.shouldReport
        );

        // The semaphore is released before the network check, so a waiting thread is unblocked
        // whether or not a flush gets scheduled.
        callback.semaphore.release();

        Lazy networkLazy = NetworkUtil2.instanceLazy;
        if (NetworkUtil2.isNetworkConnected(Bootstrap.ContextAccess.getContext())) {
            LogTag tag = StatsScheduler.logTag;
            StatsScheduler scheduler = StatsScheduler.InstanceHolder.getInstance();
            Config config = Bootstrap.Holder.instance.config;
            // 30000L is the fallback interval in milliseconds, used while Bootstrap has no config.
            // The false argument is passed through unchanged.
            scheduler.scheduleStatsFlush(
                config != null ? config.pollIntervalMillis : 30000L,
                false
            );
        }

        ArrayList logs = DebugLog.logs;
        DebugLog.log(AppUtils.unscramble("rtlpaeirerofu "));
    }
}
