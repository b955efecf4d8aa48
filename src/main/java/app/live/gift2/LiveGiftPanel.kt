/*
 * Drives a gift panel tied to a view's lifecycle. The host supplies scene, target and container
 * through setParams. sendGift combines these with room state from LiveRoomViewModel into
 * GiftSendParams and starts the send on the activity-scoped GiftSender, whose resultData goes to a
 * GiftResultHandler. An ErrorWrapper event with code 4180 and a GiftPlayItem payload is replayed
 * as setParams, recordGiftCombo and sendGift, in that order. onGiftResult shows result dialogs in
 * every scene except intimacy_space and then posts a GiftSendResultEvent; bindView must run first
 * because it initializes the lateinit view models.
 */
package app.live.gift2

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.events5.EventBus
import app.events5.Subscribe as RegisterEventBus
import gift2.GiftDialogs
import app.gift.event.GiftSendResultEvent
import app.gift.source.GiftSourceType
import app.live.model4.GiftPlayItem
import app.gift.send.GiftSender
import app.gift.send.LiveRoomViewModel
import app.live.features.ErrorWrapper
import app.chat.compose.ChatUtils
import app.base.LifecycleAttachedView
import app.util3.Logger2
import app.util3.unscramble
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.GiftResultInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift
import com.normetra.app.live.live.data.MicGiftUserInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

@RegisterEventBus
class LiveGiftPanel(view: View, lifecycleOwner: LifecycleOwner) :
    LifecycleAttachedView(view, lifecycleOwner, true) {

    var container: ViewGroup? = null
    /**
     * sendGift only logs and returns while this is empty, so setParams must supply a scene first.
     */
    var sceneType = unscramble("")
    /**
     * When non-blank and contained in the send's targetName, the send's flag is built from "1";
     * otherwise it is built from "2".
     */
    var subtitle = unscramble("")
    /**
     * Supplies the target uid when a send has no usable targetName, and the combo user in
     * recordGiftCombo.
     */
    var micUser: MicGiftUserInfo? = null
    var userName = unscramble("")
    /**
     * Stays -1 until setParams runs.
     */
    var sourceType: Int = -1
    /**
     * Overwritten by the roomInfo observer on each update; sendGift fills it from
     * roomViewModel.roomName if it is still empty.
     */
    var roomName: String = unscramble("")
    /**
     * Both are set in bindView; any use before then throws UninitializedPropertyAccessException.
     */
    lateinit var giftViewModel: GiftSender
    lateinit var roomViewModel: LiveRoomViewModel

    companion object {
        /** The panel that sent last: the result data that an activity's panels share reports to it alone. */
        private var lastSender = WeakReference<LiveGiftPanel>(null)

        /**
         * Reads the panel's current parameters rather than taking them as arguments, so setParams
         * must already have run for the intended gift.
         */
        @JvmStatic fun sendGift(
            panel: LiveGiftPanel,
            giftInfo: GiftInfo,
            comboKey: String,
            sevenBundleRecord: String,
            sevenBundleRemainingDays: Int,
            sendTimeStamp: Int,
            targetId: String? = null,
            targetName: String? = null,
            msgGift: UserInfo? = null,
            trackMsg: String? = null,
            count: Int = 1,
            senderMessage: String? = null,
            repeatCount: Int? = null,
            giftLevel: Int = -1,
        ) {
            if (TextUtils.isEmpty(panel.sceneType)) {
                Logger2.e(
                    unscramble("SinldoefoGlCnetrrt"),
                    unscramble("Sinlust(  mGtr e)nrdrm aisC statsatft eeooDntlapoeiu")
                )
                return
            }
            // Covers sends made before the roomInfo observer has delivered a value.
            if (panel.roomName.isEmpty()) panel.roomName = panel.roomViewModel.roomName
            var gameId: String? = unscramble("")
            // A statusCode of 1 takes the room's own game id, 2 takes the default game id, and any
            // other value or null keeps the initial value.
            when (panel.roomViewModel.statusCode.value) {
                1 -> gameId = panel.roomViewModel.roomInfo.value?.gameInfo?.gameId
                2 -> gameId = panel.roomViewModel.defaultGameId.value
            }

            // Set before startSend so the resultData observer lets only this panel handle the
            // coming result; with two panels, the last to call sendGift receives it.
            lastSender = WeakReference(panel)
            // The target falls back from a non-blank targetName to micUser's uid; for example,
            // targetName "" with mic uid "42" sends "42". Combo name and count come from
            // currentCombo, with count 0 when there is none.
            panel.giftViewModel
                .startSend(
                    GiftSender.GiftSendParams(
                        giftInfo,
                        panel.sceneType,
                        targetName?.takeIf { it.isNotBlank() } ?: panel.micUser?.uid
                        ?: unscramble(""),
                        msgGift,
                        panel.userName,
                        comboKey,
                        sevenBundleRecord,
                        panel.giftViewModel.currentCombo?.name ?: unscramble(""),
                        panel.giftViewModel.currentCombo?.count ?: 0,
                        sevenBundleRemainingDays,
                        panel.roomName,
                        sendTimeStamp,
                        targetId,
                        trackMsg,
                        count,
                        unscramble(
                            if (panel.subtitle.isNotBlank() && targetName?.contains(panel.subtitle) == true) "1" else "2"
                        ),
                        panel.sourceType,
                        panel.roomViewModel.getRoomModeValue(),
                        gameId,
                        senderMessage,
                        giftLevel,
                        GiftSourceType.Normal,
                        repeatCount,
                        panel.roomViewModel.currentUserId.value
                    ), false
                )

        }
    }

    /**
     * Only logs here; the container is cleared by release(), not on detach.
     */
    override fun onDetached() {
        Logger2.log(unscramble("SinldoefoGlCnetrrt"), unscramble("otDyonsre"))
    }

    /**
     * activity!! throws if the view has no host activity at bind time.
     */
    override fun bindView(view: View) {
        Logger2.d(
            unscramble("SinldoefoGlCnetrrt"),
            unscramble("iii wnVet") + this
        )
        // Both view models are scoped to the host activity, so every view on that activity shares
        // the same instances.
        giftViewModel = ViewModelProvider(activity!!).get(GiftSender::class.java)
        roomViewModel = ViewModelProvider(activity!!).get(LiveRoomViewModel::class.java)

        // Passed as lambdas, so values given to setParams after binding are still seen.
        SubtitleAdapter(view, lifecycleOwner, giftViewModel,
            getSubTitle = {
                subtitle
            },
            getMicUser = {
                micUser
            },
            getUserName = { userName })
        // A null liveId falls back to unscramble(""), replacing any roomName set earlier.
        roomViewModel.roomInfo.observe(lifecycleOwner) {
            roomName = it.liveId ?: unscramble("")
        }

        // register the result handler only once
        // Each panel handles the results of its own sends alone, with its own scene type,
        // container and user name.
        val resultHandler = GiftResultHandler(this@LiveGiftPanel)
        giftViewModel.resultData.observe(lifecycleOwner) {
            // Uses instance identity; once the weak reference is cleared, get() returns null and
            // no panel handles the result.
            if (lastSender.get() === this@LiveGiftPanel) resultHandler(it)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        // Only code 4180 with a GiftPlayItem payload is acted on; other codes and payload types
        // are ignored.
        if (event.code == 4180) {
            (event.data as? GiftPlayItem)?.let {
                // Fields map by position: rootView to container, title to sceneType, sender
                // wrapped as MicGiftUserInfo, description to userName and giftId to sourceType.
                setParams(
                    it.rootView,
                    it.title,
                    it.subtitle,
                    it.sender?.let { MicGiftUserInfo(it) },
                    it.description,
                    it.giftId
                )
                // Runs after setParams so the combo is recorded against the new micUser's uid.
                recordGiftCombo(it.giftInfo, it.comboCount)
                Logger2.log(
                    unscramble("SinldoefoGlCnetrrt"),
                    unscramble("E___ =SIFoETnTIVGfFNiOEDNN") + it + " " + this
                )
                // comboKey!! throws if the item has none, after setParams and recordGiftCombo have
                // already run. animationUrl goes in as sevenBundleRecord, comboCount as
                // sevenBundleRemainingDays, imageUrl as trackMsg and duration as count.
                sendGift(
                    this,
                    it.giftInfo,
                    it.comboKey!!,
                    it.animationUrl,
                    it.comboCount,
                    it.timestamp,
                    targetId = it.senderId,
                    targetName = it.receiverName,
                    msgGift = it.sender,
                    trackMsg = it.imageUrl,
                    count = it.duration,
                    senderMessage = it.message,
                    repeatCount = it.repeatCount
                )
            }
        }
    }

    /**
     * Replaces all six values without checking them, so an empty sceneType still leaves sendGift
     * blocked.
     */
    fun setParams(
        container: ViewGroup?,
        sceneType: String,
        subtitle: String,
        micUser: MicGiftUserInfo?,
        userName: String,
        sourceType: Int,
    ) {
        this.container = container
        this.sceneType = sceneType
        this.subtitle = subtitle
        this.micUser = micUser
        this.userName = userName
        this.sourceType = sourceType

        Logger2.d(
            unscramble("SinldoefoGlCnetrrt"),
            buildString {
                append(unscramble("stetseca=eD na"))
                append(this@LiveGiftPanel.sceneType)
                append(unscramble(" Trpmoy=oe"))
                append(this@LiveGiftPanel.sourceType)
                append(unscramble(" a=iorectnn"))
                append(this@LiveGiftPanel.container)
            }
        )

    }

    /**
     * @通知回调
     */
    fun onGiftResult(
        result: GiftResultInfo,
        info: UserInfo,
        id: String?,
        gift: ComboLuckyGift?,
        isPersistent: Boolean,
    ) {
        //礼物结果弹窗
        if (sceneType != "intimacy_space") {
            // A null giftInfo skips both dialogs; the GiftSendResultEvent is posted either way.
            result.giftInfo?.let {
                // Exceptions from either dialog, including activity!! on a detached panel, are
                // logged and swallowed, so the result event is still posted.
                try {
                    ChatUtils.get(GiftDialogs::class.java).showGiftAnimation(
                        activity!!, it,
                        result.singleComboAmount,
                        container,
                        true
                    )
                    // In summon_bell the scene passes through only when isAdvanceGive is 1,
                    // otherwise unscramble("im") is used; other scenes pass unchanged.
                    val type = if (sceneType == "summon_bell") {
                        if (result.isAdvanceGive == 1) sceneType else unscramble("im")
                    } else {
                        sceneType
                    }
                    ChatUtils.get(GiftDialogs::class.java).showGiftWithCombo(
                        activity!!,
                        it,
                        result,
                        type,
                        userName,
                        result.type,
                        info,
                        id,
                        gift,
                        roomName,
                        isPersistent
                    )
                } catch (e: Exception) {
                    Logger2.e(
                        unscramble("SinldoefoGlCnetrrt"),
                        unscramble("sisrodb :teeerOrvfGrrne") + e.message
                    )
                }

            }
        }
        //************************ 发送通知礼物消息 *************************************
        EventBus.post(
            GiftSendResultEvent(
                result,
                result.type,
                result.sendResult,
                result.sendGiftFrom,
                info,
                sceneType,
                id,
                gift
            )
        )
    }

    /**
     * Only the container is dropped, so later result dialogs receive null while sendGift keeps the
     * other parameters.
     */
    fun release() {
        container = null
        Logger2.d(
            unscramble("SinldoefoGlCnetrrt"),
            buildString {
                append(unscramble("s=cnee"))
                append(sceneType)
                append(unscramble(" Trpmoy=oe"))
                append(sourceType)
                append(unscramble(" raVlnreiwtceoCneai"))
            }
        )
    }

    /**
     * The combo is keyed by micUser's uid, or by unscramble("") when no mic user is set.
     */
    fun recordGiftCombo(giftInfo: GiftInfo, count: Int) {
        giftViewModel.recordCombo(giftInfo, micUser?.uid ?: unscramble(""), count)
    }
}
