/*
 * Launches a payment through the pay service once product data is present. Without it, the user
 * sees a short toast and the raw product JSON is logged. The request strings, the scene mapped
 * from its key and the current game order number all go into one PaymentParamModel.
 */
package com.normetra.app.live.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import pay4.PayService
import app.chat.compose.ChatUtils
import app.util3.AppConfig
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils

class PaymentCoroutine(private val data: CoinProductsData?, private val productJson: String, private val sceneKey: String, private val orderNo: String, private val reqNo: String, private val businessType: String, private val cashierType: String, private val activity: AppCompatActivity) {
    fun run() {
        if (data == null) {
            ToastUtils.showShortRes(R.string.tmm)
            Logger2.d(AppUtils.unscramble("CfmnpJImoIos"), AppUtils.unscramble("de:rtroa ra") + productJson)
            return
        }
        // The raw sceneKey is also kept in the model beside the mapped scene.
        val sceneClass = EventScene.keyToScene(sceneKey)
        // This is read from AppConfig at launch time, not taken from the web request.
        val gameOrderNo = AppConfig.getGameOrderNo()
        val paramModel = PaymentParamModel(orderNo = orderNo, reqNo = reqNo, coinProductsData = data, scene = sceneClass, businessType = businessType, cashierType = cashierType, gameOrderNo = gameOrderNo, sceneKey = sceneKey)
        ChatUtils.getJointService(PayService::class.java).launchPayment(activity, paramModel)
    }

}
