/*
 * Drives a live room's gift display from MAIN-thread event-bus handlers. bindView looks up the
 * streamer layout, the super-lucky win panel and the super-lucky animation view on the activity,
 * and looks up the mic magic view only inside a GiftRoomFragment. sendGiftToStreamer turns raw
 * gift fields into a StreamerGift and queues it on the streamer layout, while resetGiftStreamer
 * clears the combo, every active slot and all animations. Both sendGiftToStreamer and the
 * super-lucky animation handler stop early when the activity is destroyed or is not the one
 * ActivityStack.findFirstActivity returns. bindView must run before any method that force-unwraps
 * the looked-up fields.
 */
package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.base.LifecycleAttachedView
import app.call.state.StreamerGiftBundle
import app.call.state.SuperLuckyGiftRemoveEvent
import app.chat.compose.ChatUtils
import app.events5.Subscribe as EventBusHost
import gift2.GiftDialogs
import app.live.anim.SuperLuckyGiftAnimTask
import app.live.control.PlayerControl
import app.live.features.ErrorWrapper
import app.live.ui5.GiftRoomFragment
import app.gift.send.GiftSender
import app.userdata.StateResult
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2
import app.ui2.ViewHelper
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.BatchGiftDetails
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.LuckyGiftWon
import com.normetra.app.live.lib_commons.model.SuperLuckyGiftItem
import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift
import com.normetra.app.live.lib_commons.model.gift.StreamerGift
import com.normetra.app.live.live.view.MicMagicAnimView
import com.normetra.app.live.live.view.SuperLuckyGiftMagicAnimView
import com.normetra.app.live.live.view.SuperLuckyWinAnimView
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.gift.view.LiveRoomGiftStreamerLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@EventBusHost
class LiveRoomGiftFragment(view: View, lifecycleOwner: LifecycleOwner) :
    LifecycleAttachedView(view, lifecycleOwner, true) {

    /**
     * Read from the PlayerControl service once, on first use, and cached afterwards; it falls back
     * to 0 when the service or its status is null.
     */
    val luckyCountLazy = lazy {
        RalraTia.ServiceLocator.getService(PlayerControl::class.java)?.status ?: 0
    }

    /**
     * The view model and views stay null until bindView runs; the methods that apply !! to them
     * assume it already has.
     */
    var viewModel: GiftSender? = null
    var micMagicView: MicMagicAnimView? = null
    var superLuckyWinView: SuperLuckyWinAnimView? = null
    var superLuckyGiftView: SuperLuckyGiftMagicAnimView? = null
    var giftStreamerLayout: LiveRoomGiftStreamerLayout? = null

    override fun onAttached() {}

    override fun bindView(v: View) {
        // Scoped to the activity through ViewModelProvider, so the combo cleared in
        // resetGiftStreamer is the activity-wide one.
        viewModel = ViewModelProvider(activity!!).get(GiftSender::class.java)
        // These views are looked up on the activity, not on v, so they live outside this
        // component's own view.
        giftStreamerLayout = activity!!.findViewById(R.id.knf)
        superLuckyGiftView = activity!!.findViewById(R.id.ix1)
        superLuckyWinView = activity!!.findViewById(R.id.iv2)
        // The mic magic view is set only under a GiftRoomFragment; elsewhere it stays null, and
        // every use of it below is null-safe.
        if (lifecycleOwner is GiftRoomFragment) {
            micMagicView = v.findViewById(R.id.icj)
        }
        // Pushes the streamer layout 10 dp down from its top.
        app.ui.click.ViewHelper.setTopMargin(giftStreamerLayout!!, UiUtils.dpToPxFloat(10).toInt())
    }

    override fun onDetached() {
        Logger2.d(
            AppUtils.unscramble("GteteSrofmlrntraireolC"),
            AppUtils.unscramble("GteteDoSroorrorteretlyCsnfn imla")
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(liveRoomEvent: ErrorWrapper) {
        // Codes 4099 and 4109 both reset the streamer; any other code is ignored.
        when (liveRoomEvent.code.toInt()) {
            4099 -> {
                Logger2.i(AppUtils.unscramble("GteteSrofmlrntraireolC"), AppUtils.unscramble("E_EMLRN_TOVAOEEV"))
                resetGiftStreamer()
            }

            4109 -> {
                Logger2.i(AppUtils.unscramble("GteteSrofmlrntraireolC"), AppUtils.unscramble("leev din"))
                resetGiftStreamer()
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(stateEvent: StateResult) {
        // 77849 pauses the mic animation, and 77850 unpauses it, replaying the queue only if it
        // had been paused, so a 77850 without a prior pause calls no processQueue.
        when (stateEvent.code) {
            77849 -> micMagicView?.selfPaused = true
            77850 -> {
                val view = micMagicView ?: return
                val paused = view.selfPaused
                view.selfPaused = false
                if (paused) {
                    view.processQueue()
                }
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperLuckyGiftAnimEvent(event: StreamerGiftBundle) {
        // Events that arrive after the activity is destroyed are dropped.
        if (ActivityUtils.isDestroyed(activity)) {
            return
        }
        if (isNotLocalUser()) {
            val tag = AppUtils.unscramble("GteteSrofmlrntraireolC")
            Logger2.d(
                tag,
                AppUtils.unscramble("oektE etyottSufvuAtpr:LAnni  pitctnrirooycNpniumTcvGetrruen") +
                    ActivityStack.findFirstActivity() +
                    AppUtils.unscramble(" eu:tcrnr") +
                    activity
            )
            return
        }
        Logger2.d(
            AppUtils.unscramble("GteteSrofmlrntraireolC"),
            AppUtils.unscramble("oektE ceucAevvpGmelLnd=yneiirtuLvieSfn") +
                luckyCountLazy.value +
                AppUtils.unscramble(" tn=vee") +
                event
        )
        // The win panel is shown for every event that passes the checks above, before the own-gift
        // and room-type filter below.
        superLuckyWinView?.showPanel(event.id, event.counts, event.gift)
        val roomType = event.gift.roomType
        // The delayed animation runs only for the user's own gift in room type 0 or 2; for
        // example, roomType 1 or another user's gift stops here.
        if (!event.gift.isSelf || (roomType != 2 && roomType != 0)) {
            return
        }
        val giftView = superLuckyGiftView ?: return
        val luckyCount = luckyCountLazy.value
        // The task is posted 1000 ms later on the view's handler and carries the lucky count read
        // now, at post time.
        synchronized(giftView) {
            giftView.handler.postDelayed(
                SuperLuckyGiftAnimTask(giftView, event.gift, event.id, luckyCount, event.counts),
                1000L
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperLuckyGiftRemoveAnimEvent(event: SuperLuckyGiftRemoveEvent) {
        Logger2.d(
            AppUtils.unscramble("GteteSrofmlrntraireolC"),
            AppUtils.unscramble("SLGeAve=ufvEvpyoencmnutmeeeRtiikn rt") + event
        )
        superLuckyWinView?.hidePanel(event.id)
    }

    /**
     * Returns true when this component's activity is not the one ActivityStack.findFirstActivity
     * returns; both gift handlers then bail out.
     */
    fun isNotLocalUser(): Boolean {
        return activity != ActivityStack.findFirstActivity()
    }

    fun resetGiftStreamer() {
        Logger2.d(AppUtils.unscramble("GteteSrofmlrntraireolC"), AppUtils.unscramble("cDeatlraa"))
        // Clears the activity-scoped combo before the layout itself is reset.
        if (viewModel!!.currentCombo != null) {
            viewModel!!.currentCombo = null
        }
        giftStreamerLayout!!.lucky = true
        ViewHelper.resetLayout(giftStreamerLayout!!)
        giftStreamerLayout!!.clearAll()
        val animators = giftStreamerLayout!!.activeAnimators
        var index = 0
        // For each active animator, cancelMessages gets index + 99 (99 for the first, 100 for the
        // second) and that slot is dismissed, and only then is the animator cancelled.
        for (animator in animators) {
            if (giftStreamerLayout!!.debugLog) {
                Logger2.d(
                    AppUtils.unscramble("LofeimtrGaRroeStmeiv"),
                    AppUtils.unscramble("rennel =ldviAxmieoAm") + index
                )
            }
            giftStreamerLayout!!.cancelMessages(index + 99)
            giftStreamerLayout!!.dismissSlot(index, false)
            animator.cancel()
            index++
        }
        micMagicView?.reset()
        // Finally asks the joint GiftDialogs service to dismiss the gift dialog for this activity.
        val dialogs = ChatUtils.getJointService(GiftDialogs::class.java)
        dialogs.dismissGift(activity)
    }

    /**
     * Builds a StreamerGift from the raw fields and queues it on the streamer layout; a winning
     * super-lucky gift is queued twice.
     */
    fun sendGiftToStreamer(
        avatar: String,
        nickname: String,
        sender: String,
        gender: String,
        receiver: String,
        receiverId: String,
        comboId: String,
        comboCount: Int,
        giftValue: Int,
        selfGift: Boolean,
        comboLucky: ComboLuckyGift?,
        frameType: String,
        frameUrl: String,
        sendToAllMic: Boolean,
        batchTargets: List<BatchGiftDetails>?,
        roomType: Int?,
        luckyType: Int,
        luckyTicket: List<LuckyGiftWon>?,
        totalPrice: Int,
        superLuckyList: List<SuperLuckyGiftItem>?,
        giftDef: GiftInfo?
    ) {
        if (ActivityUtils.isDestroyed(activity)) {
            Logger2.d(AppUtils.unscramble("GteteSrofmlrntraireolC"), AppUtils.unscramble("ierngtlelr luIas"))
            return
        }
        if (isNotLocalUser()) {
            val tag = AppUtils.unscramble("GteteSrofmlrntraireolC")
            Logger2.d(
                tag,
                AppUtils.unscramble("cniNpuortor rvTrui pceet:oAtntytt") +
                    ActivityStack.findFirstActivity() +
                    AppUtils.unscramble(" eu:tcrnr") +
                    activity
            )
            return
        }
        val tag = AppUtils.unscramble("GteteSrofmlrntraireolC")
        Logger2.d(
            tag,
            AppUtils.unscramble("sfeDcIGramettotrdaoSbeitm =a") +
                comboId +
                AppUtils.unscramble(" otb=omoCncu") +
                comboCount +
                AppUtils.unscramble(" Trpmoy=oe") +
                roomType +
                AppUtils.unscramble(" edeesnd=rnGer") +
                gender
        )
        val camera = StreamerGift().apply {
            setUserAvatar(avatar)
            userNickname = nickname
            senderUid = sender
            setTargetNickname(receiver)
            targetUid = receiverId
            setPortraitFrameType(frameType)
            setPortraitFrameUrl(frameUrl)
            setComboId(comboId)
            setSenderGender(gender)
            setGiftInfo(giftDef)
            setComboTotal(comboCount)
            // The current combo is the total minus this send's value; for example, comboCount 10
            // and giftValue 3 give 7.
            setCurrentCombo(comboCount - giftValue)
            setSingleComboGiftTotal(giftValue)
            setSelf(selfGift)
            setComboLuckyGift(comboLucky)
            setSendAllMic(sendToAllMic)
            setTargetUserList(batchTargets)
            // Room types 1 to 3 count as mic rooms, and null or any other value does not.
            setMicRoom(roomType in 1..3)
            setRoomType(roomType)
            setSenderAvatar()
            setLuckyGiftType(luckyType)
            setLuckyGiftWonList(luckyTicket)
            setGiftAmount(totalPrice)
            setSuperLuckyGiftList(superLuckyList)
        }
        // A winning super-lucky gift is first queued as a copy marked as won, with a unique combo
        // id made of comboId plus the current millis; the normal entry follows it.
        if (camera.isWinningSuperLuckyGift) {
            val luckySend = camera.copy()
            luckySend.setComboId(comboId + System.currentTimeMillis())
            luckySend.setWinSuperLucky(true)
            giftStreamerLayout!!.enqueueGift(luckySend, selfGift)
        }
        giftStreamerLayout!!.enqueueGift(camera, selfGift)
        ViewHelper.bindStreamer(giftStreamerLayout)
        Logger2.d(
            AppUtils.unscramble("GteteSrofmlrntraireolC"),
            AppUtils.unscramble("sccDrytgmoeMioeA Mapn=aiatTim") + roomType
        )
        // Only mic rooms also feed the mic magic view.
        if (roomType in 1..3) {
            micMagicView?.setData(camera)
        }
    }
}
