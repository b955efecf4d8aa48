package app.upload2;

import app.util3.AppUtils;
import app.util3.Logger2;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer tick that acts only while the call status is true. It then replaces any running call job
 * with a fresh heartbeat log coroutine.
 */
public final class HeartbeatTimerTask extends TimerTask {
    @Override
    public final void run() {
        Timer timer = SystemCallHandler.callTimer;
        if (SystemCallHandler.checkCallStatus().getSecond()) {
            Logger2 logger = Logger2.INSTANCE;
            Logger2.i(AppUtils.unscramble("SmHrClteeellpsay"), AppUtils.unscramble("rssltcu elysaq e"));
            kotlinx.coroutines.Job job = SystemCallHandler.callJob;
            // The previous job is cancelled first so the new one does not run alongside it.
            if (job != null) {
                job.cancel(null);
            }
            SystemCallHandler.callJob = coroutines.CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, null, new HeartbeatLogCoroutine(2, null), 3);
        }
    }
}
