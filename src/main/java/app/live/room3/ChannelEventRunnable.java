/*
 * Turns a channel event code and a room id into reports and a callback on a LiveRtcPresenter. Code
 * 6 only reports a failure. Code 9 logs, reports and forwards. Codes 12 and 13 report and forward,
 * codes 14 and 15 only forward, and other codes do nothing. Each forward passes the presenter's
 * ResultCallback the code, the room id and the live id of the presenter's channel info, or a
 * fallback string when that is missing. Code 12 with a nonzero room id also logs the room key and
 * starts the anchor when a start is pending.
 */
package app.live.room3;

import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import app.live.dispatch.ErrorCodes;
import app.text.LogAppend;
import app.live.support.RoomSession;
import app.monitor.ResultCallback;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class ChannelEventRunnable implements Runnable {

    public final int code;

    public final LiveRtcPresenter owner;

    public final int roomId;

    public ChannelEventRunnable(int i, LiveRtcPresenter liveRtcPresenter, int i2) {
        this.code = i;
        this.owner = liveRtcPresenter;
        this.roomId = i2;
    }

    @Override
    public final void run() {
        int code = this.code;
        LiveRtcPresenter owner = this.owner;
        int roomId = this.roomId;
        if (code != 6) {
            // liveId is set only when channel info exists. Each run takes at most one branch, so a
            // value never carries from one case to another.
            String liveId = null;
            if (code != 9) {
                switch (code) {
                    case 12:
                        {
                            owner.reportFailure(roomId, AppUtils.unscramble("ujdoeens_ir"));
                            // A room id of 0 skips the log and the pending-start check. The report
                            // above and the callback below still run.
                            if (roomId != 0) {
                                Logger2 logger = Logger2.instance;
                                String tag = AppUtils.unscramble("xlLolsaClGvoonhe-riltrbe");
                                StringBuilder builder = new StringBuilder();
                                ErrorCodes.appendWithInt("heJd=Uiilnardodu,nees", builder, roomId, ",rnUCtruc=Amonehdri");
                                RoomSession session = owner.getRoomSession();
                                LiveRoomInfo roomInfo;
                                String roomKey;
                                // roomKey stays null when there is no session or no room info, and
                                // it is still appended to the log.
                                if (session != null && (roomInfo = session.getRoomInfo()) != null) {
                                    roomKey = roomInfo.getRoomId();
                                } else {
                                    roomKey = null;
                                }
                                LogAppend.appendAndLog(builder, roomKey, tag);
                                // The flag is cleared before running, so the action runs once per
                                // request. If tryStartAnchor raises the flag again, that new
                                // request survives.
                                if (owner.getStartPending()) {
                                    owner.setStartPending(false);
                                    owner.tryStartAnchor();
                                    logger.d(AppUtils.unscramble("xlLolsaClGvoonhe-riltrbe"), AppUtils.unscramble("ws n largttiviait"));
                                }
                            }
                            // The callback field is read into a local once, so the null check and
                            // the call use the same reference.
                            ResultCallback callback = owner.callback;
                            if (callback != null) {
                                LiveChannelInfo channelInfo = owner.getChannelInfo();
                                if (channelInfo != null) {
                                    liveId = channelInfo.getLiveId();
                                }
                                // Example: code 12, room id 1001 and a channel live id "L7" give
                                // onResult(12, 1001, "L7"). With no channel info or a null live
                                // id, the third argument is the fallback string.
                                callback.onResult(12, roomId, liveId == null ? AppUtils.unscramble("") : liveId);
                            }
                            break;
                        }
                    case 13:
                        {
                            owner.reportFailure(roomId, AppUtils.unscramble("uon_efrefisl"));
                            ResultCallback callback = owner.callback;
                            if (callback != null) {
                                LiveChannelInfo channelInfo = owner.getChannelInfo();
                                if (channelInfo != null) {
                                    liveId = channelInfo.getLiveId();
                                }
                                // Same forward as code 12, but without the logging and the start
                                // check.
                                callback.onResult(13, roomId, liveId == null ? AppUtils.unscramble("") : liveId);
                            }
                            break;
                        }
                    case 14:
                        {
                            ResultCallback callback = owner.callback;
                            if (callback != null) {
                                LiveChannelInfo channelInfo = owner.getChannelInfo();
                                if (channelInfo != null) {
                                    liveId = channelInfo.getLiveId();
                                }
                                // Codes 14 and 15 report nothing and only reach the callback, if
                                // one is set.
                                callback.onResult(14, roomId, liveId == null ? AppUtils.unscramble("") : liveId);
                            }
                            break;
                        }
                    case 15:
                        {
                            ResultCallback callback = owner.callback;
                            if (callback != null) {
                                LiveChannelInfo channelInfo = owner.getChannelInfo();
                                if (channelInfo != null) {
                                    liveId = channelInfo.getLiveId();
                                }
                                callback.onResult(15, roomId, liveId == null ? AppUtils.unscramble("") : liveId);
                            }
                            break;
                        }
                    default:
                        break;
                }
            } else {
                // Code 9 is handled outside the switch. It logs the room id before reporting and
                // forwarding with code 9.
                Logger2.log(AppUtils.unscramble("xlLolsaClGvoonhe-riltrbe"), AppUtils.unscramble("ANVA CLCLTAN=Eu_EEdNHiO_I") + roomId);
                owner.reportFailure(roomId, AppUtils.unscramble("l_nvnelaheace"));
                ResultCallback callback = owner.callback;
                if (callback != null) {
                    LiveChannelInfo channelInfo = owner.getChannelInfo();
                    if (channelInfo != null) {
                        liveId = channelInfo.getLiveId();
                    }
                    callback.onResult(9, roomId, liveId == null ? AppUtils.unscramble("") : liveId);
                }
            }
        } else {
            // Code 6 reports only and never reaches the callback.
            owner.reportFailure(roomId, AppUtils.unscramble("jce_lanihnon"));
        }
    }
}
