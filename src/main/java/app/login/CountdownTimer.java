/*
 * Holds a login countdown: the seconds left, the java.util.Timer that drives it and a tick
 * callback. reset restores 180 seconds and cancels and drops any running timer.
 */
package app.login;

import app.util3.AppUtils;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountdownTimer {

    public int remainingSeconds;

    public Timer timer;
    public Function1<? super Integer, Unit> onTick;

    public final void reset() {
        AppUtils.unscramble("");
        AppUtils.unscramble("");
        AppUtils.unscramble("");
        AppUtils.unscramble("");
        AppUtils.unscramble("");
        remainingSeconds = 180;
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot schedule again, so dropping it forces a new Timer for the next
        // run.
        timer = null;
    }
}
