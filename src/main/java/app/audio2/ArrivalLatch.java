/*
 * Counts down a fixed number of expected arrivals, logging each arriver's class name; await blocks
 * until every expected arrival has happened.
 */
package app.audio2;

import app.marker.Marker;
import app.util3.AppUtils;

import java.util.concurrent.CountDownLatch;

public final class ArrivalLatch implements Marker {
    public final CountDownLatch latch;
    public final StringBuffer arrivalLog = new StringBuffer();

    public ArrivalLatch(int count) {
        this.latch = new CountDownLatch(count);
    }

    /**
     * Synchronized so the zero check, countdown and append act as one step; from a count of 2, the
     * third call throws with the log of earlier arrivals.
     */
    public final synchronized void arrive(Object arrived) {
        CountDownLatch countDownLatch = this.latch;
        long count = countDownLatch.getCount();
        StringBuffer stringBuffer = this.arrivalLog;
        if (count == 0) {
            throw new RuntimeException(AppUtils.unscramble("Toirt=cs,k  sh auoe t  necz") + stringBuffer.toString());
        }
        countDownLatch.countDown();
        stringBuffer.append(AppUtils.unscramble("/n")).append(arrived.getClass().getName());
    }

    public final void await() throws InterruptedException {
        this.latch.await();
    }
}
