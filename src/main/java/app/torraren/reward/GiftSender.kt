/*
 * Decides whether a gift can be paid from the stored balance and, when it cannot, reports the
 * shortfall, shows a toast and waits on a recharge through PayLauncher.awaitPayment. After a
 * successful payment sendGift calls itself again, so the balance is read anew. toEventScene turns
 * the gift source into the payment scene used for that recharge. showFragmentOnce shows or adds
 * the gift panel independently of the send flow.
 */
package app.torraren.reward

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.chat.session2.GiftPanelFragment
import app.data.UserSession
import app.events4.EventReporter
import app.events5.EventBus
import app.support.CommonHelpers
import app.text.TextFormatter
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import events.CallingStateEvent

object GiftSender {

    /**
     * Compares the source against unscrambled keys in order and returns the first match; several
     * keys share LiveRoomSendGift, and any source matching none falls to SendGift.
     */
    fun toEventScene(source: String): EventScene {
        Logger2.log(
            AppUtils.unscramble("GeipHtlrfe"),
            AppUtils.unscramble("gyenPneScaeetecs= ") + source
        )
        return when (source) {
            AppUtils.unscramble("c__refstdhsniug") -> EventScene.CrushSendGift
            AppUtils.unscramble("im") -> EventScene.IMSendGift
            AppUtils.unscramble("game") -> EventScene.LiveRoomSendGift
            AppUtils.unscramble("live") -> EventScene.LiveRoomSendGift
            AppUtils.unscramble("patyr") -> EventScene.LiveRoomSendGift
            AppUtils.unscramble("cniglla") -> EventScene.CallVideoSendGift
            AppUtils.unscramble("ptoam_vieorr") -> EventScene.PrivateRoomSendGift
            else -> EventScene.SendGift
        }
    }

    /**
     * Reuses a fragment already under tag by showing it, otherwise adds a new GiftPanelFragment to
     * containerId; bundleProvider is only invoked in the add case, so arguments are never built
     * for a reused panel.
     */
    fun showFragmentOnce(
        manager: FragmentManager,
        containerId: Int,
        tag: String,
        bundleProvider: () -> Bundle
    ) {
        val transaction = manager.beginTransaction()
        val preFragment = manager.findFragmentByTag(tag)

        if (preFragment != null) {
            transaction.show(preFragment)
        } else {
            transaction.add(containerId, GiftPanelFragment::class.java, bundleProvider(), tag)
        }
        // Commits even after the host saved its state, so the change can be lost if the activity
        // is later restored.
        transaction.commitAllowingStateLoss()
    }

    suspend fun sendGift(
        source: String,
        gift: GiftInfo,
        seatUid: Int,
        picoinCount: Int,
        selectedUids: String?,
        from: Int,
        eventSource: String,
        currentId: String,
        context: Context,
        reportIndex: Int,
        inputText: String,
    ): Boolean {
        val balance = UserSession.prefs.getLaunchCount()
        val displayCoins = gift.displayCoins
        // Cost is the per-gift coins times both counts: 10 coins, seatUid 2, picoinCount 3 gives
        // 60; with a balance of 50 the shortfall is 10.
        val totalCoins = displayCoins * seatUid * picoinCount
        val shortfall = totalCoins - balance

        // 余额足够，直接发
        if (totalCoins <= balance) {
            // Enough balance means the caller may send; nothing is reported and no toast is shown.
            return true
        }

        val payScene = toEventScene(source)
        val mEventScene = eventSource
        // A non-negative from is formatted to text; a negative one falls back to the raw source
        // string.
        val liveTypeStr = if (from >= 0) TextFormatter.toText(from) else source
        val mLiveId =
            if (selectedUids.isNullOrBlank()) currentId else selectedUids
        val sSeatId = AppUtils.unscramble("2")
        val mCoinAll = displayCoins.toString()
        val mGiftCoinAll = inputText
        val uid = gift.giftId
        val giftType = gift.giftType
        val picoinBits = (seatUid * picoinCount).toString()
        val picoinUnit =
            AppUtils.unscramble(if (picoinCount > 1) "mptlieul" else "seigln")
        // One unscrambled value when selectedUids equals currentId exactly (case-sensitive), the
        // other value in every other case, including null.
        val isAna =
            if (selectedUids != null && selectedUids.equals(currentId, ignoreCase = false)) AppUtils.unscramble("1") else AppUtils.unscramble(
                "2"
            )
        val st3 = UserSession.getUserType()
        val maniaoOf = AppUtils.unscramble("2")
        val recip = reportIndex.toString()
        // Reported on every shortfall, before the interviewee and calling checks, so blocked sends
        // are reported too.
        EventReporter.reportStatusFourteen(
            uid, liveTypeStr, mLiveId, sSeatId, mCoinAll, mEventScene, mGiftCoinAll,
            giftType, picoinBits, picoinUnit, isAna, st3, maniaoOf, recip
        )

        // Interviewees get a toast and false; no payment screen is opened.
        if (CommonHelpers.isInterviewee()) {
            ToastUtils.showShort(AppResources.getAppString(R.string.tl6))
            return false
        }

        ToastUtils.showShort(AppResources.getAppString(R.string.tl9))

        // 音视频通话中送礼物发通知
        if (source == "calling") {
            EventBus.post(CallingStateEvent())
            return false
        }

        // 余额不足，弹充值
        val info = PayExtraInfo(coins = shortfall)
        if (PayLauncher.awaitPayment(context, payScene, currentId, info)) {
            // After payment the whole check repeats with the same arguments; if the balance is
            // still short, the report, toasts and recharge run again.
            return sendGift(
                source, gift, seatUid, picoinCount, selectedUids, from,
                eventSource, currentId, context, reportIndex, inputText
            )
        }
        return false
    }

}
