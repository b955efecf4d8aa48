/*
 * Click listener whose behaviour depends on the mode fixed at construction: modes 0 and 1 do
 * nothing. Any other mode reports an event about the current room and saves the current music's
 * mixing position. If a current activity and a current room both exist, it then opens LiveConfig
 * through LiveConfigHelper.open with the anchor uid, live id, room id, source type and user ids.
 * All room state is read from LiveRoomService static fields at click time.
 */
package notification;

import app.chat.compose.ChatUtils;
import app.diagnostics.LogConfig2;
import app.events4.EventReporter;
import app.live.audit2.LiveConfig;
import app.live.room3.LiveRtcPresenter;
import app.live.rtc.RtcManager;
import app.live.support.LiveRoomService;
import app.live.support.RoomSession;
import app.util3.ActivityStack;
import app.util3.Logger2;

import android.app.Activity;
import android.view.View;

import com.normetra.app.live.lib_commons.model.MusicInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.live.AnchorInfo;
import com.normetra.app.live.lib_commons.model.live.RoomModeType;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import java.util.List;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick, and no instance can change it later.
     */
    public final int mode;
    public ClickDispatcher(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // 空回调
                break;

            case 1:
                // 空回调
                break;

            default:
                boolean forced = LiveRoomService.forced;
                String oldValue = app.util3.AppUtils.unscramble("ppi");
                RoomSession roomSession = LiveRoomService.currentRoom;
                // The source type is sent as text, and it is "-1" when no room is current.
                String valueOf = String.valueOf(roomSession != null ? roomSession.getSourceType() : -1);
                String oldValue2 = app.util3.AppUtils.unscramble("back");
                RoomSession roomSession2 = LiveRoomService.currentRoom;
                LiveRoomInfo liveRoomInfo = roomSession2 != null ? roomSession2.getRoomInfo() : null;
                // The room mode falls back to RoomModeType.MODE_NONE when the session or its room
                // info is missing. In both cases toString gives the fourth argument.
                EventReporter.reportZoomEvent(oldValue, valueOf, oldValue2, (liveRoomInfo != null ? (Object) liveRoomInfo.getRoomMode() : RoomModeType.MODE_NONE).toString());
                Logger2.Logger.d(app.util3.AppUtils.unscramble("xglt-FiotAUashralo"), app.util3.AppUtils.unscramble("eLoeRrmevotin"));
                LiveRtcPresenter liveRtcPresenter = LiveRoomService.liveEngine;
                // The position is saved only when an engine and a current track both exist. The
                // value comes from the audio mixing position of RtcManager.engineWrapper.
                if (liveRtcPresenter != null) {
                    MusicInfo currentMusicInfo = liveRtcPresenter.getCurrentMusic();
                    if (currentMusicInfo != null) {
                        currentMusicInfo.setCurPosition(RtcManager.engineWrapper.getAudioMixingCurrentPosition());
                    }
                }
                ActivityStack instance2 = ActivityStack.instance;
                Activity currentActivity = ActivityStack.currentActivity;
                // Without a current activity nothing is opened. The event and music steps above
                // have already run by the time break leaves the switch.
                if (currentActivity == null) {
                    break;
                }
                RoomSession roomSession3 = LiveRoomService.currentRoom;
                // The same applies when there is no current room. Past this point roomSession3 is
                // non-null.
                if (roomSession3 == null) {
                    break;
                }
                LogConfig2.setIds(app.util3.AppUtils.unscramble("f_litaleov"), null, 2);
                LiveConfig liveConfig = ChatUtils.getJointService(LiveConfig.class);
                UserInfo userInfo = new UserInfo();
                LiveRoomInfo liveRoomInfo2 = roomSession3.getRoomInfo();
                AnchorInfo anchorInfo;
                String anchorUid;
                if (liveRoomInfo2 != null && (anchorInfo = liveRoomInfo2.getAnchorInfo()) != null) {
                    anchorUid = anchorInfo.getAnchorUid();
                } else {
                    anchorUid = null;
                }
                // A missing room info, a missing anchor info or a null uid all fall back to the
                // same default string used for a missing live id.
                userInfo.setUid(anchorUid == null ? app.util3.AppUtils.unscramble("") : anchorUid);

                String liveId = liveRoomInfo2 != null ? liveRoomInfo2.getLiveId() : null;
                userInfo.setLiveId(liveId != null ? liveId : app.util3.AppUtils.unscramble(""));
                String roomId = roomSession3.getRoomId();
                int sourceType = roomSession3.getSourceType();
                RoomSession roomSession4 = LiveRoomService.currentRoom;
                // The room is read again here, and the user ids are null if that read finds no
                // room.
                List userIds = roomSession4 != null ? roomSession4.getUserIds() : null;
                LiveConfig.LiveConfigHelper.open(liveConfig, currentActivity, userInfo, roomId, sourceType, userIds, 0, null, null, null, 480);
        }
    }
}
