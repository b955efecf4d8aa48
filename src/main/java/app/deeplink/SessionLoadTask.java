package app.deeplink;

import com.normetra.lib.goldeneye.lifecycle.supervisor.SupervisorTag;

import app.feedback.Logger;
import app.supervisor.SupervisorReceiver;
import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 1 logs through the supervisor and runs its timer callback.
 */
public final class SessionLoadTask implements Runnable {
    public final int mode;

    public SessionLoadTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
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
    }
}
