/*
 * Handles the result of the server session-list query started by QueryRecentSessionsJob and
 * resumes that job in every outcome: with the list on success, with null on failure or exception.
 * On a non-empty success it feeds each session's last message into the local recent list, clears
 * the stored flag so later runs skip the server query, and reports the count and two timings. The
 * failure and exception paths report the error and elapsed time instead.
 */
package app.chat.session;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.storage.KvStore;
import app.util3.AppUtils;
import app.util3.Logger2;

import codeutil.CodeParamHelper;

import com.google.protobuf.aB;
import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RecentSession;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import java.util.ArrayList;
import java.util.List;

public final class RecentSessionsCallback implements RequestCallback<RecentSessionList> {
    /**
     * Wall-clock millis when the query was issued; durations are (now − startTime) / 1000 as float
     * seconds, e.g. 2500 ms gives "2.5".
     */
    public final long startTime;
    public final Continuation<RecentSessionList> continuation;

    public RecentSessionsCallback(long startTime, SafeContinuation contsh) {
        this.startTime = startTime;
        this.continuation = contsh;
    }

    @Override
    public final void onSuccess(RecentSessionList value) {
        // The first duration covers the server round trip; startTimedDuration marks the start of
        // local processing, timed separately below.
        String duration = String.valueOf((System.currentTimeMillis() - startTime) / 1000f);
        long startTimedDuration = System.currentTimeMillis();

        Logger2 logger = Logger2.INSTANCE;
        List<RecentSession> currentSessions = value != null ? value.getSessionList() : null;
        logger.d(
                AppUtils.unscramble("RtacethCCnanceotec"),
                AppUtils.unscramble("Msie :itleorissysz estSLun")
                        + (currentSessions != null ? Integer.valueOf(currentSessions.size()) : null));
        // A null value skips all processing and resumes the job with null.
        if (value != null) {
            List<RecentSession> sessionList = value.getSessionList();
            // An empty or null list leaves the flag set, so the next run queries the server again.
            if (sessionList != null && !sessionList.isEmpty()) {
                List<RecentContact> recentContacts = new ArrayList<>();
                for (RecentSession session : sessionList) {
                    // Sessions without a last message are skipped for both the contact list and
                    // the recent update.
                    if (session.getLastMsg() != null) {
                        recentContacts.add(session.toRecentContact());
                        Logger2.trace(
                                AppUtils.unscramble("RtacethCCnanceotec"),
                                AppUtils.unscramble("Msyosei:Sn") + session.getSessionId()
                                        + AppUtils.unscramble(" ma gltss") + session.getLastMsg());
                        MsgService msgService = NimHelper.msgService();
                        if (msgService != null) {
                            // The last message arrives as JSON; it is rebuilt into an IMMessage
                            // and passed to updateRecentByMessage with false.
                            IMMessage messageByJson = MessageBuilder.createFromJson(session.getLastMsg());
                            msgService.updateRecentByMessage(messageByJson, false);
                        }
                    }
                }

                // Written only after a non-empty list, so a failed or empty response keeps the
                // server query enabled.
                KvStore.putValue(Boolean.FALSE, AppUtils.unscramble("irlnsiom_c_s_fi_sgtdmu"));

                EventBuilder event = new EventBuilder(AppUtils.unscramble("gioote__ctltcu_macuncsnd_"));
                List<RecentSession> sessionList2 = value.getSessionList();
                event.putParam(AppUtils.unscramble("ext0"),
                        String.valueOf(sessionList2 != null ? Integer.valueOf(sessionList2.size()) : null));
                event.putParam(AppUtils.unscramble("diartnuo"), duration);
                // Measures only the local loop above, in seconds.
                event.putParam(
                        AppUtils.unscramble("drna_oibutd"),
                        String.valueOf((System.currentTimeMillis() - startTimedDuration) / 1000f));
                Logs.Defaults.flush(event, false, 3);
            }
        }
        // Resuming after the loop means the job moves on to queryRecentContacts only once every
        // session has been applied locally.
        continuation.resumeWith(value);
    }

    @Override
    public final void onFailed(int code) {
        Logger2 logger = Logger2.INSTANCE;
        logger.e(
                AppUtils.unscramble("RtacethCCnanceotec"),
                AppUtils.unscramble("qMsia:yo dSLlysuienrifeste") + code);
        // Resumed with null before the event is built; the job then continues to
        // queryRecentContacts as it does after success.
        continuation.resumeWith(null);

        EventBuilder event = new EventBuilder(AppUtils.unscramble("giootlmdai_cfnneua___ctltc"));
        // Elapsed time here is measured from query start, as in the success duration.
        event.putParam(
                CodeParamHelper.putCodeAndNextKey(code, event, AppUtils.unscramble("ext0"), "diartnuo"),
                String.valueOf((System.currentTimeMillis() - startTime) / 1000f));
        Logs.Defaults.flush(event, false, 3);
    }

    @Override
    public final void onException(Throwable exception) {
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("RtacethCCnanceotec");
        aB.hW("qMsixieeLcnyneuiersoo: sSttyp", new StringBuilder(), exception, logger, tag);
        continuation.resumeWith(null);

        EventBuilder event = new EventBuilder(AppUtils.unscramble("giootenmdacecnxtu_o_p_elicttnc_"));
        // String.valueOf gives the exception's toString, its class name and message.
        event.putParam(AppUtils.unscramble("ext0"), String.valueOf(exception));
        event.putParam(
                AppUtils.unscramble("diartnuo"),
                String.valueOf((System.currentTimeMillis() - startTime) / 1000f));
        Logs.Defaults.flush(event, false, 3);
    }
}
