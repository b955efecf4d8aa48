package app.deeplink;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.normetra.lib.goldeneye.lifecycle.supervisor.SupervisorTag;
import com.netease.nimlib.c_2;

import app.feedback.Logger;
import app.supervisor.SupervisorReceiver;
import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 restores the saved session, 1 logs through the supervisor and runs its timer callback,
 * and any other value calls c_2.a().
 */
public final class SessionLoadTask implements Runnable {
    public final int mode;

    public SessionLoadTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        int m = this.mode;
        if (m != 0) {
            if (m != 1) {
                c_2.a();
                return;
            }
            // mode 1: log through the supervisor and run its callback
            SupervisorReceiver r = SupervisorReceiver.INSTANCE;
            Logger l = Logger.instance;
            String tag = SupervisorTag.getTag();
            l.i(tag, "c1e4d2197");
            Function0<Unit> timer = SupervisorReceiver.timerFactory;
            // timerFactory may be null; then only the log line is written.
            if (timer != null) {
                timer.invoke();
            }
            return;
        }

        // mode 0: restore the session from SharedPreferences if not already set
        if (AfterCallActionFollowData2.currentSession != null) return;

        Context ctx = com.facebook.fg.y();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

        String k1 = AppUtils.unscramble("caoptsIsorec.eenstmep.nst.aSoSmeiiovfTk.fsiooanbsen");
        // 0 and null are the read defaults and mean the value was never saved.
        long startTime = prefs.getLong(k1, 0L);

        String k2 = AppUtils.unscramble("caoptsIsoTmbpsioiif.noen.aSfEcvnne.soedesee.nmkso");
        long sessionId = prefs.getLong(k2, 0L);

        String k3 = AppUtils.unscramble("caoptsIsombpsioi.kes.Ievosfenn.edneasSoc.fon");
        String channelUuidStr = prefs.getString(k3, null);

        GroupMemberInfo info = null;
        // All three values must be present; otherwise currentSession is set to null.
        if (startTime != 0L && sessionId != 0L && channelUuidStr != null) {
            info = new GroupMemberInfo(startTime, sessionId);
            // A missing count reads as 0.
            int flag = prefs.getInt(AppUtils.unscramble("caoptsIironfkvSnnpo..ni.ttbeoeCesfic.toeronmopunasue"), 0);
            info.eventCount = flag;

            Context ctx2 = com.facebook.fg.y();
            SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(ctx2);

            k1 = AppUtils.unscramble("caoptupaIcnlicoeanrlo.gcPebeSpnlpnmksAnitg.otlofecAkpip.caciaeao.vfaoi");
            AccountRepository repo = null;
            // The account repository is built only when the token key exists; otherwise it stays
            // null.
            if (prefs2.contains(k1)) {
                String encToken = prefs2.getString(k1, null);
                k2 = AppUtils.unscramble("caoptupaIodpoeanrlo.Bif.setoykoeAnnnkScemepp..nloepfvpiiAbcc");
                boolean isLegacy = prefs2.getBoolean(k2, false);
                repo = new AccountRepository(encToken, isLegacy);
            }
            info.accountRepository = repo;

            long now = System.currentTimeMillis();
            // restoreTime records when the session was loaded, not when it began.
            info.restoreTime = now;

            // UUID.fromString throws IllegalArgumentException on a malformed stored value, so
            // currentSession is then left unset.
            java.util.UUID channelUuid = java.util.UUID.fromString(channelUuidStr);
            info.sessionId = channelUuid;
        }

        AfterCallActionFollowData2.currentSession = info;
    }
}
