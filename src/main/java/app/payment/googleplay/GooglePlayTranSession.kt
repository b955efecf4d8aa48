/*
 * Holds one Google Play transaction's validated response and its TranSubmitter, next to the
 * activity and listener from AbstractReporter; reset drops both links and the pending submitter.
 */
package app.payment.googleplay

import com.renvero.gptran.googleplay.network.GPTranOdrResponse

import payment.transaction.TranSubmitter
import base.AbstractReporter
import app.core3.LogUtils

class GooglePlayTranSession : AbstractReporter() {

    var odrResponse: GPTranOdrResponse? = null

    var tranInfo: TranSubmitter? = null
    fun reset() {
        activity = null
        listener = null
        val cache: MutableMap<String?, TranSubmitter?> = TranSubmitter.requestCache
        // The entry is found by this session's mOdrId but removed by its own orderResponse's
        // mOdrId; with no entry, nothing is removed.
        val pendingAppIap = cache[odrResponse?.mOdrId]
        if (pendingAppIap != null) {

            LogUtils.logDebug(TranSubmitter.log, "rssr llemaede enentiap a")
            pendingAppIap.listener = null
            val response = pendingAppIap.orderResponse
            cache.remove(response?.mOdrId)
        }
        LogUtils.logDebug(TranSubmitter.log, cache.size.toString() + "Miaes z p:")
    }
}
