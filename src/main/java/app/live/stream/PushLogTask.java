/*
 * Runnable that writes one debug line through PushLog. The line contains the msg it was built
 * with. The pusher argument is not kept.
 */
package app.live.stream;

import com.normetra.app.live.pusher.cmm_interface.PushLog;

import app.util3.AppUtils;

public final class PushLogTask implements Runnable {
    public PushLogTask(LiveStreamer pusher, String msg) {
        this.msg = msg;
    }

    public final void run() {
        // Prefixes msg with the unscramble of "msg=" through concat, which throws if msg is null.
        PushLog.INSTANCE.d(AppUtils.unscramble("dos-PqugreAahr"), AppUtils.unscramble("msg=").concat(this.msg));
    }

    public final String msg;
}
