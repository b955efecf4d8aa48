/*
 * Reports an analytics event when a call dialog is dismissed, carrying the call's channel id, the
 * user's uid and the call tag id taken from the CallInfo given at construction.
 */
package app.live.call2;

import android.content.DialogInterface;

import app.analytics2.EventBuilder;
import app.live.call.CallInfo;
import app.log.Reporter;
import adv.ListAppender;
import app.util3.AppUtils;

public final class CallDismissListener implements DialogInterface.OnDismissListener {

    public final CallInfo info;

    @Override
    public void onDismiss(DialogInterface dialog) {

        final EventBuilder event = new EventBuilder(AppUtils.unscramble("ptoam_vieorr"));

        // The inner appendParam runs first; each call adds a parameter to event, and the outer
        // call's returned string becomes the key for the channel id.
        String channelKey = ListAppender.appendParam("dgsoecla_oil", event,
                ListAppender.appendParam("lcvlli_ae", event, AppUtils.unscramble("type"), "stgea"), "ci_dath");
        CallInfo info = this.info;
        event.put(channelKey, info.getCallData().getChannelId());
        event.put(AppUtils.unscramble("ttaueg_dri"), info.getUser().getUid());
        event.put(AppUtils.unscramble("ctdali_a_gl"), info.getExtraInfo().getCallTagId());

        // The event is reported once per dismissal.
        Reporter.Defaults.report(event, false, 3);
    }

    public CallDismissListener(CallInfo info) {
        this.info = info;
    }
}
