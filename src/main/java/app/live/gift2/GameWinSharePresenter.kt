/*
 * Shows a gift-sending dialog when a game-win event matches the room's current game, and queues
 * lucky-gift winners. The flow for a game-win event: buildRecipientNames gathers recipient uids
 * from the anchor and the mic users, then a non-cancelable dialog shows count options, result
 * avatars and a countdown run by CountdownHandler. A tap on send either posts a gift-play event
 * or, when the computed cost is too high, posts a pay event and stops the countdown. The fields
 * dialog, sendButton, countdownJob and awaitingPay tie together the show path, the send callback,
 * the restart after payment and the teardown in onRelease and on code 4098. buildRecipientNames
 * must run before recipientCount is read, because it is what sets that field.
 */
package app.live.gift2

import android.app.Dialog
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.LuckyGiftWon
import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.live.data.MicGiftUserInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.lib.images.InflaterProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList
import java.util.Stack
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import room.presenter.BaseRoomPresenter
import app.analytics2.EventBuilder
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.events5.EventBus
import app.events5.Subscribe as RegisterEventBus
import app.live.features.ErrorWrapper
import app.live.model4.EventSceneInfo
import app.live.model4.GiftPlayItem
import app.live.state.ValueWrapper
import app.live.ui3.DebouncedClickListener
import app.live.ui3.RadioSelectListener
import app.call.state.LuckyGiftList
import app.call.state.PayFinishEvent
import app.image.ImageLoader
import app.storage.UiUtils
import app.ui.click.ViewHelper
import app.util3.AppResources
import app.util3.DialogFactory
import app.util3.Logger2
import app.util3.ToastUtils
import app.util3.CountdownTimers
import app.util3.unscramble
import app.data.UserSession
import app.session.isCurrentUser
import app.log.Reporter
import app.log.Logs
import view.ScreenMetrics

@RegisterEventBus
class GameWinSharePresenter(host: View, lifecycleOwner: LifecycleOwner) :
    BaseRoomPresenter(host, lifecycleOwner) {
    /**
     * Set when a send is blocked by the cost check. onPayFinish clears it and restarts the
     * countdown only while it is set.
     */
    var awaitingPay = false
    /**
     * The dialog most recently created. While it is showing, a new game-win event opens no second
     * dialog.
     */
    var dialog: Dialog? = null
    /**
     * Seconds that onPayFinish restarts the countdown with. It starts at 0 and this class never
     * assigns it.
     */
    var countdownSeconds: Int = 0
    /**
     * Copied from the item's smallPopWindow flag when a send goes through.
     */
    var compactLayout: Boolean = false
    /**
     * Written by buildRecipientNames and read by the send callback, both as a cost multiplier and
     * for the gift-play item.
     */
    var recipientCount: Int = 0

    /**
     * The running countdown. It is cancelled on release, on event code 4098, on a blocked send and
     * after a send goes through.
     */
    var countdownJob: Job? = null
    /**
     * The countdown TextView found in the dialog's window after the dialog is built.
     */
    var countdownView: TextView? = null
    /**
     * The dialog's send ImageView, kept so onShareButtonClick can click it.
     */
    var sendButton: View? = null

    /** The countdown's end sends as a tap on the dialog's send button does. */
    fun onShareButtonClick() {
        // Before any dialog has been shown this is null, and the call does nothing.
        sendButton?.performClick()
    }

    /**
     * FIFO queue of winners. It is drained one entry at a time, one dialog each, with a pause
     * between dialogs.
     */
    val wonGifts = LinkedList<LuckyGiftWon>()

    /** The context of the lucky-gift dialogs: the activity that hosts the room. */
    val hostFragment: FragmentActivity
        get() = host

    val retryDelayMs: Long = 400

    /**
     * Only checked with empty() in this class: a game-win dialog opens only while the stack is
     * empty.
     */
    val dialogStack = Stack<Dialog>()

    override fun bindView(host: View) {
        // No view bindings needed
    }

    /**
     * Both calls are null-checked, so releasing before any dialog was shown does nothing.
     */
    override fun onRelease() {
        countdownJob?.cancel()
        dialog?.dismiss()
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {

    }

    /**
     * Adds the anchor first, but only when the current user is not the anchor, roomInfo is
     * non-null and roomType is 1. Then it adds each mic user with a non-blank uid who is not the
     * current user. Example: anchor A plus mic users B and the current user C give users [A, B],
     * recipientCount 2, and A and B joined by the separator. A null roomInfo gives an empty list,
     * a count of 0 and an empty result.
     */
    fun buildRecipientNames(roomInfo: LiveRoomInfo?): String {

        val users = mutableListOf<MicGiftUserInfo>()

        val anchorUid = roomInfo?.anchorInfo?.anchorUid
        if (!UserSession.isCurrentUser(anchorUid)) {
            if (roomInfo != null) {
                if (roomInfo.roomType == 1) {
                    val info = MicGiftUserInfo().apply {
                        resetPosition()
                        uid = roomInfo.anchorInfo?.anchorUid
                        nickName = roomInfo.anchorInfo?.nickname
                        avatarUrl = roomInfo.anchorInfo?.avatarUrl
                        role = unscramble("owern")
                    }
                    users.add(info)
                }
            }
        }
        roomInfo?.micList?.forEach { microphoneUser ->
            val uid = microphoneUser.uid
            if (!uid.isNullOrBlank() && !UserSession.isCurrentUser(microphoneUser.uid)) {
                users.add(MicGiftUserInfo(microphoneUser))
            }
        }
        // The count covers every entry with a uid, set before the string is built.
        this.recipientCount = users.count { !it.uid.isNullOrEmpty() }
        val recipientsSpan = SpannableStringBuilder()
        users.forEachIndexed { index, user ->
            val uid = user.uid
            if (uid.isNullOrEmpty()) return@forEachIndexed
            recipientsSpan.append(uid)
            // The separator check uses the index in users, so an entry skipped for an empty uid
            // still counts as a position.
            if (index != users.size - 1) {
                recipientsSpan.append(unscramble(","))
            }
        }
        return recipientsSpan.toString()
    }

    /**
     * Sends one analytics event: action, giftCount and handleType as strings, plus a value chosen
     * by whether statusCode is 2. It then flushes the event through Logs.Defaults.
     */
    fun reportGiftEvent(action: String, giftCount: Int = 0, handleType: Int = 0) {
        val builder = EventBuilder(unscramble("rtrrfr__peg_aoesetuhis"))
        val statusCode = viewModel.statusCode.value
        builder.put(unscramble("rtoepo_ym"), if (statusCode == 2) unscramble("p_aoytrmro") else unscramble("grmmoa_oe"))
        builder.put(unscramble("ane_tpycoti"), action)
        builder.put(unscramble("s__afhtemuring"), giftCount.toString())
        builder.put(unscramble("rdenra_mwu"), handleType.toString())
        Logs.Defaults.flush(builder, false, 3)
    }

    // Event bus receiver: show special gift (game win share) dialog
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameWinShareGiftEvent(event: ValueWrapper) {
        // Picks the game id to match. Status 1 takes the room's game, status 2 takes
        // defaultGameId, and any other status uses a fixed value.
        val realGameId = when (viewModel.statusCode.value) {
            1 -> viewModel.roomInfo.value?.gameInfo?.gameId
            2 -> viewModel.defaultGameId.value
            else -> unscramble("")
        }
        // Only events for this game go on; for any other event both ids are logged and nothing is
        // shown.
        if (realGameId == event.value.gameId) {
            val recipientsStr = buildRecipientNames(viewModel.roomInfo.value)
            // With no recipients, the event is logged and dropped and no dialog opens.
            if (recipientsStr.isEmpty()) {
                Logger2.info(unscramble("RanerrmhneerlGCoSlamotoioW"), unscramble("meipc  etl  tnor gtm'sios,hgi t cyha fsaeiwsdaas"))
                return
            }

            // A second event that arrives while a dialog is up is logged below and dropped, not
            // queued.
            if (dialogStack.empty() && dialog?.isShowing != true) {
                // Inflate and show dialog
                Logger2.info(unscramble("RanerrmhneerlGCoSlamotoioW"), unscramble("alwrfathato h c iuelsggos iad"))
                reportGiftEvent(unscramble("show"))
                val lifecycleOwner = host
                val lotteryItem = event.value
                // Receives the chosen gift count. It rebuilds the recipient list at tap time, so
                // mic changes made since the dialog opened are used, and this also refreshes
                // recipientCount.
                val onSend: (Int) -> Unit = { giftCount ->
                    val item = event.value
                    val recipientsStrTmp = buildRecipientNames(viewModel.roomInfo.value)
                    if (recipientsStrTmp.isEmpty()) {
                        ToastUtils.showShort(AppResources.getString(R.string.si_))
                    } else {
                        // Example: 2 recipients, a price of 10 and a count of 3 give a cost of 60,
                        // which is compared with getLaunchCount.
                        val recipientCount = this@GameWinSharePresenter.recipientCount
                        val price = item.giftDisplayCoins
                        val count = giftCount
                        // Total cost exceeds the coin balance
                        if (recipientCount * price * count > UserSession.prefs.getLaunchCount()) {
                            countdownJob?.cancel()
                            // Marks the pay as pending so that a later PayFinishEvent restarts the
                            // stopped countdown.
                            awaitingPay = true
                            EventBus.post(
                                ErrorWrapper(
                                    4116,
                                    EventSceneInfo(
                                        EventScene.LiveRoomPay,
                                        viewModel.currentUserId.value
                                    )
                                )
                            )
                        } else {
                            compactLayout = item.smallPopWindow
                            // Reports recipients times count, for example 2 × 3 = 6.
                            reportGiftEvent(unscramble("stlonlae__d"), recipientCount * count)
                            Logger2.info(unscramble("RanerrmhneerlGCoSlamotoioW"), unscramble("soim=AtnT eGtfduonlal") + count + unscramble(" =ifon") + item + " " + this@GameWinSharePresenter)
                            // The dialog is dismissed before the gift-play event is posted.
                            dialog?.dismiss()

                            // Posts code 4180 carrying a GiftPlayItem with the recipient string
                            // from this tap and recipientCount passed in two positions.
                            EventBus.post(
                                ErrorWrapper(
                                    4180,
                                    GiftPlayItem(
                                        null,
                                        unscramble("live"),
                                        viewModel.currentUserId.value.toString(),
                                        unscramble(""),
                                        viewModel.roomInfo.value?.roomType ?: 1,
                                        GiftInfo(
                                            coins = price,
                                            giftId = item.giftId ?: unscramble(""),
                                            iconUrl = item.giftIcon ?: unscramble(""),
                                            giftName = item.giftName ?: unscramble("")
                                        ),
                                        item.giftType ?: unscramble(""),
                                        SendGiftFromType.GameShare.type,
                                        count,
                                        roomParams?.getFrom(),
                                        recipientsStrTmp,
                                        null,
                                        unscramble("mpsnue_c__ioliremtul"),
                                        recipientCount,
                                        null,
                                        recipientCount,
                                        1
                                    )
                                )
                            )
                            // Stops the countdown so its end cannot click send a second time.
                            countdownJob?.cancel()
                        }
                    }
                }

                val dialogView: View
                val displayW: Int
                // smallPopWindow picks layout p70 at screen width minus 30dp; otherwise p6e is
                // used at a fixed 140dp. The same flag goes to createBottomDialog.
                val use2Url = lotteryItem.smallPopWindow
                val countGearIndex = Ref.IntRef()
                if (use2Url) {
                    dialogView = InflaterProvider.from(lifecycleOwner)
                        .inflate(R.layout.p70, null)
                    displayW = ScreenMetrics.screenWidth - UiUtils.dpToPxInt(30)
                } else {
                    dialogView = InflaterProvider.from(lifecycleOwner)
                        .inflate(R.layout.p6e, null)
                    displayW = UiUtils.dpToPxInt(140)
                }
                val dialog =
                    DialogFactory.createBottomDialog(
                        lifecycleOwner,
                        dialogView, true, displayW, use2Url, false, 0
                    )
                // Back and outside taps do nothing, so in this class the dialog closes only
                // through a send, onRelease or code 4098.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)

                val countdownTextView = dialogView.findViewById<TextView>(R.id.j46)
                val rewardTextView = dialogView.findViewById<TextView>(R.id.jiw)
                val coinsTextView = dialogView.findViewById<TextView>(R.id.j_b)
                val rgGroup = dialogView.findViewById<RadioGroup>(R.id.ipm)
                val radioBtn1 = dialogView.findViewById<RadioButton>(R.id.iqb)
                val radioBtn2 = dialogView.findViewById<RadioButton>(R.id.iqc)
                val radioBtn3 = dialogView.findViewById<RadioButton>(R.id.iqi)
                val ivSend = dialogView.findViewById<ImageView>(R.id.i29)
                val holeAvatar1 = dialogView.findViewById<ImageView>(R.id.k18)
                val holeAvatar2 = dialogView.findViewById<ImageView>(R.id.k19)
                val holeAvatar3 = dialogView.findViewById<ImageView>(R.id.k1e)
                val holeGiftIcon = dialogView.findViewById<ImageView>(R.id.kwa)
                val tvTip = dialogView.findViewById<TextView>(R.id.jj2)



                // Example: a countDown of 10 shows "10s".
                countdownTextView.text = lotteryItem.countDown.toString() + "s"
                rewardTextView.text = lotteryItem.reward.toString()
                coinsTextView.text = lotteryItem.giftDisplayCoins.toString()


                ImageLoader.loadImage(lifecycleOwner, holeGiftIcon, lotteryItem.giftIcon)
                UiUtils.setVisibleIfTrue(tvTip, !lotteryItem.tip.isNullOrEmpty())
                tvTip.text = lotteryItem.tip

                // The gear labels are filled only when there are at least 3 gears, and the count
                // defaults to the first gear's count. With null or fewer gears the buttons keep
                // their layout text and the count stays 0.
                lotteryItem.giftCntGear?.let {
                    if (it.size >= 3) {
                        radioBtn1.text = "x" + UiUtils.formatCount(it.get(0).count)
                        radioBtn2.text = "x" + UiUtils.formatCount(it.get(1).count)
                        radioBtn3.text = "x" + UiUtils.formatCount(it.get(2).count)
                        countGearIndex.element = it.get(0).count
                    }
                }

                // The same IntRef goes to the send button's listener below, so both listeners work
                // on one count holder.
                rgGroup.setOnCheckedChangeListener(
                    RadioSelectListener(
                        countGearIndex,
                        lotteryItem
                    )
                )



                // One avatar is shown and loaded for each URL when there are 1 to 3. A list of any
                // other size shows none of them here.
                lotteryItem.resultIconUrl?.let {
                    when (it.size) {
                        1 -> {
                            ViewHelper.show(holeAvatar1)
                            ImageLoader.loadWithTransforms(lifecycleOwner, holeAvatar1, it[0], radius = 8f)
                        }

                        2 -> {
                            ViewHelper.show(holeAvatar1)
                            ImageLoader.loadWithTransforms(lifecycleOwner, holeAvatar1, it[0], radius = 8f)
                            ViewHelper.show(holeAvatar2)
                            ImageLoader.loadWithTransforms(lifecycleOwner, holeAvatar2, it[1], radius = 8f)
                        }

                        3 -> {
                            ViewHelper.show(holeAvatar1)
                            ImageLoader.loadWithTransforms(lifecycleOwner, holeAvatar1, it[0], radius = 8f)
                            ViewHelper.show(holeAvatar2)
                            ImageLoader.loadWithTransforms(lifecycleOwner, holeAvatar2, it[1], radius = 8f)
                            ViewHelper.show(holeAvatar3)
                            ImageLoader.loadWithTransforms(lifecycleOwner, holeAvatar3, it[2], radius = 8f)
                        }
                    }
                }
                ivSend.setOnClickListener(DebouncedClickListener(ivSend, onSend, countGearIndex))
                // The send button and dialog are stored only after every listener is set, so
                // onShareButtonClick always reaches a fully wired button.
                sendButton = ivSend
                this.dialog = dialog
                countdownView =
                    dialog.window?.findViewById<TextView>(R.id.j46)

                // Counts down from countDown in the lifecycle scope, so the job also ends when
                // that scope is cancelled. The handler gets this presenter.
                countdownJob =
                    CountdownTimers.launchFlowWithCallbacks(
                        lotteryItem.countDown, lifecycleOwner.lifecycleScope, CountdownHandler(this), null, 0
                    )
                // The dialog is shown after the countdown job is stored, so every cancel path
                // already has the job.
                this.dialog?.show()

                reportLongDefaults(
                    unscramble("show"),
                    gameId = lotteryItem.gameId ?: unscramble(""),
                    roomId = viewModel.getRoomName(),
                    roomType = viewModel.statusCode.value.toString(),
                    bubbleType = viewModel.getRoomModeValue().toString(),
                )
                // Returning here keeps the "already showing" log below from running after a dialog
                // opens.
                return
            }
            Logger2.info(unscramble("RanerrmhneerlGCoSlamotoioW"), unscramble("s o ic  s  oegh,tnafldin'eeirs oraawhghssiiahlwgna gowd t"))
        } else {
            Logger2.info(unscramble("RanerrmhneerlGCoSlamotoioW"), unscramble("cnrre ut") + realGameId + unscramble(" e vnu  ae eqtotntlo") + event.value.gameId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        // Code 4098 stops the countdown and closes the dialog; every other code is ignored.
        when (event.code) {
            4098 -> {
                countdownJob?.cancel()
                dialog?.dismiss()
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: PayFinishEvent) {
        // The restart needs both a showing dialog and a pending pay. The flag is cleared first, so
        // a repeated PayFinishEvent starts no second countdown.
        if (dialog?.isShowing == true && awaitingPay) {
            awaitingPay = false
            countdownJob =
                CountdownTimers.launchFlowWithCallbacks(
                    countdownSeconds, lifecycleOwner.lifecycleScope, CountdownHandler(this), null, 0
                )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareLuckyGiftWonEvent(event: LuckyGiftList) {
        // Each winner gets giftAmount set to the event's count and is appended to wonGifts, which
        // is never cleared here.
        val winners = event.winners
        winners?.let {
            for (w in it) {
                w.giftAmount = event.count
                wonGifts.add(w)
            }
        }
        // Null winners count as zero, so nothing is reported or shown.
        val winnersSize = winners?.size ?: 0
        if (winnersSize > 0) {
            reportGiftEvent(unscramble("rdearw"), handleType = winnersSize)

            // Holds this event's winner count for luckyGiftShowLoop. Each event launches its own
            // coroutine in the lifecycle scope.
            val count = Ref.IntRef()
            count.element = winnersSize

            lifecycleOwner.lifecycleScope.launch {
                luckyGiftShowLoop(count, this@GameWinSharePresenter)
            }
        }
    }
}
