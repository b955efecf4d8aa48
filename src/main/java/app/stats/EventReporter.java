/*
 * Reports a multi-step flow as analytics events, with static state shared across calls: a session
 * id, a step counter, the last tick time and a total duration. startSession builds the session id
 * and resets the counter. reportStep and reportEnd send events and advance the counter, and they
 * stop sending, as does reportFailure, once the counter passes 1. reportEvent and reportState send
 * on every call. Each method fills an EventBuilder with place and action and flushes it through
 * Logs.Defaults.
 */
package app.stats;

import app.live.dispatch.DiagnosticsInitializer;
import app.live.dispatch.RoomUtils;

import V2.ErrorDispatcher;

import app.share.util.Formatter;

import trackparams.StringParam;

import adv.ListAppender;

import logging.LogHelper;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.util3.Logger2;
import app.util3.AppUtils;

import app.analytics2.EventBuilder;

import app.diagnostics.LogConfig2;

import app.log.Reporter;
import app.log.Logs;
import app.data.UserSession;

import app.events.CommonUtils;

import com.normetra.app.live.diagnostics.MessageFilter;

public final class EventReporter {
    /**
     * Denominator for reportProgress; zero or a negative value makes that method send nothing.
     */
    public static long totalMs;
    /**
     * Set by startSession and reportStep; reportEnd reports the time elapsed since this moment.
     */
    public static long lastTickMs;
    /**
     * Reset to 0 by startSession and incremented after each sent step or end event. The guards
     * below let events through only while it is 0 or 1.
     */
    public static int stepCount;
    /**
     * Rebuilt by startSession and attached to every event except the one reportState sends.
     */
    public static String sessionId = AppUtils.unscramble("");

    public static void reportProgress(long startMs, String place, String action) {
        // Also keeps the division below from using a zero or negative total.
        if (totalMs <= 0L) return;

        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("ddaeqocrSliHeeitpVt-");
        LogHelper.logWithSuffix(new StringBuilder().append(AppUtils.unscramble("rtP,ytraPuouaeyCPmpla=nleos")),
                stepCount, logger, tag);

        long now = totalMs;
        // Fraction of the total covered by startMs; for example, 3 000 of 12 000 gives 0.25.
        float ratio = (float) startMs / (float) now;

        EventBuilder e = new EventBuilder(AppUtils.unscramble("v_iloefwdo"));
        RoomUtils.sendPair("v_cuetsspoaidiw_eh",
                e, AppUtils.unscramble("sy_bteup"), 
                "arnuoh_dci", place);
        
        // Each helper's returned string is used as the key for the next value, so these nested
        // calls must keep this order.
        String timeLabel = DiagnosticsInitializer.putLongAndDecode(startMs, e, StringParam.put(
                        "ii_demt", e, action, "diartnuo"),
                "pclu_yotan");
        String totalTime = DiagnosticsInitializer.putIntAndDecode(stepCount, e, timeLabel, "sosdIeins");
        e.putParam(totalTime, sessionId);
        
        // The ratio is multiplied by 100, passed through CommonUtils.roundFloat and divided by 100
        // again. If that rounding is to whole numbers, 0.2567 is sent as 0.26.
        e.putParam(AppUtils.unscramble("psesocr"), String.valueOf((CommonUtils.roundFloat(ratio * 100) / 100f)));
        Logs.Defaults.flush(e, false, 3);
    }

    public static void reportStep(long startMs, String place, String action) {
        Logger2.INSTANCE.d(AppUtils.unscramble("ddaeqocrSliHeeitpVt-"), AppUtils.unscramble("rtCemC=PmdyeatapoPtpollyn,eurlo") + stepCount);
        // The tick time is updated before the guard, so suppressed steps still move the baseline
        // that reportEnd measures from.
        lastTickMs = System.currentTimeMillis();

        // Only steps sent at counter values 0 and 1 go out. After that the method only logs and
        // updates the tick.
        if (stepCount > 1) return;

        EventBuilder e = new EventBuilder(AppUtils.unscramble("v_iloefwdo"));
        RoomUtils.sendPair("v_sohiedfiin",
                e, AppUtils.unscramble("sy_bteup"), 
                "arnuoh_dci", place);
        
        String timeLabel = DiagnosticsInitializer.putLongAndDecode(startMs, e, StringParam.put(
                        "ii_demt", e, action, "diartnuo"),
                "pclu_yotan");
        String timerLabel = DiagnosticsInitializer.putIntAndDecode(stepCount, e, timeLabel, "sosdIeins");
        e.putParam(timerLabel, sessionId);
        Logs.Defaults.flush(e, false, 3);
        // The counter is incremented only after a send, so once it reaches 2 it stays there until
        // startSession resets it.
        stepCount++;
    }

    public static void reportFailure(String place, String action, String reason) {
        Logger2.INSTANCE.e(AppUtils.unscramble("ddaeqocrSliHeeitpVt-"), AppUtils.unscramble("rtE,ytrrPuoraeyCPmpla=nlroo") + stepCount);
        
        // Failures use the same cut-off but never advance the counter, so repeated failures at 0
        // or 1 are all sent.
        if (stepCount > 1) return;

        EventBuilder e = new EventBuilder(AppUtils.unscramble("v_iloefwdo"));
        RoomUtils.sendPair("v_redoriore",
                e, AppUtils.unscramble("sy_bteup"), 
                "arnuoh_dci", place);
        MessageFilter.putTwoEntries("ii_demt", e, action,
                "e_rgsrrmo", reason);
        e.putParam(AppUtils.unscramble("sosdIeins"), sessionId);
        Logs.Defaults.flush(e, false, 3);
    }

    public static void startSession(String place, String action, String pageName) {
        UserInfo user = UserSession.getUserInfo2();
        // With no user, Java string concatenation puts "null" at the front. For example, uid u1,
        // action a and time 1000 give u1a1000.
        sessionId = (user != null ? user.getUid() : null) + action + System.currentTimeMillis();
        
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("ddaeqocrSliHeeitpVt-");
        // The finished session's count is logged before the reset below clears it.
        LogHelper.logWithSuffix(new StringBuilder().append(AppUtils.unscramble("rtS,ytrtPuoaaeyCPmpla=nltor")),
                stepCount, logger, tag);
        stepCount = 0;
        lastTickMs = System.currentTimeMillis();

        EventBuilder e = new EventBuilder(AppUtils.unscramble("v_iloefwdo"));
        RoomUtils.sendPair("v_tsdraiote",
                e, AppUtils.unscramble("sy_bteup"), 
                "arnuoh_dci", place);
        ErrorDispatcher.putTwoParams(e, StringParam.put("ii_demt", e, action,
                "sosdIeins"), 
                sessionId, "type", pageName);
        Logs.Defaults.flush(e, false, 3);
    }

    public static void reportEvent(String place, String action) {
        EventBuilder e = new EventBuilder(AppUtils.unscramble("v_iloefwdo"));
        // Sent on every call, regardless of the step counter.
        RoomUtils.sendPair("v__kclecocllidai",
                e, AppUtils.unscramble("sy_bteup"), 
                "arnuoh_dci", place);
        e.putParam(StringParam.put("ii_demt", e, action, 
                "sosdIeins"), sessionId);
        Logs.Defaults.flush(e, false, 3);
    }

    public static void reportState(String place, String status) {
        EventBuilder e = new EventBuilder(AppUtils.unscramble("v_iloefwdo"));
        RoomUtils.sendPair("v_ihoeswdo",
                e, AppUtils.unscramble("sy_bteup"), 
                "arnuoh_dci", place);
        // Unlike the other events, this one carries no session id.
        e.putParam(AppUtils.unscramble("ii_demt"), status);
        Logs.Defaults.flush(e, false, 3);
        Logger2.INSTANCE.d(AppUtils.unscramble("ddaeqocrSliHeeitpVt-"),
                AppUtils.unscramble("rto,o=VhcdiwUraeSioorhpend") + place + ',' + status);
    }

    public static void reportEnd(String place, String action, String pageName) {
        Logger2 logger = Logger2.INSTANCE;
        String fromLabel = AppUtils.unscramble("frm=o");
        String defaultFrom = LogConfig2.primaryId;
        logger.d(AppUtils.unscramble("ddaeqocrSliHeeitpVt-"), 
                fromLabel + LogConfig2.activeId());
        
        // Milliseconds since the last tick; a tick at 5 000 and a current time of 8 500 give 3
        // 500.
        long now = System.currentTimeMillis() - lastTickMs;
        String tag = AppUtils.unscramble("ddaeqocrSliHeeitpVt-");
        StringBuilder builder = new StringBuilder();
        Formatter.appendLabeled("rtternrR\uff0cioeuesaFrpdr=oidtn", builder, now, ",yta=olPCnmu");
        LogHelper.logWithSuffix(builder, stepCount, logger, tag);

        // The duration is logged above even when this guard then suppresses the event.
        if (stepCount > 1) return;

        EventBuilder e = new EventBuilder(AppUtils.unscramble("v_iloefwdo"));
        String timeLabel = DiagnosticsInitializer.putLongAndDecode(now, e, 
                ListAppender.putEventAndGetKey("v_tdesefeonrdiirr_", e, 
                        AppUtils.unscramble("sy_bteup"), "diartnuo"),
                "arnuoh_dci");
        ErrorDispatcher.putTwoParams(e, timeLabel, place, 
                "ii_demt", action);
        ErrorDispatcher.putTwoParams(e, AppUtils.unscramble("sosdIeins"), 
                sessionId, "type", pageName);

        e.putParam(AppUtils.unscramble("from"), LogConfig2.activeId());
        Logs.Defaults.flush(e, false, 3);
        stepCount++;
    }
}
