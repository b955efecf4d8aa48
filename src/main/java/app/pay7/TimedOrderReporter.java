/*
 * Sends one timed step event for an order under a caller-chosen event key, adding a step name and
 * a long time value to the order fields that the parent's reports send.
 */
package app.pay7;

import android.app.Activity;

import com.renvero.yapsdk.yap.model.TranOdr;

import app.report4.ReportClient;
import app.util3.AppUtils;

public final class TimedOrderReporter extends OrderEventReporter {

    public static final void reportTimedStep(Activity activity, String eventKey,
                                             TranOdr tranOrder, String step, long time) {

        // There is no null guard, so a null tranOrder throws NullPointerException at the first
        // getter; time is passed as a long rather than turned into text the way status is in
        // reportPaymentResult.
        ReportClient
                .getInstance()
                .send(
                        activity,
                        eventKey,
                        tranOrder.getUid(),
                        Constants2.midKey,
                        tranOrder.getMid(),
                        AppUtils.unscramble("udi"),
                        tranOrder.getUid(),
                        AppUtils.unscramble("atmuno"),
                        tranOrder.getTranAmt(),
                        AppUtils.unscramble("unit"),
                        tranOrder.getUnit(),
                        AppUtils.unscramble("phneo"),
                        tranOrder.getPhoneNumber(),
                        AppUtils.unscramble("carblkllcua_"),
                        tranOrder.getCallbackUrl(),
                        AppUtils.unscramble("ceh_nnldai"),
                        tranOrder.getChannelId(),
                        Constants2.orderNameKey,
                        tranOrder.getOdrName(),
                        AppUtils.unscramble("cscekmhu"),
                        tranOrder.getChecksum(),
                        Constants2.extraKey,
                        Constants2.extraValue,
                        Constants2.orderIdKey,
                        tranOrder.getmOdrId(),
                        AppUtils.unscramble("ttmpmisae"),
                        time,
                        AppUtils.unscramble("wrulb_e"),
                        step
                );

    }


}
