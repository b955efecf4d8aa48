/*
 * Blocks a caller on this object's monitor until a subclass-defined completion check holds or a
 * time budget runs out, and lets another thread wake it once the check has become true. await and
 * signal share the waiting flag under the same lock, so signal does nothing unless a caller is
 * currently inside await.
 */
package com.netease.nimlib.latch;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sync.TimeoutException2;

import app.util3.AppUtils;

public abstract class ConditionWaiter {
    public abstract boolean isDone();

    private boolean waiting;

    /**
     * Returns true at once if the check already holds, and a non-positive timeout returns the
     * current check without waiting. Otherwise it waits in a loop and subtracts the elapsed time
     * after each wake-up. For example, a 1000 ms budget woken after 300 ms with the check still
     * false leaves 700 ms for the next wait. When the budget reaches zero it throws
     * TimeoutException2.
     */
    public boolean await(long timeoutMS) throws InterruptedException, TimeoutException2 {
        long st = System.currentTimeMillis();
        synchronized (this) {
            if (isDone()) {
                return true;
            }
            if (timeoutMS <= 0) {
                return isDone();
            }
            do {
                try {
                    Logger.logSyncWait(AppUtils.unscramble("wna.itg.i."));
                    // The flag is set while the lock is held and before wait releases it, so a
                    // signal that gets the lock afterwards sees a waiter.
                    waiting = true;
                    this.wait(timeoutMS);
                    Logger.logSyncWait(AppUtils.unscramble("wdan to!ie"));
                } catch (InterruptedException e) {
                    waiting = false;
                    Logger.logSyncWait(AppUtils.unscramble("wdatp t eeaer!onestndi i u=r")+e.getMessage());
                    throw e;
                }
                if (isDone()) {
                    waiting = false;
                    return true;
                } else {
                    long now = System.currentTimeMillis();
                    timeoutMS -= (now - st);
                    st = now;
                }
            } while (timeoutMS > 0);
            waiting = false;
            Logger.logSyncWait(AppUtils.unscramble("wdam!o u ta tstoeiein"));
            throw new TimeoutException2(AppUtils.unscramble("wtot  temuiia"));
        }
    }

    /**
     * Holds the lock while checking whether a waiter is marked. The wake-up happens only if
     * isDone() is already true, so callers must store the result before calling this.
     */
    public synchronized void signal() {
        if (!waiting) {
            return;
        }
        Logger.logSyncWait(AppUtils.unscramble("on avndtreeoEn h=t")+Thread.currentThread().getId());
        synchronized (this) {
            if (isDone()) {
                Logger.logSyncWait(AppUtils.unscramble("ny.ilf.la.t o"));
                this.notifyAll();
            }
        }
    }

}
