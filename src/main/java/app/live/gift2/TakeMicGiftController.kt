/*
 * Sends a gift and suspends until its result arrives or 30 seconds pass, then handles the outcome.
 * Both result subscribers push into giftResultFlow, and sendGift takes the first result whose
 * giftFrom equals the play item's message. With lockSeat, a request is posted and takeMicJob is
 * parked until cancelled; cancelTakeMicJob ends it and posts the release request. It runs on a
 * failed send and on a "take" change for the current user. On success, a matching gift's
 * meldeLorCount is lowered, and partyViewModel must be set by onAttached before a failure without
 * lockSeat.
 */
package app.live.gift2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.session.isCurrentUser
import org.greenrobot.eventbus.Subscribe
import app.call.state.GiftEvent
import app.call.state.SendGiftStatusEvent
import app.chat.compose.ChatUtils
import app.data.UserSession
import app.events5.EventBus
import app.events5.Subscribe as RegisterEventBus
import app.gift.send.QuataTixManager
import app.meldelor.MeldeLorEvent
import app.live.audit2.LiveRoomController
import app.live.features.ErrorWrapper
import app.collections.MessageConverter
import app.live.model4.GiftPlayItem
import app.live.model4.QuataTixState
import app.live.ui3.GiftDetailFragment
import app.monitor.Analytics
import app.userdata.StateResult
import app.util3.BufferedFlow
import kotlinx.coroutines.channels.BufferOverflow
import app.util3.Logger2
import app.util3.ToastUtils
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.GiftResultInfo
import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.live.data.MicGift
import com.normetra.app.live.live.data.MicGiftUserInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

/**
 * 上麦礼物控制器，负责在视频派对中发送上麦礼物并等待发送结果
 */
@RegisterEventBus
class TakeMicGiftController(
    host: View, lifecycleOwner: LifecycleOwner
) : BaseRoomPresenter(host, lifecycleOwner) {

    /**
     * Lazy, so the joint service is first looked up when a successful send needs to deduct a gift.
     */
    val giftServiceLazy = lazy {
        ChatUtils.getJointService(LiveRoomController::class.java)
    }
    /**
     * Written by onSendGiftEvent and onSendGiftStatusEvent and read by sendGift, so either kind of
     * result event can finish a pending send.
     */
    val giftResultFlow = BufferedFlow<GiftResultInfo>(0, 3, BufferOverflow.SUSPEND, 13)

    /**
     * Cancelled when the current user leaves or is kicked from targetSeat, and from onRoomInfo.
     */
    var seatTimeoutJob: Job? = null
    var lastRoomId: String? = null
    lateinit var partyViewModel: QuataTixManager
    var micUser: MicGiftUserInfo? = null
    var targetSeat: Int? = null
    val liveTag = "live".unscramble()
    /**
     * While active it marks a pending automatic take-mic request, and cancelTakeMicJob acts only
     * then, so each launch is released at most once.
     */
    var takeMicJob: Job? = null

    //发送礼物，返回是否发送成功
    suspend fun sendGift(targetGift: MicGift, sendPlayAnim: GiftPlayItem, lockSeat: Boolean): Boolean {
        // 自动上麦
        if (lockSeat) {
            EventBus.postRequest(StateResult(77849, null))
            // Cancelling first keeps at most one pending take-mic job; awaitCancellation holds it
            // active until cancelTakeMicJob or the end of the lifecycle scope.
            takeMicJob?.cancel()
            takeMicJob = lifecycleOwner.lifecycleScope.launch {
                awaitCancellation()
            }
        }
        //发送礼物
        EventBus.postRequest(ErrorWrapper(4180, sendPlayAnim))
        //等待发送结果
        val sendGiftResult =
            withTimeoutOrNull(30000L) {
                // Results for other sends are skipped by the message match; a timeout makes
                // sendGiftResult null.
                giftResultFlow.first {
                    it.giftFrom == sendPlayAnim.message
                }
            }

        Logger2.e(
            "SidrcrrfoMteVtnneCePotoiliylGad".unscramble(),
            "sie:Gse  rdtlntuf".unscramble() + sendGiftResult?.sendResult
        )
        // A timeout and any sendResult other than "success" both take the failure branch.
        if (sendGiftResult == null || sendGiftResult.sendResult != "success") {
            //释放上麦
            if (lockSeat) {
                cancelTakeMicJob()
                ToastUtils.showShortRes(R.string.gift_send_failed)
            } else {
                // Falls back to -1 when room info is missing or the current user holds no mic.
                val micId = viewModel.roomInfo.value?.let {
                    it.findMicUser(UserSession.getSavedUid(), null)?.micId
                } ?: -1
                partyViewModel.trackMicOperation(
                    micId,
                    roomParams?.getLiveId() ?: "".unscramble(), Analytics.sessionId ?: "".unscramble(), false
                )
                // Only error code "4033" opens the gift detail dialog; every other failure shows
                // the generic toast.
                if (sendGiftResult?.errorCode == "4033") {
                    val fragmentManager: FragmentManager = host.supportFragmentManager
                    val anchorUid = micUser?.uid
                    val dialogTag = "RaiacglmVkhiodMeoeCoyaPegitaDrTro".unscramble()
                    // The tag lookup keeps a second dialog from stacking while one is showing.
                    if (!fragmentManager.isDestroyed && fragmentManager.findFragmentByTag(dialogTag) == null) {
                        val dialog = GiftDetailFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("tmieg_t_cfkia".unscramble(), targetGift)
                        bundle.putString("arnuoh_dci".unscramble(), anchorUid)
                        dialog.arguments = bundle
                        dialog.show(fragmentManager, dialogTag)
                    }
                } else {
                    ToastUtils.showShortRes(R.string.gift_send_failed)
                }
            }
        } else {
            // 背包礼物发送成功后扣减背包数量
            val giftId = sendGiftResult.giftInfo?.giftId
            val sendCount = sendPlayAnim.repeatCount
            if (giftId != null) {
                val bagGift = giftServiceLazy.value.getGifts(liveTag)?.firstOrNull {
                    it.filterGiftGroup("bga".unscramble()) && it.giftId == giftId
                }
                if (bagGift != null) {
                    // Clamped at zero, e.g. count 2 with repeatCount 5 gives 0 rather than -3.
                    bagGift.meldeLorCount = maxOf(bagGift.count - sendCount!!, 0)
                    EventBus.postRequest(MeldeLorEvent(32772, giftId))
                }
            }
        }
        // True only for "success"; a timeout gives false.
        return (sendGiftResult?.sendResult == "success")
    }

    /**
     * Posts the release request only while a take-mic job is still active, then drops the
     * reference.
     */
    fun cancelTakeMicJob() {
        if (takeMicJob?.isActive == true) {
            takeMicJob?.cancel()
            takeMicJob = null
            EventBus.postRequest(StateResult(77850, null))
        }
    }

    override fun onAttached() {
        // Scoped to host, so it shares that owner's QuataTixManager instance.
        partyViewModel = ViewModelProvider(host).get(QuataTixManager::class.java)
    }

    // 自己的麦位变化：上麦后取消上麦任务，离麦或被踢后取消等待任务
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StateResult) {
        // Reacts only to code 77835 carrying a QuataTixState whose change is about the current
        // user.
        if (event.code != 77835) return
        // Any other payload type, or a missing changeEvent, ends handling.
        val data = event.data as? QuataTixState
        val changeEvent = data?.changeEvent ?: return
        val uid = changeEvent.changeUid
        if (UserSession.isCurrentUser(uid).not()
        ) return
        // Leave and kick clear the seat timeout only for targetSeat; "take" ends a pending
        // take-mic job for any seat.
        when (changeEvent.changeType) {
            "levea".unscramble() -> {
                if (changeEvent.micId == targetSeat) {
                    seatTimeoutJob?.cancel()
                    seatTimeoutJob = null
                }
            }

            "kick".unscramble() -> {
                if (changeEvent.micId == targetSeat) {
                    seatTimeoutJob?.cancel()
                    seatTimeoutJob = null
                }
            }

            "take".unscramble() -> {
                cancelTakeMicJob()
            }
        }
    }

    //发送礼物结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftEvent(ev: GiftEvent) {
        // Results emitted here are matched in sendGift by giftFrom.
        giftResultFlow.emitOrLaunch(ev.result)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftStatusEvent(event: SendGiftStatusEvent) {
        giftResultFlow.emitOrLaunch(event.result)
    }

    /**
     * A null target accepts any seat id of zero or more; otherwise the seat must match exactly,
     * e.g. own micId 3 gives true for null or 3 and false for 2, and no mic gives false.
     */
    fun matchesSeat(targetSeat: Int?): Boolean {
        val micId = viewModel.roomInfo.value?.let {
            it.findMicUser(UserSession.getSavedUid(), null)?.micId
        }
        return if (targetSeat == null) micId != null && micId >= 0 else targetSeat == micId
    }

    fun buildGiftMessage(
        selectedGift: MicGift, targetSeat: Int, plainText: String
    ): GiftPlayItem {
        val giftInfo = GiftInfo().apply {
            giftId = selectedGift.giftId
            iconUrl = selectedGift.giftIcon
            giftName = selectedGift.giftName
            displayCoins = selectedGift.giftDisplayCoins
            animationDurationSec = selectedGift.animationDurationSec
            animationFileType = selectedGift.animationFileType
            animationFileUrl = selectedGift.animationFileUrl
            newCombo = false
        }

        // Built as a take-mic send from the selected gift's amount, addressed to micUser and
        // targetSeat, with the plain text attached.
        return GiftPlayItem(
            host.findViewById<ViewGroup>(R.id.rlGifts), liveTag,
            viewModel.currentUserId.value ?: "".unscramble(),
            "".unscramble(),
            getRoomMode(),
            giftInfo, giftInfo.giftType, SendGiftFromType.VideoPartyTakeMic.type, selectedGift.amount, roomParams?.getFrom()
                ?: "".unscramble(), micUser?.uid, UserInfo().apply {
                uid = micUser?.uid ?: "".unscramble()
                nickName = micUser?.nickName
                avatarUrl = micUser?.avatarUrl
            }, "seigln".unscramble(), 1,
            plainText, targetSeat, 1
        )
    }

    override fun onRoomInfo(info: LiveRoomInfo) {

        if (seatTimeoutJob?.isActive == true && (info.roomType as Any?) != lastRoomId) {
            seatTimeoutJob?.cancel()
        }

        // Rebuilt on every room info: uid is the current user id, and the nickname and avatar come
        // from anchorInfo, empty if absent.
        micUser = MicGiftUserInfo().apply {
            uid = viewModel.currentUserId.value ?: "".unscramble()
            nickName = info.anchorInfo?.nickname ?: "".unscramble()
            avatarUrl = info.anchorInfo?.avatarUrl ?: "".unscramble()
            role = "owern".unscramble()
        }
    }

    override fun bindView(host: View) {

    }
}
