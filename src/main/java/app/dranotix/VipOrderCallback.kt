/*
 * Handles a VIP order status response for PayResultDialog: status 2 and 3 finish the round once
 * through the owner's resultHandled flag, any other status asks the owner to poll again, and a
 * null response is ignored. On success it also copies the new VIP state into the stored
 * preferences and the current user.
 */
package app.dranotix

import app.data.UserSession
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.vip.VipOrderResultData

/**
 * VIP支付订单查询结果回调
 */
internal class VipOrderCallback(

    private val owner: PayResultDialog
) : (VipOrderResultData?) -> Unit {
    override fun invoke(data: VipOrderResultData?) {
        data?.let {
            Logger2.log(AppUtils.unscramble("HautyytiPAastlfvilecR"), AppUtils.unscramble("pt aysuast ")+data.payStatus)
            when (it.payStatus) {
                //成功状态
                2 -> {
                    // compareAndSet lets only the first final response in a round mark the owner
                    // paid, report the result and update the UI.
                    if (owner.resultHandled.compareAndSet(false, true)) {
                        owner.paid = true
                        reportLongDefaults(
                            AppUtils.unscramble("peaur_styl"), AppUtils.unscramble("pe_ylatrcu_uss"), orderId = owner.payParam.orderId, eventScene = owner.payParam.payScene.name,
                            targetUid = owner.payParam.targetUid, productType = owner.payParam.productType, oPrice = owner.payParam.oriPrice, price = owner.payParam.disPrice,
                            productID = owner.payParam.productId, wtype = owner.payParam.wType, pay_tag_id = owner.payParam.payTagId)
                        PayResultDialog.showPayResult(owner, true)
                        //刷新数据
                        if (data.hasBecomeVip()) {
                            val sPrefs = UserSession.prefs
                            sPrefs.accountPrefs.put(true)
                            val vip = data.isVip
                            // A null isVip is stored as a fixed fallback string, while the user
                            // object below receives the null unchanged.
                            sPrefs.prefs.putString(AppUtils.unscramble("ksevi__pyi"), vip ?: AppUtils.unscramble("no"))
                            val info = UserSession.currentUser()
                            val vipExpire = data.vipExpire
                            info?.vipExpire = vipExpire.toString()
                            info?.isVip = vip
                            // A level of 0 or less keeps the user's previous level.
                            if (data.vipLevel > 0 && info != null) {
                                info.vipLevel = data.vipLevel.toString()
                            }
                        }
                    }
                }

                // 失败状态
                3 -> {
                    if (owner.resultHandled.compareAndSet(false, true)) {
                        reportLongDefaults(
                            AppUtils.unscramble("peaur_styl"), AppUtils.unscramble("pe_auisltr_layf"), orderId = owner.payParam.orderId, eventScene = owner.payParam.payScene.name,
                            targetUid = owner.payParam.targetUid, productType = owner.payParam.productType, oPrice = owner.payParam.oriPrice, price = owner.payParam.disPrice,
                            productID = owner.payParam.productId, wtype = owner.payParam.wType, pay_tag_id = owner.payParam.payTagId)
                        PayResultDialog.showPayResult(owner, false)
                    }
                }
                else -> PayResultDialog.pollPayResult(owner)
            }
        }
    }

}
