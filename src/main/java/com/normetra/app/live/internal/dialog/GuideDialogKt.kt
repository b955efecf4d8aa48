/*
 * Top-level functions that build and show guide and promotion dialogs over the current activity,
 * with shared state kept in two module-level flags. showGuide takes the activity on top of
 * ActivityStack, retries every second while none is usable, and passes it to buildGuideDialog.
 * buildGuideDialog inflates one layout and reveals a single section chosen by templateID and
 * isPartyRoom. It routes clicks to handleGuideClick or handleSecondaryClick, and on dismiss it
 * sets pending and calls GuideManager.runNextGuide. When a left card is chosen, it attaches a
 * lifecycle observer and calls sendLiveChannelEvent so the RemoteVideoStateListener callback
 * receives room results. showDetailPopup and showPendingDialog are separate flows for a web-pay
 * popup and the daily task dialog.
 */
@file:JvmName("GuideDialogKt")

package com.normetra.app.live.internal.dialog

import kotlin.jvm.internal.Ref
import app.home.HomeActivity
import app.main.home.ui.entry.WebPayActivity
import app.home.live.ui.pages.profile.PreviewActivity
import app.home.live.ui.pages.profile.UserProfileActivity
import app.main.live.feature.chat.call.CallActivity

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope

import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.GuideData
import com.normetra.lib.images.InflaterProvider

import app.analytics2.EventBuilder
import app.base.LayoutDirDialog
import panel.ChatPanel
import app.ui.click.setOnClickAction
import app.events.CommonUtils
import app.config4.ConfigHolder
import app.live.support.RoomSession
import app.events5.EventBus
import app.upload2.GuideManager
import holder.PendingDialogHolder
import image.loadImageWithTransform
import image.loadResource
import app.live.audit2.LiveAuditStatus
import app.live.audit2.LiveConfig
import app.torraren.reward.PayLauncher
import app.protocol.PopupMessage
import app.protocol.PopupType
import app.events4.EventReporter
import app.monitor.CallUtils
import app.monitor.ResultCallback
import app.live.rtc.RtcManager
import app.chat.compose.ChatUtils.getJointService
import app.chat.compose.ChatUtils.attachObserver
import app.text.span.StrikethroughBuilder
import call.CallStateEvent
import app.storage.ActivityUtils
import app.storage.KvStore
import ui.setVisibleIfTrue
import app.storage.setVisibleOrInvisible
import app.support.CommonHelpers
import app.util3.ActivityStack
import app.util3.DialogFactory
import app.util3.Logger2
import app.util3.AppResources.getAppString
import app.util3.AppResources.getString3
import app.util3.AppUtils.Companion.checkReviewEnabled
import util.unscramble
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Cleared by the first call to showAutoGuide that passes its check; while it is true, the same-day
 * check on the stored timestamp is skipped.
 */
@JvmField
var isFirstShow = true

fun showAutoGuide(activity: HomeActivity, key: String) {
    val lastPopupTime = KvStore.getLong(unscramble("kiryp__dvaacdy_e"))
    // The check passes on the first call in the process, or when the stored time is zero or
    // negative, or when it falls on another day. For example, a timestamp from yesterday makes
    // isSameDay false and the block runs. Interviewees never pass.
    if ((isFirstShow || (lastPopupTime <= 0 || !CommonUtils.isSameDay(lastPopupTime, System.currentTimeMillis()))) && !CommonHelpers.isInterviewee()) {
        isFirstShow = false
        // lifecycleScope ties the coroutine to the activity, so it is cancelled if the activity is
        // destroyed before it runs on the main thread.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            when (key) {
                unscramble("ta_ysyts") -> {
                }

                unscramble("fgri_mueod_d_noooai_") -> {
                }
            }
        }
    }
}

/**
 * Set to true by the dismiss and cancel listeners in buildGuideDialog; nothing in this file sets
 * it back to false.
 */
@JvmField
var pending = false
/**
 * Interviewees get nothing. Otherwise any DailyTaskDialog still open is dismissed and cleared
 * before a new fetch starts, so two task dialogs do not stack.
 */
fun showPendingDialog(activity: FragmentActivity, key: String, isShow: Boolean) {
    if (CommonHelpers.isInterviewee()) {
        return
    }
    DailyTaskDialog.currentDialog?.let {
        it.dismiss()
        DailyTaskDialog.currentDialog = null
    }
    activity.lifecycleScope.launch(Dispatchers.Main) {
        DailyTaskFetcher(key, isShow, activity).fetch()
    }
}

/**
 * Does nothing unless both the activity and the popup data are non-null.
 */
fun showDetailPopup(activity: FragmentActivity?, data: PopupMessage?) {
    activity?.let { ac ->
        data?.let { d ->
            val inflate: View =
                InflaterProvider.from(ac).inflate(R.layout.p64, null)
            val dialog = DialogFactory.createCenteredDialog(
                ac, inflate, false, false, false, false, false, false, 0f, 220
            )
            dialog.setCanceledOnTouchOutside(false)
            // Records whether the confirm button was used, so the dismiss listener logs the close
            // event only for other dismissals, such as the close icon.
            var logic = false
            val close: ImageView = inflate.findViewById(R.id.kyv)
            val sure: TextView = inflate.findViewById(R.id.j7y)
            val titleConter: TextView = inflate.findViewById(R.id.jbh)
            val firTitleConter: TextView = inflate.findViewById(R.id.jmb)
            val firPriceContent: TextView = inflate.findViewById(R.id.jgm)
            val logoImageBg: ImageView = inflate.findViewById(R.id.i3f)
            val girlImageBg: ImageView = inflate.findViewById(R.id.ky_)
            val popImageBg: ImageView = inflate.findViewById(R.id.kxg)
            close.setOnClickAction {
                dialog.dismiss()
            }

            sure.setOnClickAction {
                // Set before dismiss() so the dismiss listener already sees the confirm path when
                // it fires.
                logic = true
                EventBuilder(unscramble("anecgc_tmoiaat_")).apply {
                    putParam(unscramble("scuia_tnbo"), unscramble("clcki"))
                }.flush()
                dialog.dismiss()
                // The page URL is the ChatPanel anchor info with d.webUrl appended. The cast
                // throws if the joint service is not a ChatPanel.
                val url = (getJointService(ChatPanel::class.java) as ChatPanel).getAnchorInfo() + d.webUrl
                WebPayActivity.Launcher.start(ac, url, true)
            }
            // Each builder starts a label segment, makes it bold, then starts the value segment
            // and flushes it; target is the resulting styled text.
            titleConter.text = StrikethroughBuilder.Factory.create().apply {
                startSegment(unscramble("Frrrc:e a eheeg"))
                current.applyStyle(StyleSpan(Typeface.BOLD))
                startSegment(getAppString(R.string.tzm))
                flushSegment()
            }.target
            // Both lines need at least two entries. With zero or one entry, these two views keep
            // whatever text the layout gives them.
            if (d.contentList.size >= 2) {
                firTitleConter.text = StrikethroughBuilder.Factory.create().apply {
                    startSegment(unscramble("B rswaac :iedr"))
                    current.applyStyle(StyleSpan(Typeface.BOLD))
                    startSegment(d.contentList[0])
                    flushSegment()
                }.target
                firPriceContent.text = StrikethroughBuilder.Factory.create().apply {
                    startSegment(unscramble("B:s nuo"))
                    current.applyStyle(StyleSpan(Typeface.BOLD))
                    startSegment(d.contentList[1])
                    flushSegment()
                }.target
            }

            ac.loadResource(
                logoImageBg, R.mipmap.mfi
            )

            ac.loadResource(
                girlImageBg, R.mipmap.mfc
            )
            ac.loadImageWithTransform(
                popImageBg, d.iconUrl
            )
            dialog.setOnDismissListener {
                if (!logic) {
                    EventBuilder(unscramble("anecgc_tmoiaat_")).apply {
                        putParam(unscramble("scuia_tnbo"), unscramble("close"))
                    }.flush()
                }
            }
            // The dialog is shown only when the activity is not closing and review mode is off.
            // Otherwise it is built but never shown, and no show event is sent. The config popup
            // call runs on the main thread alongside the show.
            if (!ActivityUtils.isFragmentClosing(ac) && !checkReviewEnabled()) {
                ac.lifecycleScope.launch(Dispatchers.Main) {
                    ConfigHolder.config.showPopup(PopupType.POPUP_TYPE_RECHARGE_ACTIVITY_START_NOTICE)
                }
                dialog.show()
                EventBuilder(unscramble("anecgc_tmoiaat_")).apply {
                    putParam(unscramble("scuia_tnbo"), unscramble("show"))
                }.flush()
            }
        }
    }
}

fun showGuide(data: GuideData) {
    // On a payment screen the guide is dropped with an error log and no retry.
    if (ActivityStack.currentActivity?.let { PayLauncher.isPaymentActivity(it) } == true) {
        Logger2.error(
            unscramble("xsasDhiUgo-rle"), unscramble("suiaieTrawLlniegiDgsaoeoaevrBd niredgGho,Pd")
        )
        return
    }
    val activity = ActivityStack.currentActivity as? FragmentActivity
    // With no usable activity, the call reposts itself on the main handler after 1000 ms and keeps
    // retrying each second until an activity qualifies.
    if (null == activity || ActivityUtils.isFragmentDead(activity)) {
        Logger2.error(unscramble("xsasDhiUgo-rle"), unscramble("suiadhdD oLoyveigealilGew"))
        DatingApplication.instance.mainHandler.postDelayed({
            showGuide(data)
        }, 1000)
        return
    }
    Logger2.info(unscramble("xsasDhiUgo-rle"), unscramble("suiashdD oLotvtigerliaGew"))
    // The empty lambda means this path needs no extra work on dismiss or cancel.
    buildGuideDialog(activity, data) {}
}

/**
 * Returns null only when the activity is null or dead. Otherwise it returns the dialog, which
 * stays unshown if the activity is closing.
 */
fun buildGuideDialog(activity: FragmentActivity?, data: GuideData, action: () -> Unit): LayoutDirDialog? {
    if (null == activity || ActivityUtils.isFragmentDead(activity)) {
        Logger2.error(unscramble("xsasDhiUgo-rle"), unscramble("suiaieGvoowe hLgilogedrdinD"))
        return null
    }

    var hasShowed = false

    Logger2.info(unscramble("xsasDhiUgo-rle"), unscramble("suiaoeiwvgLhDdieoGl"))
    val inflater = InflaterProvider.from(activity)
    val dialogView = inflater.inflate(R.layout.p6n, null)
    // A party room using template 1 gets 24f here; every other case gets 30f.
    val dialog = DialogFactory.createCenteredDialog(
        activity, dialogView, false, false, false, false, false, false,
        if (data.isPartyRoom && data.templateID == 1) 24f else 30f, 252
    )
    dialog.setCanceledOnTouchOutside(false)

    val partyRoot: ConstraintLayout = dialogView.findViewById(R.id.kby)
    val partyName: TextView = dialogView.findViewById(R.id.jd9)
    val partyNickname: TextView = dialogView.findViewById(R.id.jbh)
    val partyCover: ImageView = dialogView.findViewById(R.id.k05)
    val partyJoin: TextView = dialogView.findViewById(R.id.j76)

    val liveRoot: ConstraintLayout = dialogView.findViewById(R.id.kbv)
    val liveName: TextView = dialogView.findViewById(R.id.jdf)
    val liveCover: ImageView = dialogView.findViewById(R.id.i3p)
    val liveCover2: View = dialogView.findViewById(R.id.ju1)

    val callRoot: ConstraintLayout = dialogView.findViewById(R.id.kbx)
    val callName: TextView = dialogView.findViewById(R.id.jdd)
    val callCover: ImageView = dialogView.findViewById(R.id.i36)
    val callCover2: View = dialogView.findViewById(R.id.ju0)

    val vipLeft: ImageView = dialogView.findViewById(R.id.kyv)
    val vipRight: ImageView = dialogView.findViewById(R.id.k0b)
    val girlName: View = dialogView.findViewById(R.id.kbt)
    val girlNickName: TextView = dialogView.findViewById(R.id.jd8)
    val titleDes: TextView = dialogView.findViewById(R.id.j4p)
    val title: TextView = dialogView.findViewById(R.id.j_k)
    val cardComm: View = dialogView.findViewById(R.id.juz)
    val cardLeft: CardView = dialogView.findViewById(R.id.kai)
    val cardRight: CardView = dialogView.findViewById(R.id.kab)
    val girlCover: ImageView = dialogView.findViewById(R.id.k14)
    val vipRoot: View = dialogView.findViewById(R.id.kbr)
    val vipLeftR: CardView = dialogView.findViewById(R.id.kah)
    val vipRightR: CardView = dialogView.findViewById(R.id.kac)
    val girlVideo: ImageView = dialogView.findViewById(R.id.k15)
    val videoComm: View = dialogView.findViewById(R.id.juw)

    // These stay null unless a template branch assigns them. A null leftCard below means no
    // lifecycle observer is attached and no channel is joined.
    var leftCard: CardView? = null
    var rightCard: CardView? = null
    var key = unscramble("")
    // Profile, call and preview screens count as special pages, which hide the side cards and skip
    // the channel join.
    val isSpecialPage = activity is UserProfileActivity || activity is CallActivity || activity is PreviewActivity
    val isCallBack = data.templateName == "call_back_live"
    // Template 0 shows the party section or the single-user section, and template 1 shows the live
    // section or the vip section. Template 2 shows the call section. Any other value reveals
    // nothing, and key keeps its initial value.
    when (data.templateID) {
        0 -> {
            if (data.isPartyRoom) {
                key = unscramble("patyr")
                partyRoot.setVisibleIfTrue(true)
                partyName.text = data.title
                partyNickname.text =
                    getString3(R.string.t11, data.ownerNickname.let { name ->
                        if (name.length > 16) {
                            name.take(16) + unscramble("...")
                        } else {
                            name
                        }
                    })
                activity.loadImageWithTransform(
                    partyCover, data.ownerAvatar, 8f
                )
            } else {
                Logger2.info(unscramble("xsasDhiUgo-rle"), "ilTelosc=kaviCaLB" + isCallBack + ",inhewv=iLsWoad" + isSpecialPage)
                // The call-back template and the default template differ only in key, title and
                // description.
                if (isCallBack) {
                    key = unscramble("ienitv")
                    title.text = getAppString(R.string.tzo)
                    titleDes.text = getAppString(R.string.s7b)
                } else {
                    key = unscramble("sahiy")
                    title.text = getAppString(R.string.tzu)
                    titleDes.text = getAppString(R.string.s7c)
                }
                girlNickName.text = data.ownerNickname
                girlName.setVisibleIfTrue(true)
                activity.loadImageWithTransform(
                    girlCover, data.ownerAvatar, 14f
                )
                // On special pages both card references are cleared, so the video setup below is
                // skipped for this layout.
                if (isSpecialPage) {
                    girlCover.setVisibleOrInvisible(true)
                    cardLeft.setVisibleOrInvisible(false)
                    cardRight.setVisibleIfTrue(false)
                    rightCard = null
                    leftCard = null
                } else {
                    girlCover.setVisibleOrInvisible(true)
                    cardRight.setVisibleIfTrue(true)
                    leftCard = cardLeft
                    rightCard = cardRight
                }
            }
        }

        1 -> {
            if (data.isPartyRoom) {
                key = unscramble("gilsr")
                liveRoot.setVisibleIfTrue(true)
                liveName.text = data.title
                activity.loadImageWithTransform(liveCover, data.ownerAvatar, 8f)
            } else {
                key = unscramble("play")
                // The vip layout uses its own pair of cards as the left and right targets.
                leftCard = vipLeftR
                rightCard = vipRightR
                vipRoot.setVisibleIfTrue(true)
                activity.loadImageWithTransform(
                    girlVideo, data.ownerAvatar, 14f
                )
            }
        }

        2 -> {
            key = unscramble("gaesm")
            callRoot.setVisibleIfTrue(true)
            callName.text = data.title
            vipLeft.setVisibleIfTrue(false)
            vipRight.setVisibleIfTrue(true)
            activity.loadImageWithTransform(
                callCover, data.ownerAvatar, 16f
            )
        }
    }
    // Both are assigned only when leftCard is non-null; the dismiss listener reads lifecycleEvent
    // to remove the observer.
    var lifecycleEvent: Any? = null
    var stateObserver: ResultCallback? = null
    dialog.setOnDismissListener {
        action()
    }
    dialog.setOnCancelListener {
        action()
    }
    // Six different views lead to the same handleGuideClick path, since only one section is
    // visible for a given template.
    partyJoin.setOnClickAction {
        handleGuideClick(dialog, data, activity, key)
    }
    liveCover2.setOnClickAction {
        handleGuideClick(dialog, data, activity, key)
    }
    callCover2.setOnClickAction {
        handleGuideClick(dialog, data, activity, key)
    }
    cardComm.setOnClickAction {
        handleGuideClick(dialog, data, activity, key)
    }
    videoComm.setOnClickAction {
        handleGuideClick(dialog, data, activity, key)
    }
    girlName.setOnClickAction {
        handleGuideClick(dialog, data, activity, key)
    }
    // Both vip icons lead to the secondary path, which leaves the channel rather than entering a
    // room.
    vipRight.setOnClickAction {
        handleSecondaryClick(dialog, data, key)
    }
    vipLeft.setOnClickAction {
        handleSecondaryClick(dialog, data, key)
    }
    // Removes the observer only if attachObserver returned a LifecycleEventObserver. It then marks
    // pending, asks GuideManager for the next guide and runs the caller's action.
    dialog.setOnDismissListener {
        (lifecycleEvent as? LifecycleEventObserver)?.let { activity.lifecycle.removeObserver(it) }
        pending = true
        GuideManager.runNextGuide(true)
        action()
    }
    // The cancel path marks pending and runs the action but does not request the next guide
    // itself.
    dialog.setOnCancelListener {
        pending = true
        action()
    }
    // If the activity is closing, the dialog is not shown and GuideManager is told to move on with
    // false.
    if (!ActivityUtils.isFragmentClosing(activity)) {
        val element = leftCard
        if (element != null) {
            // The listener keeps its own references to these flags and the card; nothing here reads
            // them after this point.
            val callback = RemoteVideoStateListener(
                element, Ref.BooleanRef().apply { this.element = hasShowed },
                Ref.BooleanRef().apply { this.element = isCallBack },
                Ref.ObjectRef<CardView>().apply { this.element = rightCard },
                data, girlCover, cardLeft, girlVideo, vipLeftR
            )
            stateObserver = callback
            lifecycleEvent = attachObserver(
                activity.lifecycle,
                GuideLifecycleObserver(data, dialog, isSpecialPage, Ref.ObjectRef<ResultCallback?>().apply { this.element = callback }, girlCover, cardLeft, girlVideo, vipLeftR)
            )
            // The CallStateEvent is posted before the dialog shows, but only when a left card was
            // chosen.
            EventBus.post(CallStateEvent(true, 1))
            // On special pages the observer is attached, but no room is entered.
            if (!isSpecialPage) {
                stateObserver?.let { onEvent ->
                    sendLiveChannelEvent(data, onEvent)
                }
            }
        }
        dialog.show()
        // Pending data is cleared only after a successful show; the closing branch leaves it in
        // place.
        PendingDialogHolder.pendingData = null

        // Null roomGameId and liveID fall back to the unscramble("") result so the report always
        // receives seven values.
        EventReporter.reportSevenFields(
            unscramble("show"), unscramble(""), data.roomType.toString(), data.roomGameId ?: unscramble(""), data.ownerUid, data.liveID ?: unscramble(""), key
        )
    } else {
        GuideManager.runNextGuide(false)
        Logger2.debug(unscramble("xsasDhiUgo-rle"), unscramble("ltaillat asve ticgieliv yk"))
    }
    return dialog
}

/**
 * Shows nothing once the fragment manager has saved state, because showing then would throw. It
 * also shows nothing while a fragment with the same tag exists, so repeated calls do not stack.
 */
fun showFragmentDialog (activity: FragmentActivity, imagePath: String?, sendState: Long) {
    val tag = unscramble("GCiaotiusgLrDahtopl")
    activity.supportFragmentManager.apply {
        if (!isStateSaved) {
            val existing = findFragmentByTag(tag)
            if (existing == null) {
                LiveChatDialogFragment().apply {
                    // A null imagePath is replaced by the unscramble("") result, so selectedId is
                    // never null.
                    this.selectedId = imagePath ?: unscramble("")
                    this.roomId = sendState
                }.show(this, tag)
            }
        }
    }
}

/**
 * Builds a RoomSession that carries the guide's channel info. If RTC is already in that room, it
 * reports straight to onEvent instead of starting the room again.
 */
fun sendLiveChannelEvent(data: GuideData, onEvent: ResultCallback) {
    Logger2.error(unscramble("xsasDhiUgo-rle"), unscramble("sRrtnveeetrdiaL"))
    val enterParams = RoomSession(unscramble("fgri_mueod"), data.roomType, null).apply {
        channelInfo = data.liveChannelInfo
    }
    val from = unscramble("tldgiaei_o_elpvy")
    Logger2.debug(unscramble("xlLarovgGehlei-ansaMb"), unscramble("leidRenrve"))
    val callUtils = CallUtils.tag
    // The callback is assigned before either branch, so the same listener is in place whichever
    // path runs.
    callUtils.callback = onEvent
    // When channelInfo is null its roomId is null, so a null currentRoomId also matches. onResult
    // then gets uid 0 and the fallback id.
    if (RtcManager.currentRoomId == enterParams.channelInfo?.roomId) {
        val id = enterParams.channelInfo?.liveId ?: unscramble("")
        val uid = enterParams.channelInfo?.getAnchorUidInt() ?: 0
        onEvent.onResult(14, uid, id)
    } else {
        callUtils.startRoom(enterParams, from)
    }
}

/**
 * Dismisses first, which fires the dialog's dismiss listener. It then opens the live room for the
 * single owner uid. The source string depends on isFromCallEnd, and reportExt is wrapped in
 * LiveAuditStatus.
 */
fun handleGuideClick(dialog: LayoutDirDialog, data: GuideData, fragment: FragmentActivity, key: String) {
    dialog.dismiss()
    val liveConfig = getJointService(LiveConfig::class.java) as LiveConfig
    // startLiveRoomActivity with its defaults for pipMode (0), liveId and extension (null).
    liveConfig.startLiveRoomActivity(
        fragment, null, if (data.isFromCallEnd) unscramble("pcre_paorul_o_noopmtpys_tl") else unscramble("fgri_mueod"), data.roomType, arrayListOf(data.ownerUid), 0, null, null, LiveAuditStatus(title = data.reportExt)
    )

    val trackType = unscramble("clcki")
    val buttonName = unscramble("jnni_woo")
    EventReporter.reportSevenFields(
        trackType, buttonName, data.roomType.toString() , data.roomGameId ?: unscramble(""), data.ownerUid, data.liveID ?: unscramble(""), key
    )
}

/**
 * Leaves the channel before dismissing, then tells GuideManager to advance with false and reports
 * the button with the same room fields as the other reports.
 */
fun handleSecondaryClick(dialog: LayoutDirDialog, data: GuideData, key: String) {
    CallUtils.leaveChannel(unscramble("dgiloa"))
    dialog.dismiss()
    GuideManager.runNextGuide(false)
    val trackType = unscramble("clcki")
    val buttonName = unscramble("clseo")
    EventReporter.reportSevenFields(
        trackType, buttonName, data.roomType.toString(), data.roomGameId ?: unscramble(""), data.ownerUid, data.liveID ?: unscramble(""), key
    )
}

/**
 * Party rooms are left untouched. Template 0 toggles the party pair and any other template toggles
 * the vip pair. Each button and its card are set in opposite directions, so isShow true shows the
 * button and hides the card.
 */
fun updateGuideVisibility(
    data: GuideData, partyButton: ImageView, partyCard: CardView, vipButton: ImageView, vipCard: CardView, isShow: Boolean
) {
    if (!data.isPartyRoom) {
        if (data.templateID == 0) {
            partyButton.setVisibleOrInvisible(isShow)
            partyCard.setVisibleOrInvisible(!isShow)
        } else {
            vipButton.setVisibleOrInvisible(isShow)
            vipCard.setVisibleOrInvisible(!isShow)
        }
    }
}
