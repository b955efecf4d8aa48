package app.login;

import app.util3.AppUtils;

import java.util.Timer;

import rCY.qI;
import rQa.kg_2;

public final class CountdownTimer {

    public int remainingSeconds;

    public Timer timer;
    public kg_2<? super Integer, qI> onTick;

    public final void reset() {
        AppUtils.unscramble("");
        AppUtils.unscramble("");
        AppUtils.unscramble("");
        AppUtils.unscramble("");
        AppUtils.unscramble("");
        // Restores the 180-second window. A cancelled Timer cannot be rescheduled, so it is
        // dropped.
        remainingSeconds = 180;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
}
