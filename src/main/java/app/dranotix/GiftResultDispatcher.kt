/*
 * Handles one gift-send result delivered as a (GiftResultInfo) -> Unit callback, working on the
 * view model's shared giftRecords queue and resultFlow. Each call launches a coroutine on the view
 * model's scope and branches on sendResult. The branch that emits GiftResult.Success removes the
 * matching queued record and, for anonymous records, shows the combo gift display on the view
 * model's fragment. Two other result values emit GiftResult.Idle, and any other value is only
 * logged.
 */
package app.dranotix

import gift2.GiftDialogs
import app.gift.model.GiftResult
import app.chat.compose.ChatUtils
import app.lifecycle.asCoroutineScope
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.GiftResultInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import kotlinx.coroutines.launch

class GiftResultDispatcher(private val context: GiftSendViewModel) : (GiftResultInfo) -> Unit {
    override fun invoke(info: GiftResultInfo) {
        // The work runs in a coroutine because resultFlow.emit suspends, so invoke itself returns
        // at once.
        context.scope.asCoroutineScope().launch {
            // Branches match sendResult by string equality with the unscrambled values; a value
            // matching none of them falls through to the else branch.
            when (info.sendResult) {
                AppUtils.unscramble("ssesccu") -> {
                    Logger2.d(
                        AppUtils.unscramble("SinlpGtrnoIfldeCeltomr"),
                        AppUtils.unscramble("siusfcdcGss ente")
                    )
                    // 礼物发送成功，从队列中移除
                    val index = context.giftRecords.indexOfFirst { it.gift.giftId == info.giftInfo?.giftId }
                    // indexOfFirst gives -1 when no queued record has this giftId. Only the first
                    // match is removed, so with two queued sends of the same gift the earlier one
                    // leaves first.
                    if (index >= 0) {
                        val removedRecord = context.giftRecords.removeAt(index)
                        // 检查是否为匿名礼物（依赖内存中的 giftRecord.anonymous）
                        if (removedRecord.anonymous) {
                            // The display needs both giftInfo and a live fragment; if either is
                            // null nothing is shown, yet the record stays removed and Success is
                            // still emitted.
                            info.giftInfo?.let { giftInfo ->
                                context.fragment?.let { fragment ->
                                    ChatUtils.getJointService(GiftDialogs::class.java)
                                        .showGiftWithCombo(
                                        context = fragment,
                                        giftInfo = giftInfo,
                                        payInfo = info,
                                        amount = removedRecord.note,
                                        bubbleNote = AppUtils.unscramble(""),
                                        giftType = info.type,
                                        user = info.targetUser ?: UserInfo().apply {
                                            // When targetUser is null, a UserInfo is built from
                                            // the record, with receiverName used for both uid and
                                            // nickName.
                                            uid = removedRecord.receiverName
                                            nickName = removedRecord.receiverName
                                        },
                                        videoInfo = info.getTargetUserListJson(),
                                        favoritesNum = info.comboLuckyGift,
                                        msgId = AppUtils.unscramble(""),
                                        isAnonymous = true
                                    )
                                }
                            }
                        }
                    }
                    // Success is emitted even when no matching record was found, so collectors
                    // can't assume the queue shrank.
                    context.resultFlow.emit(GiftResult.Success(info))
                }
                // Either of these two values resets the state to Idle and leaves giftRecords
                // unchanged.
                AppUtils.unscramble("fail"), AppUtils.unscramble("erorr") -> {
                    Logger2.d(
                        AppUtils.unscramble("SinlpGtrnoIfldeCeltomr"),
                        AppUtils.unscramble("sia:Gie  fddentlf") + info.sendResult
                    )
                    context.resultFlow.emit(GiftResult.Idle)
                }
                else -> {
                    // Nothing is emitted here, so collectors keep whatever state they last saw.
                    Logger2.d(
                        AppUtils.unscramble("SinlpGtrnoIfldeCeltomr"),
                        AppUtils.unscramble("sinnuetosnur klfe : wtGnd") + info.sendResult
                    )
                }
            }
        }
    }
}
