/*
 * Timer task that, each time it fires, asks its view model to restart polling for the current room
 * call id. PrivateRoomStatusCoroutine schedules it on a new Timer whenever the server reports a
 * different heartbeat interval.
 */
package app.gift.send;

import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;
import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.TimerTask;

public final class PrivateRoomPollTask extends TimerTask {

    public final PrivateRoomViewModel owner;

    public PrivateRoomPollTask(PrivateRoomViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public final void run() {
        PrivateRoomViewModel viewModel = this.owner;
        try {
            PrivateRoomCallInfo callInfo = viewModel.getCallInfo();
            String roomCallId;
            // With no call info yet, a fixed fallback string is passed instead of null.
            if (callInfo != null) {
                roomCallId = callInfo.getRoomCallId();
            } else {
                roomCallId = null;
            }
            viewModel.restartPolling(roomCallId == null ? AppUtils.unscramble("") : roomCallId);
        } catch (Exception e) {
            Logger2 logger = Logger2.INSTANCE;
            String tag = PrivateRoomViewModel.logTag;
            LiveEventHandler.appendAndLogError("hbe r eeotrtaear:r", new StringBuilder(), e, logger, tag);
        }
    }
}
