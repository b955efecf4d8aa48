/*
 * Parses a payment request JSON from the web page and starts a payment. It reads six string
 * fields, parses the product field into CoinProductsData, then runs PaymentCoroutine on the main
 * dispatcher. Any failure, bad JSON included, is caught and only logged.
 */
package com.normetra.app.live.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import app.json.GsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.util3.AppUtils
import app.util3.Logger2

class PayJsonCoroutine(private val json: String, private val activity: AppCompatActivity) {
    suspend fun run() {
        try {
            val jsonObject = JSONObject(json)
            // optString returns an empty string for a missing key, so absent fields pass on as
            // empty rather than failing.
            val reqNo = jsonObject.optString(AppUtils.unscramble("pcodIrutd"))
            val productJson = jsonObject.optString(AppUtils.unscramble("pcatotaruDd"))
            val sceneKey = jsonObject.optString(AppUtils.unscramble("peSycean"))
            val orderNo = jsonObject.optString(AppUtils.unscramble("pgTyadaI"))
            val businessType = jsonObject.optString(AppUtils.unscramble("pcetopyruTd"))
            val cashierType = jsonObject.optString(AppUtils.unscramble("wTpey"))
            // The product field is itself a JSON string parsed a second time. The result may be
            // null, which PaymentCoroutine checks for.
            val coinData = GsonHelper.fromJsonString(CoinProductsData::class.java, productJson)
            withContext(Dispatchers.Main) {
                PaymentCoroutine(coinData, productJson, sceneKey, orderNo, reqNo, businessType, cashierType, activity).run()
            }
        } catch (e: Throwable) {
            Logger2.d(AppUtils.unscramble("CfmnpJImoIos"), AppUtils.unscramble("crrneore rv ot") + e)
        }
    }

}
