/*
 * Runnable that reacts to one connection state code. It clears RtcManager's error counter and logs
 * the code, the uid and whether a room activity or an active call is in progress. Only when
 * neither is in progress does it update RtcManager's static join fields. The counter it clears is
 * the same one the error task increments on join errors.
 */
package app.live.rtc;

import app.chat.compose.ChatUtils;

import app.diagnostics.CallStateHolder;

import app.imageload.FieldPrinter;

import app.live.audit2.LiveRoomController;

import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo;

import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Represents a task that handles the state transitions of a connection.
 *
 * It resets the RtcManager's error counter, logs the state code and uid, and, unless the
 * user is in a live room or a call is active, updates the RtcManager's join state
 * according to the state code.
 */
public final class ConnectionStateTask implements Runnable {
    public final int eventCode;
    public final int uid;
    public final String channelName;

    public ConnectionStateTask(int eventCode, int uid, String channelName) {
        this.eventCode = eventCode;
        this.uid = uid;
        this.channelName = channelName;
    }

    @Override
    public final void run() {
        // The reset lets later join errors count from zero again; the error task calls
        // handleJoinTimeout only while this counter is at most 3.
        RtcManager.unusedCounter = 0;
        int code = this.eventCode;
        // This stays true unless the room check and the call check both report false; while in a
        // room activity, the call state is not checked.
        boolean inRoomOrCall = true;
        if (!ChatUtils.getJointService(LiveRoomController.class).isInRoomActivity()) {
            CallStateHolder callStateHolder = CallStateHolder.instance;
            if (!CallStateHolder.getInstance().isActive()) {
                inRoomOrCall = false;
            }
        }
        String tag = AppUtils.unscramble("dcetreR-Hpql");
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("ocanccns= uoiSste"));
        FieldPrinter.appendIntAndText(builder, code, ",ud=i");
        Logger2.debug(
            tag,
            builder.append(uid).append(AppUtils.unscramble(",l=lsgniaiC")).append(inRoomOrCall).toString()
        );
        // While in a room or a call, state codes leave RtcManager untouched; codes other than 6,
        // 9, 14 and 15 change nothing in any case.
        if (!inRoomOrCall) {
            switch (code) {
                case 6:
                    RtcManager rtcManager = RtcManager.instance;
                    // Code 6 reports a join result of 0 for the channel, marks the room joined and
                    // ends joining; the room id is copied, or set to null when no live info is
                    // set.
                    RtcManager.reportJoinResult(0, channelName);
                    RtcManager.inRoom = true;
                    RtcManager.joining = false;
                    LiveChannelInfo liveInfo = RtcManager.liveInfo;
                    RtcManager.currentRoomId = liveInfo != null ? liveInfo.getRoomId() : null;
                    break;
                case 9:
                    RtcManager.inRoom = false;
                    RtcManager.joining = false;
                    break;
                case 14:
                    // Codes 14 and 15 both mark a join in progress and leave inRoom unchanged.
                    RtcManager.joining = true;
                    break;
                case 15:
                    RtcManager.joining = true;
                    break;
            }
        }
    }
}
