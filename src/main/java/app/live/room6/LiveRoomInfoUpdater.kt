/*
 * Copies each received LiveRoomInfo into the owning activity: view model live data, room params,
 * channel info and the static Analytics fields, and then sets view visibility. Every access to
 * viewModel and roomParams uses !!, so both must be set on the activity before this runs. An
 * existing LiveChannelInfo is updated in place; otherwise a new one is built and stored. Either
 * way, later getLiveChannelInfo readers see the updated values.
 */
package app.live.room6

import app.data.UserSession
import app.monitor.Analytics
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.live.data.RoomAnchorInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo

internal class LiveRoomInfoUpdater(private val roomController: BaseLiveRoomActivity) : (LiveRoomInfo) -> Unit {
    override fun invoke(data: LiveRoomInfo) {
        val view = data.roomType
        // Status bar height is applied first, from the room type alone.
        roomController.applyStatusBarHeight(view)
        val anchorInfo = data.anchorInfo
        val anchorUid = anchorInfo?.anchorUid ?: AppUtils.unscramble("")
        roomController.viewModel!!.currentUserId.postValue(anchorUid)
        val anchorInfo2 = data.anchorInfo
        // == true makes a missing anchor or a null status count as false. postValue hands the
        // value to observers on the main thread later, not during this call.
        roomController.viewModel!!.isMicApplied.postValue(anchorInfo2?.isBusyStatus == true)
        roomController.roomParams!!.setAnchorUid(anchorUid)
        roomController.roomParams!!.setRoomType(data.roomType)
        roomController.roomParams!!.setModeType(data.modeType)
        val params4 = roomController.roomParams!!.getLiveChannelInfo()
        if (params4 != null) {
            val channelInfo: LiveChannelInfo = params4
            channelInfo.liveId = data.liveId
            channelInfo.roomId = data.roomId
            channelInfo.token = data.token
            channelInfo.uid = UserSession.getUidNumber()
            channelInfo.roomType = data.roomType
            val anchorInfo3 = data.anchorInfo
            // A missing anchor gives an anchor uid of 0 in the channel info, while the string uid
            // above uses the fallback value.
            channelInfo.setAnchorUid(anchorInfo3?.anchorUidInt ?: 0)
        } else {
            val channelInfo2 = LiveChannelInfo()
            channelInfo2.liveId = data.liveId
            channelInfo2.roomId = data.roomId
            channelInfo2.roomType = data.roomType
            channelInfo2.token = data.token
            channelInfo2.uid = UserSession.getUidNumber()
            val anchorInfo4 = data.anchorInfo
            channelInfo2.setAnchorUid(anchorInfo4?.anchorUidInt ?: 0)
            roomController.roomParams!!.setLiveChannelInfo(channelInfo2)
        }
        val channelInfo3 = roomController.roomParams!!.getLiveChannelInfo()
        // The uid is set once more after either branch; the safe call skips it if
        // getLiveChannelInfo returns null.
        channelInfo3?.uid = UserSession.getUidNumber()
        Logger2.d(AppUtils.unscramble("dsrqrteaebova-D"), AppUtils.unscramble("biiaIaeClsln=vnve onhfLee") + roomController.roomParams!!.getLiveChannelInfo())
        val anchorInfo5 = data.anchorInfo
        // When anchorInfo is null, the anchor info already stored in roomParams is left unchanged.
        if (anchorInfo5 != null) {
            roomController.roomParams!!.setAnchorInfo(RoomAnchorInfo(anchorInfo5.anchorUid, data.profileInfo?.title, data.profileInfo?.cover, data.isFollowing(), anchorInfo5.userStatus, anchorInfo5.anchorLevel, data.ownerRole, null, anchorInfo5.avatarFrame, 128))
        }
        Analytics.channelId = data.roomId ?: AppUtils.unscramble("")
        Analytics.liveId = data.liveId ?: AppUtils.unscramble("")
        Analytics.sourceType = data.modeType
        val anchorInfo6 = data.anchorInfo
        Analytics.accountId = anchorInfo6?.anchorUid
        Logger2.log("LiveRoomInfo", AppUtils.unscramble("ddaoa-eomperamqRuasBP ts") + Analytics.channelId + ",o=rndiahUc" + Analytics.accountId)
        // Views are visible only when roomType is not 1 and the room is not a video room. For
        // example, roomType 2 in a non-video room gives true, and roomType 1 always gives false.
        roomController.setViewsVisible(data.roomType != 1 && !roomController.roomParams!!.isVideoRoom())
    }
}
