/*
 * Implements LiveConfig by launching live-room screens and answering questions about the room the
 * current user is in, reading the global singletons UserSession, ActivityStack, LiveRoomService
 * and RtcManager. setOptions opens RoomActivity as a push room for the signed-in user.
 * startLiveRoomActivity builds BaseRoomParams on a background coroutine, may fetch anchor data
 * there, and then switches to the main thread to open LiveRoomActivity. mode and statParams probe
 * the running activities in a fixed priority order and fall back to the service's current room.
 * leave and status share RtcManager.retryCount, so status reads 0 after leave.
 */
package com.normetra.app.live.live.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.live.call.video.RoomActivity
import app.live.call.voice.LiveRoomActivity
import app.live.audit2.LiveAuditStatus
import app.live.audit2.LiveConfig
import app.live.audit2.LiveRoomController
import app.events5.EventBus
import app.diagnostics.CallStateHolder
import com.google.gson.reflect.TypeToken
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.LiveStatParamModel
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.live.data.RoomAnchorInfo
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import app.call.state.FieldAppender
import app.chat.compose.ChatUtils.get as getJointService
import app.json.GsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listen.ListenCounter
import app.textfmt.StringFieldAppender
import app.collections.MessageConverter
import app.live.room3.LivePipView
import app.live.room3.WallFollowHolder
import app.prefs2.JsonUtil
import app.live.rtc.RtcManager
import app.live.support.LiveRoomService
import app.data.UserSession
import app.support.Analytics
import app.util3.ActivityStack
import app.util3.AppConfig
import app.util3.AppResources
import util.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils

/**
 * Keeps no per-instance state: everything is read from global singletons, apart from the companion
 * timestamp.
 */
class ILiveServiceImpl : LiveConfig {

    /**
     * lastStartTimeMillis lives in the companion, so it is shared by every instance in the
     * process.
     */
    companion object {

        /**
         * 记录上次开始时间
         */
        var lastStartTimeMillis: Long = 0L

    }

    /**
     * Opens RoomActivity as a push room keyed to the user's own saved uid. It stops with a toast
     * when the user is not logged in, or when ListenCounter.count is 2 or more and from is not one
     * of the two end-of-call sources.
     */
    override fun setOptions(
        context: Context,
        from: String?,
        fastStart: Boolean?,
        previewRoomType: Int,
        previewModeType: Int
    ) {

        val tag = AppUtils.unscramble("IScleIveepivmirL")
        // Logs from, fastStart and ListenCounter.count under the tag above.
        StringFieldAppender.appendAndLog(
            StringBuilder().append(AppUtils.unscramble("frm=o")).append(from)
                .append(AppUtils.unscramble(",srFaa=tStsti")).append(fastStart)
                .append(AppUtils.unscramble(",riaCttuvsLmSneeurt")),
            ListenCounter.count,
            tag
        )

        if (UserSession.isLoggedIn()) {
            // For example, count 2 with from "from_call_live_end" passes, while count 2 with from
            // null shows sbm and returns. startLiveRoomActivity applies the same guard.
            if (ListenCounter.count >= 2 && from != "from_call_live_end" && from != "from_private_call_end") {
                ToastUtils.showShortRes(R.string.sbm)
                return
            }

            val params = BaseRoomParams(
                UserSession.getSavedUid(),
                AppUtils.unscramble("fhoemr_om")
            ).apply {
                // A null fastStart becomes false.
                this.isFastStart = fastStart ?: false
                this.previewRoomType = previewRoomType
                this.previewModeType = previewModeType
            }

            // The return value is ignored here, unlike in startLiveRoomActivity, where it decides
            // pipMode.
            LiveRoomService.notifyIfActive(params.liveId ?: AppUtils.unscramble(""))
            // Only one activity is closed: a pip activity takes precedence, and LiveRoomActivity
            // is finished only when no pip activity is found.
            val pipActivity = ActivityStack.findPipActivity()
            if (pipActivity != null) {
                pipActivity.finishAndRemoveTask()
            } else {
                ActivityStack.findActivity(LiveRoomActivity::class.java)?.finishAndRemoveTask()
            }

            val intent = Intent(
                context,
                RoomActivity::class.java
            )
            params.isPushRoom = true
            intent.putExtra(AppUtils.unscramble("rdoato_am"), params)
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-Activity context. CLEAR_TOP finishes any activities stacked above an existing
            // RoomActivity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // The user is their own anchor, with the follow flag set to true. If getUserInfo2
            // returns null, anchorInfo stays unset.
            UserSession.getUserInfo2()?.let {
                // Mask 144: userStatus (16) and avatarUrlLow (128) take their defaults.
                params.anchorInfo = RoomAnchorInfo(
                    it.uid, it.nickName, it.avatarUrl, true, 0, it.levelV2, it.userType, null, it.avatarFrame, 144
                )
            }
            context.startActivity(intent)
        } else {
            ToastUtils.showShort(context.getString(R.string.sc1))
        }
    }

    /**
     * Returns the current user's mic id, or -1. The service's micList is checked first, then
     * RoomActivity, then LiveRoomActivity. Once RoomActivity is found, its result is returned even
     * when it is -1, and LiveRoomActivity is not consulted.
     */
    override val mode: Int
        get() {
            if (LiveRoomService.isServiceReady()) {
                val uid = UserSession.getSavedUid()
                // Matches by uid equality and takes the first mic whose uid matches.
                val mic = LiveRoomService.currentRoom?.roomInfo?.micList?.find {
                    uid == it.uid
                }
                if (mic != null) return mic.micId
            }

            var micIndex = -1
            val act = ActivityStack.findActivity(RoomActivity::class.java)
            if (act != null) {
                // The LiveData value may be null before the room loads, and then the result stays
                // -1.
                val roomInfo = (act as RoomActivity).viewModel?.roomInfo?.value
                if (roomInfo != null) {
                    val mic = roomInfo.findMicUser(UserSession.getSavedUid(), null)
                    if (mic != null) {
                        micIndex = mic.micId
                    }
                }
                return micIndex
            }
            val act1 = ActivityStack.findActivity(LiveRoomActivity::class.java)
            if (act1 != null) {
                val roomInfo = (act1 as LiveRoomActivity).viewModel?.roomInfo?.value
                if (roomInfo != null) {
                    val mic = roomInfo.findMicUser(UserSession.getSavedUid(), null)
                    if (mic != null) {
                        micIndex = mic.micId
                    }
                }
            }
            return micIndex
        }

    override fun leave() {
        // Resetting retryCount is the only thing leave does, and status reads back this value.
        RtcManager.retryCount = 0
    }

    /**
     * Builds a fresh model on each call from the first source found: RoomActivity,
     * LiveRoomActivity, PrivateRoomActivity, then the service. The return@let exits only the let
     * block, so a found activity with null roomParams still returns the model with its defaults.
     */
    override val statParams: LiveStatParamModel
        get() {
            val statParams = LiveStatParamModel()
            val roomActivity = ActivityStack.findActivity(RoomActivity::class.java)
            if (roomActivity != null) {
                roomActivity.let {
                    val params = (it as? RoomActivity)?.roomParams ?: return@let
                    statParams.apply {
                        roomType = params.roomType
                        liveId = params.liveId ?: AppUtils.unscramble("")
                        modeType = params.modeType
                    }
                }
                return statParams
            }
            val liveRoomActivity = ActivityStack.findActivity(LiveRoomActivity::class.java)
            if (liveRoomActivity != null) {
                liveRoomActivity.let {
                    val params = (it as? LiveRoomActivity)?.roomParams ?: return@let
                    statParams.apply {
                        roomType = params.roomType
                        liveId = params.liveId ?: AppUtils.unscramble("")
                        modeType = params.modeType
                    }
                }
                return statParams
            }
            // A private room takes liveId from liveChannelInfo and sets no modeType.
            val privateRoomActivity = ActivityStack.findActivity(PrivateRoomActivity::class.java)
            if (privateRoomActivity != null) {
                privateRoomActivity.let {
                    val params = (it as? PrivateRoomActivity)?.roomParams ?: return@let
                    statParams.roomType = params.roomType
                    statParams.liveId = params.liveChannelInfo?.liveId ?: AppUtils.unscramble("")
                }
                return statParams
            }
            // When no room activity exists and the service is not ready, the default model is
            // returned. When roomInfo is null, roomType becomes -1.
            if (LiveRoomService.isServiceReady()) {
                val room = LiveRoomService.currentRoom
                val params = room?.roomInfo
                statParams.apply {
                    roomType = params?.roomType ?: -1
                    liveId = params?.liveId ?: AppUtils.unscramble("")
                }
            }

            return statParams
        }

    override val status: Int
        get() = RtcManager.retryCount

    /**
     * Checks its guards in order: banned account, ListenCounter, then an active call. It then
     * records the start time, resolves the anchor uid and finishes the work on a coroutine.
     */
    override fun startLiveRoomActivity(
        context: Context,
        user: UserInfo?,
        from: String?,
        roomType: Int,
        uids: List<String>?,
        pipMode: Int,
        liveId: String?,
        extension: GameInfo?,
        otherParams: LiveAuditStatus,
    ) {
        if (AppConfig.isBanned) {
            ToastUtils.showShort(AppResources.getAppString(R.string.tz6))
            return
        }

        if (ListenCounter.count >= 2 && from != "from_call_live_end" && from != "from_private_call_end") {
            ToastUtils.showShortRes(R.string.sbm)
            return
        }

        // Only "from_private_call_end" bypasses this check, whereas the ListenCounter check also
        // lets "from_call_live_end" through. A blocked call logs an error and returns.
        if (CallStateHolder.getInstance().inRoom.get() && from != "from_private_call_end") {
            Logger2.e(
                AppUtils.unscramble("IScleIveepivmirL"),
                AppUtils.unscramble("Nltaionvcooslope.wr     erl vittiara l tomtla")
            )
            return
        }

        // The timestamp is set before the uid check, so a call that returns on the next line still
        // updates it.
        lastStartTimeMillis = System.currentTimeMillis()

        // The uid comes from user, else the first entry of uids, else the method returns. For
        // example, user null with uids ["42","7"] gives uid "42".
        val uid = user?.uid ?: uids?.firstOrNull() ?: return
        val params = BaseRoomParams(uid, from ?: AppUtils.unscramble("fhoemr_om")).apply {
            // A null or empty uids becomes a single-element list holding the resolved uid.
            this.uids = if (uids.isNullOrEmpty()) listOf(uid) else uids
            // otherParams.note is parsed as a JSON object, its entries are copied into the map,
            // and the map is serialized. An empty note, or one that fails to parse, yields a
            // serialized empty map, and the parse failure is also logged.
            this.ext = JsonUtil.toJson(
                HashMap<String, Any>().apply {
                    val note = otherParams.note
                    if (note.isNullOrEmpty()) return@apply
                    val ext = GsonHelper.fromJsonType<Map<String, Any>>(
                        note,
                        object : TypeToken<Map<String, Any>>() {}
                    )
                    if (ext != null) {
                        this.putAll(ext)
                    } else {
                        Logger2.info(
                            AppUtils.unscramble("IScleIveepivmirL"),
                            AppUtils.unscramble("P frs eeleutraxi.a")
                        )
                    }
                }
            )
        }
        Logger2.d(
            AppUtils.unscramble("doom-rq"),
            AppUtils.unscramble("uid=eisz ") + params.uids?.size
        )

        // user is copied into a var so the coroutine can replace it with fetched data.
        var userInfo = user
        // With no dispatcher given, GlobalScope.launch runs on Dispatchers.Default, so
        // fetchUserInfo runs off the main thread.
        GlobalScope.launch {
            if (userInfo == null) {
                userInfo = getJointService(
                    LiveRoomController::class.java
                ).fetchUserInfo(uid)
            }
            // If no user info is available, anchorInfo, liveId and liveChannelInfo stay unset and
            // the launch continues.
            userInfo?.apply {
                val isFollow = Analytics.getFollowRoomStatus(followStatus)
                params.anchorInfo = RoomAnchorInfo(
                    this.uid,
                    this.nickName,
                    this.avatarUrl,
                    isFollow,
                    this.userStatus,
                    this.levelV2,
                    this.userType,
                    this.avatarUrlLow,
                    this.avatarFrame
                )

                // This liveId can be overridden at the liveId check below by a non-empty argument.
                params.liveId = this.liveId
                if (this.liveChannelInfo != null) {
                    params.liveChannelInfo = this.liveChannelInfo
                    // The anchor uid is put on the channel info as an Int only when uid is not
                    // blank.
                    if (!this.uid.isNullOrBlank()) {
                        params.liveChannelInfo?.setAnchorUid(this.uid!!.toInt())
                    }
                    val tag = AppUtils.unscramble("doom-rq")
                    StringFieldAppender.appendAndLog(
                        StringBuilder().append(AppUtils.unscramble("a  Iredlvaevogii=l")),
                        params.liveChannelInfo?.liveId,
                        tag
                    )
                }
            }
            params.roomType = roomType
            if (!TextUtils.isEmpty(liveId)) {
                params.liveId = liveId
            }
            params.gameInfo = extension

            // An explicit non-zero pipMode wins. Otherwise it is 2 when the service reports an
            // active room and 0 if not. For example, pipMode 0 with isPip true gives 2.
            val isPip = LiveRoomService.notifyIfActive(params.liveId ?: AppUtils.unscramble(""))
            params.pipMode = if (pipMode != 0) pipMode else (if (isPip) 2 else 0)

            // 记录当前直播的ID
            WallFollowHolder.currentLiveId =
                when (params.pipMode) {
                    // Mode 1 takes the label from LivePipView.sessionRoom and mode 2 from the
                    // service room, each falling back to params.liveId and then to the fallback
                    // string.
                    1 -> LivePipView.sessionRoom?.label ?: params.liveId ?: AppUtils.unscramble("")
                    2 -> LiveRoomService.currentRoom?.label ?: params.liveId ?: AppUtils.unscramble("")
                    else -> params.liveId ?: AppUtils.unscramble("")
                }
            // The value is taken from the same source as the label, and is null for any other
            // mode.
            WallFollowHolder.pendingRoomId =
                when (params.pipMode) {
                    1 -> LivePipView.sessionRoom?.lastMessage
                    2 -> LiveRoomService.currentRoom?.lastMessage
                    else -> null
                }

            Logger2.info(
                AppUtils.unscramble("doom-rq"),
                AppUtils.unscramble("e   tleefnnvlblmerEiaortoa=o") + isPip + AppUtils.unscramble(
                    " reietP=nP"
                ) + pipMode + AppUtils.unscramble(" =mdeo") + params.pipMode
            )
            // Each LiveAuditStatus field is copied onto a params field, and a null reason is
            // replaced by the fallback string.
            params.isShowSuperWinAtStart = otherParams.approved
            params.isShowGiftAtStart = otherParams.rejected
            params.isShowMeldeLorAtStart = otherParams.reviewing
            params.oprId = otherParams.auditCode
            params.anchorTag = otherParams.reason ?: AppUtils.unscramble("")
            params.reportExt = otherParams.title
            params.adminLiveAuditInfo = otherParams.auditInfo
            // Finishing activities and starting the new one run on the main thread.
            withContext(Dispatchers.Main) {
                ActivityStack.findPipActivity()?.finishAndRemoveTask()

                // The event is posted before LiveRoomActivity is started.
                EventBus.post(FieldAppender(true, 0))

                val intent = Intent(
                    context,
                    LiveRoomActivity::class.java
                )
                // isPushRoom is false here, while setOptions sets it to true.
                params.isPushRoom = false
                intent.putExtra(AppUtils.unscramble("rdoato_am"), params)
                // An Activity context is used as is. Otherwise the top visible activity is used,
                // and NEW_TASK is added only when there is none and the original context is kept.
                val ctx: Context = when (context) {
                    is Activity -> context
                    else -> {
                        ActivityStack.findTopVisibleActivity(true) ?: context.also {
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        }
                    }
                }
                // CLEAR_TOP together with SINGLE_TOP hands the intent to an existing
                // LiveRoomActivity through onNewIntent instead of recreating it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                ctx.startActivity(intent)
            }
        }
    }

}
