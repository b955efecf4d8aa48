/*
 * Sends a Google Play transaction record to a server through SendTranRequest and handles the
 * result in the nested SubmitCallback. submit works out a transaction id, reports the attempt, and
 * starts the request with a callback that keeps the call's arguments. The callback checks the id
 * in the server response against its own id, tells the listener when notifyStatus is set, and
 * writes either an empty value or JSON of the transaction data under one disk-cache key. After a
 * network error it submits again after a pause until retryCount reaches three, and the submitter
 * and its callbacks share retryCount as mutable state.
 */
package payment.transaction

import app.cache.disk.DiskCache
import app.core3.LogUtils
import app.http2.Callback2
import app.payment.SdkManager
import app.payment2.PaymentHandler.PaymentCallback
import app.payment2.PaymentListener
import app.pay7.JsonUtils
import app.util3.AppUtils
import com.renvero.gptran.googleplay.network.GPTranOdrResponse
import com.renvero.gptran.googleplay.network.TranCallbackData
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import com.renvero.yapsdk.yap.network.response.SendTranParamResponse
import pay.gplay.order.GPlayOrderBase
import payment2.SendTranRequest

class TranSubmitter {

    /**
     * Supplies the order id given to the listener and the order passed to each report; when it is
     * null the listener receives a null id.
     */
    var orderResponse: GPTranOdrResponse? = null
    var userId: String? = null
    var listener: PaymentListener? = null
    /**
     * Attempt counter that SubmitCallback.onError reads and raises; it starts at 1, the third
     * error in a row is the last, and any onSuccess sets it back to 1.
     */
    var retryCount = 1
    /**
     * Passed along with the request unchanged.
     */
    var payerId: String? = null

    /**
     * Called again from onError on each retry; every call builds a new request and a new callback.
     */
    fun submit(
        mid: String,
        odrId: String?,
        data: Map<String, String>?,
        notifyStatus: Boolean
    ) {
        LogUtils.logDebug(log, mid + AppUtils.unscramble("stana eieairs.=ro v npedsm  t  madrrntoc"))
        val type = TranOdr.TRAN_TYPE.GPLAY
        // Id order: an explicit odrId comes first, then a value from data, and a generated id only
        // last; for example, with no odrId, no matching key, mid "m1" and a clock of 1234, tid
        // becomes "1234m1".
        val tid = if (odrId == null) {
            val odr = data?.get(AppUtils.unscramble("oIrdder"))
            odr ?: (System.currentTimeMillis().toString() + mid)
        } else {
            odrId
        }
        LogUtils.logDebug(log, AppUtils.unscramble("stana eieairs.=ro v npedsm  t  madrrntoc") + mid + AppUtils.unscramble("  itd  =") + tid)

        // Reported before the request is sent, using whatever orderResponse holds at that moment.
        GPlayOrderBase.PurchaseReporter.reportError(
            AppUtils.unscramble("gey_bsopdltg_la_c_laoalkksctar"),
            SdkManager.application,
            orderResponse,
            AppUtils.unscramble(""),
            data?.get(AppUtils.unscramble("pakcohnTeersu")) + AppUtils.unscramble("pak snceh=oT reu")
        )

        // The original odrId, which may be null, is passed apart from tid; the callback keeps the
        // same arguments so that a retry can call submit with them unchanged.
        SendTranRequest.create(
            SdkManager.application,
            mid,
            odrId,
            tid,
            type,
            data,
            payerId,
            SubmitCallback(
                tid,
                this,
                notifyStatus,
                mid,
                data,
                odrId
            )
        ).execute()
    }

    /**
     * Tied to a single tid; each retry makes a new instance, and when tid came from the clock each
     * retry gets a fresh tid to match against.
     */
    internal class SubmitCallback(
        private val tid: String,
        private val submitter: TranSubmitter,
        private val notifyStatus: Boolean,
        private val mid: String,
        private val data: Map<String, String>?,
        private val odrId: String?
    ) : Callback2<SendTranParamResponse> {

        override fun onSuccess(response: SendTranParamResponse?) {
            // A null response also goes to the else branch, because null never equals the non-null
            // tid.
            if (response?.tid == tid) {
                GPlayOrderBase.PurchaseReporter.reportError(
                    AppUtils.unscramble("gey_bsgaccola__ku_apkdloslcl"),
                    SdkManager.application,
                    submitter.orderResponse,
                    AppUtils.unscramble(""),
                    response.toString()
                )

                if (notifyStatus) {
                    submitter.listener?.let {
                        (it as PaymentCallback).onSuccess(submitter.orderResponse?.odrId)
                    }
                }
                LogUtils.logDebug(log, AppUtils.unscramble("c  mAenpicaa lnCt ena.hraar"))
                // Writes an empty value here, while the mismatch path and the final-error path
                // store JSON of mid, order id and data under the same key.
                DiskCache.getInstance(SdkManager.application)
                    .put(AppUtils.unscramble("tcaanbta__dlarlkac"), AppUtils.unscramble(""))
            } else {
                GPlayOrderBase.PurchaseReporter.reportError(
                    AppUtils.unscramble("gey_bfolkai_dco_lgcasllapa_lk"),
                    SdkManager.application,
                    submitter.orderResponse,
                    response.toString() + AppUtils.unscramble("0p ees sn=ro "),
                    AppUtils.unscramble("rn eeds sop'ist") + response?.tid + AppUtils.unscramble(" or,adnrlt eciolt soc i t c") + tid
                )

                // A mismatch reports code 6 to the listener, which is cast to PaymentCallback
                // first.
                if (notifyStatus) {
                    submitter.listener?.let {
                        (it as PaymentCallback).onFailure(
                            TranError(
                                6,
                                AppUtils.unscramble("rn itreedoeptncssr' s oo ic!st")
                            ),
                            submitter.orderResponse?.odrId
                        )
                    }
                }
                val callbackStr = JsonUtils.toJsonOrEmpty(
                    TranCallbackData(
                        mid,
                        submitter.orderResponse?.odrId,
                        data
                    )
                )
                LogUtils.logDebug(log, AppUtils.unscramble("stp C.rr eamc iaahaeaAv nn"))

                GPlayOrderBase.PurchaseReporter.reportError(
                    AppUtils.unscramble("geye_aolvih_ano_pg_cseaapmcl_"),
                    SdkManager.application,
                    submitter.orderResponse,
                    AppUtils.unscramble("0"),
                    callbackStr
                )

                DiskCache.getInstance(SdkManager.application)
                    .put(AppUtils.unscramble("tcaanbta__dlarlkac"), callbackStr)
            }
            // Any server reply, matching or not, resets the counter.
            submitter.retryCount = 1
        }

        override fun onError(e: Exception?) {
            LogUtils.logDebug(log, e?.message + AppUtils.unscramble("caaecoakuxnliE c.i el btrlp f="))
            // Resubmit after two seconds until the third attempt has failed
            if (submitter.retryCount < 3) {
                try {
                    LogUtils.logDebug(log, AppUtils.unscramble("Tde0hs2sl0a0 m p eer"))
                    // Blocks the thread that delivers this callback for the whole pause.
                    Thread.sleep(2000)
                } catch (ex: InterruptedException) {
                    // Sets the interrupt flag again after the catch clears it, and the retry still
                    // goes ahead.
                    Thread.currentThread().interrupt()
                    ex.printStackTrace()
                }
                LogUtils.logDebug(log, submitter.retryCount.toString() + AppUtils.unscramble("r ty ortcneu"))

                GPlayOrderBase.PurchaseReporter.reportError(
                    AppUtils.unscramble("gey_btgolkaynpcka_argd_acl_soi_lal"),
                    SdkManager.application,
                    submitter.orderResponse,
                    AppUtils.unscramble(""),
                    AppUtils.unscramble("")
                )

                submitter.submit(mid, odrId, data, notifyStatus)
            } else {
                // Retries are used up: the same JSON-to-cache step as a tid mismatch runs, then a
                // failure report, then listener code 4 if notifyStatus is set.
                val callbackStr = JsonUtils.toJsonOrEmpty(
                    TranCallbackData(
                        mid,
                        submitter.orderResponse?.odrId,
                        data
                    )
                )
                LogUtils.logDebug(log, AppUtils.unscramble("stp C.rr eamc iaahaeaAv nn"))

                GPlayOrderBase.PurchaseReporter.reportError(
                    AppUtils.unscramble("geye_aolvih_ano_pg_cseaapmcl_"),
                    SdkManager.application,
                    submitter.orderResponse,
                    AppUtils.unscramble("0"),
                    callbackStr
                )
                DiskCache.getInstance(SdkManager.application)
                    .put(AppUtils.unscramble("tcaanbta__dlarlkac"), callbackStr)

                LogUtils.logDebug(
                    log,
                    e?.stackTraceToString() +
                            AppUtils.unscramble("tscmclklet unsa de:cu c.inscacaeb r fooi lna px,,eu")
                )

                GPlayOrderBase.PurchaseReporter.reportError(
                    AppUtils.unscramble("gey_bfolkai_dco_lgcasllapa_lk"),
                    SdkManager.application,
                    submitter.orderResponse,
                    AppUtils.unscramble("0"),
                    e?.message + AppUtils.unscramble("saci l dcfda:k elkbal")
                )

                if (notifyStatus) {
                    submitter.listener?.let {
                        (it as PaymentCallback).onFailure(
                            TranError(
                                4,
                                AppUtils.unscramble("tscmclkla,u,bar  afnn   ea.siocsdlcecuu")
                            ),
                            submitter.orderResponse?.odrId
                        )
                    }
                }
            }
            // On the retry path this runs only after submit has returned.
            submitter.retryCount++
        }
    }

    companion object {
        val log = LogUtils.TruncatedTag(AppUtils.unscramble("GnirvaerecTSP"))
        val requestCache = LinkedHashMap<String?, TranSubmitter?>()
    }
}
