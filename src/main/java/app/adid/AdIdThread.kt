/*
 * Runs off the main thread to find an advertising identifier, trying three sources in order and
 * stopping at the first non-blank result. The result, possibly null, is stored in adId and handed
 * to listener through Analytics.launch, so listener must be set before start(). Errors from each
 * source are logged and count as no result.
 */
package app.adid

import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.huawei.hms.ads.identifier.AdvertisingIdClient as HMSAdvertisingIdClient
import app.util3.Logger2
import app.support.Analytics
import util.unscramble

class AdIdThread constructor(): Thread() {
    @JvmField
    var adId: String? = null
    @JvmField
    var listener: AdIdListener? = null
    override fun run() {
        super.run()
        // Google advertising id first, AppSetIdClient and Huawei as fallbacks
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Analytics.launch {
                listener?.onError()
            }
            throw IllegalThreadStateException(unscramble("Co e  a edarncitaamdbin !n ehtlnl"))
        }
        val adInfo = try {
            AdvertisingIdClient.getAdvertisingIdInfo(AdIdServiceHolder.lazyInstance.value)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.e(unscramble("AtgsiteUrlniivsd"), unscramble("Atg getvilacnsgdiiexeienir tdoU pt"), e)
            null
        }
        adId = if (adInfo != null) {
            adInfo.id.also {
                Logger2.d(unscramble("AtgsiteUrlniivsd"), unscramble("Atg:dvil rtii dieaUng s-") + it)
            }
        } else {
            null
        }
        // A blank id counts as missing, so an empty string from the first source also falls
        // through to the app set id.
        if (adId.isNullOrBlank()) {
            var appSetId: String? = null
            try {
                appSetId = AppSetIdClient.fetchAppSetId(AdIdServiceHolder.lazyInstance.value).id
                Logger2.d(unscramble("gaid"), unscramble("gi e -d--aG- t2") + appSetId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            adId = appSetId
        }
        if (adId.isNullOrBlank()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalThreadStateException(unscramble("Co e  a edarncitaamdbin !n ehtlnl"))
            }
            val hmsInfo = try {
                HMSAdvertisingIdClient.getAdvertisingIdInfo(AdIdServiceHolder.lazyInstance.value)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger2.e(unscramble("AtgsiteUrlniivsd"), unscramble("Atg getvilacnsgdiiexeienir tdoU pt"), e)
                null
            }
            adId = if (hmsInfo != null) {
                hmsInfo.id.also {
                    Logger2.d(unscramble("AtgsiteUrlniivsd"), unscramble("Atg:dvil rtii dieaUng s-") + it)
                }
            } else {
                null
            }
        }
        // Reached on every path that does not throw, so onResult receives null when all three
        // sources fail.
        Analytics.launch {
            listener?.onResult(adId)
        }
    }
    interface AdIdListener {
        fun onResult(adId: String?)
        fun onError()
    }
}
