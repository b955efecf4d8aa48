/*
 * Ends the tracked session when no activities remain: it closes it through
 * ChatController.endSession, removes six preference keys, drops the shared session, and then
 * clears the pending-task slot. It reads and writes the static state on AfterCallActionFollowData2
 * (currentSession, activityCount, sessionSource, lock, pendingTask), the same state SessionTask
 * and SessionUpdateTask use. SessionUpdateTask schedules this task to run after the session
 * timeout.
 */
package app.deeplink;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.util3.AppUtils;


public final class SessionClearTask implements Runnable {
    public final long timestamp;
    public final String sessionId;

    public SessionClearTask(long timestamp, String sessionId) {
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        long ts = this.timestamp;
        String sid = this.sessionId;

        // With no session yet, one is created from the stored timestamp so endSession gets a
        // non-null session.
        if (AfterCallActionFollowData2.currentSession == null) {
            AfterCallActionFollowData2.currentSession = new GroupMemberInfo(ts, null);
        }

        // A count above zero means an activity came back during the delay, so the session is kept
        // and only pendingTask is cleared.
        if (AfterCallActionFollowData2.activityCount.get() <= 0) {
            GroupMemberInfo helper = AfterCallActionFollowData2.currentSession;
            ChatController.endSession(sid, helper, AfterCallActionFollowData2.sessionSource);

            Context ctx1 = com.facebook.fg.y();
            SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(ctx1);
            // The keys are removed through two editors, each committed asynchronously with
            // apply().
            SharedPreferences.Editor editor1 = prefs1.edit();

            String key1 = AppUtils.unscramble("caoptsIsorec.eenstmep.nst.aSoSmeiiovfTk.fsiooanbsen");
            editor1.remove(key1);
            String key2 = AppUtils.unscramble("caoptsIsoTmbpsioiif.noen.aSfEcvnne.soedesee.nmkso");
            editor1.remove(key2);
            String key3 = AppUtils.unscramble("caoptsIironfkvSnnpo..ni.ttbeoeCesfic.toeronmopunasue");
            editor1.remove(key3);
            String key4 = AppUtils.unscramble("caoptsIsombpsioi.kes.Ievosfenn.edneasSoc.fon");
            editor1.remove(key4);
            editor1.apply();

            Context ctx2 = com.facebook.fg.y();
            SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(ctx2);
            SharedPreferences.Editor editor2 = prefs2.edit();
            String key5 = AppUtils.unscramble("caoptupaIcnlicoeanrlo.gcPebeSpnlpnmksAnitg.otlofecAkpip.caciaeao.vfaoi");
            editor2.remove(key5);
            String key6 = AppUtils.unscramble("caoptupaIodpoeanrlo.Bif.setoykoeAnnnkScemepp..nloepfvpiiAbcc");
            editor2.remove(key6);
            editor2.apply();

            // A null session makes the next SessionTask run start a fresh session and log its
            // start.
            AfterCallActionFollowData2.currentSession = null;
        }

        Object lock = AfterCallActionFollowData2.lock;
        // This runs whether or not the session was cleared, under the same lock SessionUpdateTask
        // holds while storing pendingTask.
        synchronized (lock) {
            AfterCallActionFollowData2.pendingTask = null;
            kotlin.Unit u = kotlin.Unit.INSTANCE;
        }
    }
}
