/*
 * Click handler for an image view on the call preview screen. It logs the click through the
 * fragment and gathers the peer id, meet-match tag, dial timeout, call tag id and channel name
 * from the call state and view model. These are reported through EventReporter.reportMenuEvent.
 * The view is unclickable until ReenableClickRunnable runs 600 ms later, so rapid taps report at
 * most once per interval.
 */
package app.call.ui;

import android.view.View;
import android.widget.ImageView;

import app.call.CallViewModel;
import app.callstate.CallState;
import app.events4.EventReporter;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.CallExtraInfo;

public final class CallbackBinder implements View.OnClickListener {

    public final View view;
    public final CallPreviewFragment controller;
    public CallbackBinder(ImageView imageView, CallPreviewFragment controller) {
        this.view = imageView;
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {
        view.setClickable(false);
        controller.logEvent(AppUtils.decode("all"), AppUtils.decode("hpagun"), true);
        CallState state = controller.getContent();
        // Each lookup below falls back to AppUtils.decode("") when the call state, its extra info
        // or the field itself is missing.
        String peerId = state != null ? state.peerId : null;
        if (peerId == null) {
            peerId = AppUtils.decode("");
        }
        CallState state2 = controller.getContent();
        String callTag = AppUtils.decode("");
        if (state2 != null) {
            CallExtraInfo extraInfo = state2.extraInfo;
            if (extraInfo != null) {
                String meetMatchTag = extraInfo.getMeetMatchTag();
                if (meetMatchTag != null) {
                    callTag = meetMatchTag;
                }
            }
        }
        CallViewModel viewModel = controller.getViewModel();
        Float dialTimeout = viewModel != null ? viewModel.dialTimeout : null;
        // String.valueOf on a null Float gives the text "null", so a missing view model or timeout
        // is reported as that text rather than the fallback.
        String dialTimeoutText = String.valueOf(dialTimeout);
        CallState state3 = controller.getContent();
        String callTagIdValue = AppUtils.decode("");
        if (state3 != null) {
            CallExtraInfo extraInfo2 = state3.extraInfo;
            if (extraInfo2 != null) {
                String callTagId = extraInfo2.getCallTagId();
                if (callTagId != null) {
                    callTagIdValue = callTagId;
                }
            }
        }
        String channelName = AppUtils.decode("");
        CallState state4 = controller.getContent();
        if (state4 != null) {
            // channelName keeps the fallback both when there is no call state and when its channel
            // name is null.
            channelName = state4.channelName;
            if (channelName == null) {
                channelName = AppUtils.decode("");
            }
        }
        EventReporter.reportMenuEvent(
                dialTimeoutText,
                callTag,
                AppUtils.decode("clseo"),
                peerId,
                callTagIdValue,
                channelName
        );
        // Re-enabling is posted on the same view, so it runs on the UI thread after the delay.
        view.postDelayed(new ReenableClickRunnable(view), 600L);
    }
}
