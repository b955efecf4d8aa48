/*
 * Handles each combo gift send result. A failure only posts a SendGiftStatusEvent. A success is
 * passed to the panel's onGiftResult once per target and then posted the same way. A multi-user
 * result fans out over batchGiftDetails, and before each call it rewrites comboId and
 * tempGiftDetail on the same shared result object.
 */
package app.live.gift2

import app.events5.EventBus
import app.call.state.SendGiftStatusEvent
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.GiftResultInfo
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * 连击响应处理
 */
internal class GiftResultHandler(private val gem: LiveGiftPanel) : (GiftResultInfo?) -> Unit {
    override fun invoke(result: GiftResultInfo?) {
        // GiftSender sets only non-null results; the initial null is never delivered.
        val i = result!!
        if (i.sendResult != "success") {
            // 连击发送失败（响应错误）
            EventBus.post(SendGiftStatusEvent(i, gem.sceneType))
            return
        }
        if (i.sendGiftType == "multiple_user_on_mic") {
            // 多个目标用户送礼成功
            val batchGiftDetails = i.batchGiftDetails
            // With a null detail list, no per-target result is delivered, but the status event
            // below is still posted.
            if (batchGiftDetails != null) {
                // The base id is captured first because comboId is overwritten in the loop. For
                // example, base "c1" gives "c1_u5" and then "c1_u7", not "c1_u5_u7".
                val baseComboId = i.comboId
                for ((idx, detail) in batchGiftDetails.withIndex()) {
                    i.comboId = "${baseComboId}_${detail.toUid}"
                    val targetUser = UserInfo().also {
                        it.uid = detail.toUid ?: AppUtils.unscramble("")
                        it.nickName = detail.nickname
                    }
                    // A lucky gift is attached only to the target whose uid matches its targetUid,
                    // and every other target gets null.
                    var luckyGift = if (i.comboLuckyGift?.targetUid == detail.toUid) i.comboLuckyGift else null
                    Logger2.d(AppUtils.unscramble("SinldoefoGlCnetrrt"), AppUtils.unscramble("hehRtbktlGsoc=atcyni GBuutmaldLefofci") + luckyGift)
                    i.giftInfo?.tempGiftDetail = detail
                    // 只有第一个目标携带目标用户列表
                    gem.onGiftResult(i, targetUser, if (idx == 0) i.getTargetUserListJson() else null, luckyGift, idx == 0)
                }
            }
        } else {
            // 单用户送礼；未返回目标用户时使用麦上用户
            val targetUser = i.targetUser ?: UserInfo().also {
                it.uid = gem.micUser?.uid ?: AppUtils.unscramble("")
                it.nickName = gem.micUser?.nickName ?: AppUtils.unscramble("")
            }
            // The first batch detail becomes the temp detail, and a null or empty list sets it to
            // null.
            i.giftInfo?.tempGiftDetail = i.batchGiftDetails?.firstOrNull()
            gem.onGiftResult(i, targetUser, i.getTargetUserListJson(), i.comboLuckyGift, true)
        }
        // 送礼状态变更事件
        EventBus.post(SendGiftStatusEvent(i, gem.sceneType))
    }
}
