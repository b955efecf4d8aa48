/*
 * Sends one step of a combo gift and, if it succeeds, plays a flying-gift animation from the combo
 * button and advances the combo state. A bag gift whose requested total is more than the held
 * count is reported and rejected with a toast instead of being sent. Every other case goes through
 * state.giftDialogs.sendGift. If sending fails for any reason, state.onSendFailed is called. On
 * success, the counters in state.giftSender are updated before sendCombo reads them back.
 */
package app.live.gift2

import android.graphics.PointF
import app.combo.ComboType
import app.events4.EventReporter
import app.gift.send.GiftSender
import app.call.state.GiftEvent
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.widget.ComboView
import com.normetra.app.live.widget.GiftFlyLayout

/**
 * 连击送礼
 *
 * 背包礼物数量不足时上报并提示，否则发送礼物；发送成功后播放飞行动效并更新连击参数
 */
internal suspend fun sendComboGift(
    params: GiftSender.GiftSendParams,
    state: GiftPanelState,
    event: GiftEvent,
    flyLayout: GiftFlyLayout,
    comboView: ComboView,
    longPress: Boolean
) {
    val giftInfo = params.giftInfo
    val count = params.count
    val multiplier = params.countMultiplier
    val targetUid = params.targetUid
    // Bag gifts are first checked against the held count, and a large enough count is then sent
    // the same way as other gifts.
    val sendResult = if (params.source == "bag") {
        // 背包礼物数量不足：上报并提示
        val total = count * multiplier
        // The total is count times multiplier. For example, count 3 with multiplier 2 needs 6
        // held: holding 5 takes this rejection branch, while holding exactly 6 sends.
        if (total > giftInfo.count) {
            // A missing room type falls back to -1, so only a room type of 0 or more is turned
            // into a live type name for the report.
            val roomType = state.roomParams?.roomType ?: -1
            EventReporter.reportTimeRoleEvent(
                giftInfo.giftId,
                if (roomType >= 0) app.imageload.AppUtils.getLiveTypeName(roomType) else AppUtils.unscramble(""),
                if (!targetUid.isNullOrBlank()) targetUid else state.micUserProvider.invoke()?.uid ?: AppUtils.unscramble(""),
                AppUtils.unscramble("2"),
                giftInfo.displayCoins.toString(),
                state.liveId.invoke(),
                event.avatar,
                giftInfo.giftType,
                total.toString(),
                AppUtils.unscramble(if (multiplier > 1) "mptlieul" else "seigln"),
                if (!state.referenceIdProvider.invoke().isBlank() && targetUid != null && rVa.n7_2.YI(targetUid, state.referenceIdProvider.invoke(), false)) AppUtils.unscramble("1") else AppUtils.unscramble("2"),
                app.live.dispatch.AppUtils.getUserType(),
                AppUtils.unscramble("1"),
                state.roomViewModel!!.getRoleLabel().toString()
            )
            // After the toast, the branch yields false, so the shared failure path below calls
            // onSendFailed.
            ToastUtils.showLong(state.context!!.getString(R.string.t4k))
            false
        } else {
            state.giftDialogs.sendGift(
                event.giftName,
                giftInfo,
                count,
                multiplier,
                targetUid,
                state.roomParams?.roomType ?: -1,
                state.liveId.invoke(),
                state.micUserProvider.invoke()?.uid ?: AppUtils.unscramble(""),
                state.context,
                state.roomViewModel!!.getRoleLabel(),
                event.avatar
            )
        }
    } else {
        state.giftDialogs.sendGift(
            event.giftName,
            giftInfo,
            count,
            multiplier,
            targetUid,
            state.roomParams?.roomType ?: -1,
            state.liveId.invoke(),
            state.micUserProvider.invoke()?.uid ?: AppUtils.unscramble(""),
            state.context,
            state.roomViewModel!!.getRoleLabel(),
            event.avatar
        )
    }
    // This is either the suspend result of sendGift or false from the bag check, and only true
    // leads to the animation and combo update.
    if (sendResult) {
        // 显示动效
        val imageUrl2 = event.result.giftInfo?.iconUrl
        val loc = IntArray(2)
        comboView.getLocationInWindow(loc)
        // getLocationInWindow gives the combo view's top-left corner, and adding half its width
        // and height makes the gift fly from its center. For example, a 100x60 view at (20, 400)
        // gives (70, 430).
        flyLayout.flyGift(imageUrl2, PointF(loc[0].toFloat() + comboView.width.toFloat() / 2, loc[1].toFloat() + comboView.height.toFloat() / 2))
        val my = state.micUserProvider.invoke()?.uid ?: AppUtils.unscramble("")
        val comboManager = state.giftSender
        // updateCombo must run first, because the name and count passed to sendCombo are read back
        // from currentCombo. A null current combo yields count 0.
        comboManager.updateCombo(giftInfo, my, count)
        // 读取更新后的连击状态
        val giftName = comboManager.currentCombo?.name ?: AppUtils.unscramble("")
        val comboCount = comboManager.currentCombo?.count ?: 0
        val cType = if (longPress) ComboType.ComboLongPress else ComboType.ComboClick
        comboManager.sendCombo(
            params.copy(
                comboGiftName = giftName,
                comboCount = comboCount,
                comboType = cType,
            ),
            isTotal = false,
        )
    } else {
        state.onSendFailed()
    }
}
