/*
 * Presenter for a live room's gift button: it shows or hides the button, and each tap, room event
 * or start-up flag ends in sendGift, which hands the chosen target to a LiveRoomController.
 * bindView must run first, because it sets activity, giftController and sendButton, and sendGift
 * dereferences activity with !!. isGiftDisabled gates every path, and lastSendMillis is shared by
 * all callers to throttle sends. Event-bus handlers react to room error codes, gift results (the
 * lucky badge) and finished payments. onRelease drops the controller, so later sends stop at the
 * controller call.
 */
package app.live.gift2

import app.lifecycle.LifecycleScopes
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.events5.Subscribe as BindEventBus
import app.call.state.PayFinishEvent
import app.call.state.SendGiftStatusEvent
import app.chat.compose.ChatUtils
import app.data.UserSession
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import androidx.lifecycle.asFlow
import app.live.audit2.LiveRoomController
import app.live.features.ErrorWrapper
import app.live.model4.UserSeatInfo
import app.monitor.Analytics
import app.storage.UiUtils
import app.tasks.RemoveViewTask
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.GiftResultInfo
import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.live.data.MicGiftUserInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

@BindEventBus
class LiveRoomGiftButton(view : View , owner : LifecycleOwner) : BaseRoomPresenter(view, owner) {
    private var activity : Activity? = null
    /**
     * Exposed as a plain field so Java callers can read it; stays null when the joint service
     * lookup returns nothing, and every use goes through ?.
     */
    @JvmField var giftController: LiveRoomController? = null
    private var sendButton : ImageView? = null
    var luckyBadge: ImageView? = null
    /**
     * Read once at construction, so a later session change is not seen by the preview-mode target
     * lookup.
     */
    val currentUser: UserInfo? = UserSession.getUserInfo2()

    /**
     * Starts at construction time, not zero, so any sendGift within 1000 ms of creating the
     * presenter is dropped by the throttle.
     */
    private var lastSendMillis = System.currentTimeMillis()

    companion object {
        // True only when both checks hold; every other path reads it again instead of caching it.
        fun isGiftDisabled() = KeyCodes.isTriggerKey() && AppUtils.isFirstReview()

        /**
         * sendGift's default-argument form for the Java room fragments (room command 8207):
         * [isMeldeLor] counts only while bit 0 of [mask] is clear; the other parameters keep
         * their defaults.
         */
        @JvmStatic
        fun updateState(button: LiveRoomGiftButton, isMeldeLor: Boolean, mask: Int) =
            button.sendGift(if (mask and 1 != 0) false else isMeldeLor)
    }

    override fun bindView(view: View) {
        // The cast is to a nullable type, so a missing service leaves giftController null rather
        // than throwing.
        giftController = (ChatUtils.getJointService(LiveRoomController::class.java) as LiveRoomController?)
        // Requires the view's context to be the Activity itself; the cast throws for any other
        // context.
        activity = view.context as Activity
        sendButton = view.findViewById(com.normetra.app.live.R.id.k1s)
        val disabled = isGiftDisabled()
        UiUtils.setVisibleIfTrue(sendButton, !disabled)
        // Looked up from the whole activity, not this presenter's view, so the badge may sit
        // outside the button's hierarchy.
        luckyBadge = activity?.findViewById(com.normetra.app.live.R.id.kw5)
        if (disabled) {
            luckyBadge?.visibility = View.GONE
        }
        if (!disabled) {
            LifecycleScopes.scopeOf(lifecycleOwner).launch(block = FetchRedDotVisibility(this, null) as suspend CoroutineScope.() -> Unit)
        }
        sendButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Blocks repeat taps for 600 ms; sendGift's own 1000 ms window still applies after
                // clicks are re-enabled.
                view.isClickable = false
                sendGift()
                view.postDelayed(object : Runnable {
                    override fun run() {
                        view.isClickable = true
                    }
                }, 600)
            }
        })
        if (roomParams?.isShowGiftAtStart == true && !disabled) {
            // Defaults to false when roomParams is null.
            val bagFlag = roomParams?.isShowMeldeLorAtStart ?: false
            LifecycleScopes.scopeOf(lifecycleOwner).launch {
                Logger2.d(AppUtils.unscramble("dotol-iClotomnqnRrBftrGe"), AppUtils.unscramble("sGaaagmoi  n o t nfrrhsiwwitftttio o"))
                // Wait for the room info to arrive and for a short delay before opening the panel
                val roomInfoJob = launch {
                    // first suspends until roomInfo emits a non-null value; this job runs
                    // alongside the delay job.
                    viewModel!!.roomInfo.asFlow().first { it != null }
                }
                val delayJob = launch {
                    delay(1010)
                }
                // Joining both waits for whichever finishes last: room info at 300 ms opens the
                // panel at about 1010 ms, room info at 2000 ms opens it at about 2000 ms. Because
                // the delay exceeds 1000 ms, this call clears the throttle unless another send
                // happened in between.
                roomInfoJob.join()
                delayJob.join()
                sendGift(bagFlag)
                Logger2.d(AppUtils.unscramble("dotol-iClotomnqnRrBftrGe"), AppUtils.unscramble("sGaausi  sftc rhteswcso tt"))
            }
        }
        Logger2.i(AppUtils.unscramble("dotol-iClotomnqnRrBftrGe"), AppUtils.unscramble("ueDdfpttataiaG"))
        LifecycleScopes.scopeOf(lifecycleOwner).launch(Dispatchers.Main) {
            // Skipped entirely when viewModel is null; each emitted flag is turned into VISIBLE or
            // GONE.
            viewModel?.buttonVisibility?.collectLatest {
                Logger2.d(AppUtils.unscramble("dotol-iClotomnqnRrBftrGe"), AppUtils.unscramble("mesnii iDbsrvoo  tebu nuwt  tylla uiistimiaeutIe"))
                var visible = isButtonEnable(sendButton!!, it)
                // The gate is read again on each emission, so a disabled gate keeps the button
                // hidden whatever the flag says.
                if (!isGiftDisabled()) {
                    sendButton!!.visibility = visible
                }
            }
        }
        sendButton!!.post(RemoveViewTask(this, 4))
    }

    //礼物事件接收
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(errorWrapper: ErrorWrapper) {
        // Only these three codes are acted on; any other code is ignored.
        when (errorWrapper.code) {
            4117 -> {
                Logger2.d(AppUtils.unscramble("dotol-iClotomnqnRrBftrGe"), AppUtils.unscramble("hgpifeil  etnda"))
            }
            4173 -> {
                // Sends with every other sendGift parameter at its default.
                sendGift(false)
            }
            4121 -> {
                giftController?.resetRoom()
            }
        }
    }

    //礼物事件接收
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftStatusEvent(event: SendGiftStatusEvent) {
        val disabled = isGiftDisabled()
        // While disabled the badge is forced hidden and the gift result is not examined.
        if (disabled){
            luckyBadge?.visibility = View.GONE
            return
        }
        // The constant sits on the left, so a null sendResult compares false instead of throwing.
        if (AppUtils.unscramble("ssesccu") == event.result.sendResult) {
            val result: GiftResultInfo = event.result
            // A remaining count of 0 or less hides the badge; only a positive count shows it.
            luckyBadge?.visibility = if (result.luckyGiftFreeRemaining > 0) View.VISIBLE else View.GONE
        }
    }


    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(ox: PayFinishEvent) {
        // Failed payments, or any payment while the gate is disabled, leave the badge state
        // unchanged.
        if (ox.success && !isGiftDisabled()) {
            LifecycleScopes.scopeOf(lifecycleOwner).launch(block = FetchRedDotVisibility(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onResumed() {
    }

    override fun onRelease() {
        // After this, sendGift still updates the throttle time and reports analytics, but the
        // controller handoff does nothing.
        giftController = null
    }

    /****
     * 发送礼物
     */
    fun sendGift(isMeldeLor:Boolean = false,
                 fromType: String? = SendGiftFromType.GiftPanel.type,
                 buttonLabel: String? = null,
                 giftWallId : String? = null,
                 seatUser : MicGiftUserInfo? = null,
                 seatIndex : Int = -1) {
        // Checked before the throttle, so disabled calls do not move lastSendMillis.
        if (isGiftDisabled()) {
            Logger2.i(AppUtils.unscramble("dotol-iClotomnqnRrBftrGe"), AppUtils.unscramble("sofo airwo e rvwtda oboshldii RferGetmkfc"))
            return
        }
        // Example: a send at t sets lastSendMillis to t; a call at t+800 is dropped (800 ≤ 1000),
        // and one at t+1001 goes through.
        if (System.currentTimeMillis() - lastSendMillis <= 1000) {
            Logger2.i(AppUtils.unscramble("dfit-gq"), AppUtils.unscramble("sofnhmidGoRgoe trwio"))
            return
        }
        // Set before the target is built, so a call that fails later still counts as a send for
        // the throttle.
        lastSendMillis = System.currentTimeMillis()
        val view1: FrameLayout = activity!!.findViewById(com.normetra.app.live.R.id.in0)
        val view2: FrameLayout = activity!!.findViewById(com.normetra.app.live.R.id.in2)
        var targetID = ""
        var uid = ""
        var targetName = ""
        var targetIcon = ""
        // In preview mode the target comes from callInfo's fallback user, chosen by whether the
        // current user is an anchor; missing fields become empty strings.
        if (isPreviewMode()) {
            val previewUser = callInfo?.getFallbackUserInfo(currentUser?.isAnchor == true)?.userInfo
            targetID = previewUser?.uidString ?: ""
            uid = previewUser?.uidString ?: ""
            targetName = previewUser?.nickname ?: ""
            targetIcon = previewUser?.avatar ?: ""
        } else {
            // Outside preview, the target id and uid are the same value, and the name and avatar
            // come from the room's anchorInfo.
            targetID = viewModel!!.currentUserId?.value?:""
            uid = viewModel!!.currentUserId?.value?:""
            targetName = viewModel!!.roomInfo?.value?.anchorInfo?.nickname ?: ""
            targetIcon = viewModel!!.roomInfo?.value?.anchorInfo?.avatarUrl ?: ""
        }
        val switchFlag = viewModel!!.isSwitchEnabled
        Logger2.d(AppUtils.unscramble("dotol-iClotomnqnRrBftrGe"),
            "" + AppUtils.unscramble("sinaIwar=tthetPd fGleog") +
                    uid + AppUtils.unscramble(" ek=tarngecimaNt") + targetName + AppUtils.unscramble(" Trpmoy=oe") + roomParams?.roomType?.toString() + AppUtils.unscramble(" cteisfe=dlGIt") + buttonLabel + AppUtils.unscramble(",efueipcrloGs tG=t") + giftWallId)
        giftController?.attachLiveRoomFragment(
            UserSeatInfo(view1.id,targetID,seatUser?:MicGiftUserInfo().apply {
                this.uid = uid
                nickName = targetName
                avatarUrl = targetIcon
                // roomType falls back to -1 and from to an empty string when roomParams is null.
                role = if(isPreviewMode()) null else AppUtils.unscramble("owern")
            } ,view2.id,roomParams?.from?:"",roomParams?.roomType ?: -1,viewModel!!.getRoomModeValue(),switchFlag, AppUtils.unscramble(if(isPreviewMode()) "ptoam_vieorr" else "live") , isMeldeLor,fromType,buttonLabel,giftWallId,seatIndex)
        )
        // Reported after the handoff, whether or not a controller was present.
        Analytics.reportPage(AppUtils.unscramble(if(isOwner()) "prsmou_oh" else "lrvmoi_oe"), AppUtils.unscramble("gce_ditflkic"))
    }

    /** The send button's visibility for the gate's gift-entry flag: shown or gone. */
    private fun isButtonEnable(button: View, shown: Boolean): Int =
        if (shown) View.VISIBLE else View.GONE

    override fun onRoomInfo(info: LiveRoomInfo) {

    }
}
