/*
 * Keeps a single shared Timer that, once started, launches StatReportCoroutine(2, null) in
 * GlobalScope every 60 seconds after an initial 60-second delay. start records the type in
 * reportType, resets tickCount and cancels any earlier timer, so only one timer runs. stop logs
 * tickCount and cancels the timer. reportEvent builds an analytics event with a status and an
 * optional message and flushes it through Logs.Defaults. All state is static and shared by every
 * caller.
 */
package app.live.support;

import com.normetra.app.live.lib_commons.model.AnchorConfigData;
import com.normetra.app.live.lib_commons.model.ClientLiveConfig;

import app.anchor.util.AnchorConfigHelper;
import app.analytics2.EventBuilder;
import app.log.Logs;
import pay.LongFieldAppender;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportScheduler {

    public static Timer timer;

    /**
     * Reset to 0 by start and written to the log by stop.
     */
    public static int tickCount = 0;

    public static final CopyOnWriteArrayList<Integer> pendingIds = new CopyOnWriteArrayList<>();

    /**
     * -1 until start is first called, then the last type passed to start.
     */
    public static int reportType = -1;

    public static void stop() {
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("xtto-arceRptshSRts");
        LongFieldAppender.appendAndLog(new StringBuilder().append(AppUtils.unscramble("dosntityorumse C=s")),
                tickCount, logger, tag);
        // The null check lets stop run before any start, or twice in a row.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    public static void start(int type) {
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("xtto-arceRptshSRts");
        StringBuilder builder = new StringBuilder().append(AppUtils.unscramble("sT iarettmr"));
        AnchorConfigData configData = AnchorConfigHelper.config;
        ClientLiveConfig liveConfig;
        int counts;
        // The count comes from the live config when both the config and its live section exist,
        // and defaults to 5 otherwise; here it is only logged.
        if (configData != null && (liveConfig = configData.getLiveConfig()) != null) {
            counts = liveConfig.getCounts();
        } else {
            counts = 5;
        }
        LongFieldAppender.appendAndLog(builder, counts, logger, tag);

        reportType = type;
        tickCount = 0;
        // Cancelling the previous timer means a repeated start replaces the schedule instead of
        // adding a second one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The task runs on the Timer's own thread; launch returns at once, so a slow report does
        // not hold up later ticks.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StatReportCoroutine(2, null));
            }
        }, 60_000L, 60_000L);
    }

    public static final void reportEvent(String status, String message) {
        EventBuilder builder = new EventBuilder(AppUtils.unscramble("anrrt_tooectraipeti_b"));
        builder.putParam(AppUtils.unscramble("scuia_tnbo"), status);
        // A null or empty message leaves the message parameter out of the event.
        if (message != null && message.length() != 0) {
            builder.putParam(AppUtils.unscramble("mgs"), message);
        }
        Logs.Defaults.flush(builder, false, 3);
    }
}
