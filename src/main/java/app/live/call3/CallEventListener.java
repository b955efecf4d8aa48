/*
 * Base listener for call events with empty default callbacks, so subclasses override only the
 * status-change or time-update hooks they need.
 */
package app.live.call3;

import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.lib_commons.model.CallUser;
import com.normetra.app.live.lib_commons.model.RoomInfo;

public abstract class CallEventListener {
    public void onCallStatusChanged(CallUser callUser, RoomInfo roomInfo, CallExtraInfo callExtraInfo, String str) {
    }

    public void onCallTimeUpdated(CallUser callUser, RoomInfo roomInfo, CallExtraInfo callExtraInfo, Long l) {
    }
}
