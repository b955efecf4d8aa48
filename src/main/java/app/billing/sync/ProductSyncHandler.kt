/*
 * Handles the result of a product details query. A failed or empty result is only logged and
 * onResult is not called. Otherwise the products are matched against the details, a size event is
 * reported, the details are cached under the request's cacheKey, PayManager.testMode is set and
 * the matched products go to onResult. If the non-empty product ids outnumber the matched
 * products, the missing ids are reported, and on a first attempt they are uploaded in the
 * background.
 */
package app.billing.sync

import app.analytics2.EventBuilder
import com.android.billingclient.api.ProductDetails
import com.normetra.app.live.lib_commons.services.pay.model.Product
import app.events4.EventReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pay4.PayExtraParams
import app.log.Reporter.Defaults
import app.util3.Logger2
import util.StringDecoder

/**
 * cache provides skuDetailsCache, products are the candidates to match, and isRetry both goes into
 * the mismatch event and stops a repeat upload.
 */
class ProductSyncHandler(
    private val cache: PayManager,
    private val products: List<Product>,
    private val request: PayExtraParams,
    private val isRetry: Boolean,
    private val onResult: (List<Product>) -> Unit,
) : (String, List<ProductDetails>, Boolean) -> Unit {

    override fun invoke(sequenceId: String, skuDetails: List<ProductDetails>, success: Boolean) {
        if (!success) {
            Logger2.e(StringDecoder.decode("xph_gs"), StringDecoder.decode("sol en s futk") + sequenceId)
            return
        }
        if (skuDetails.isNotEmpty()) {
            Logger2.log(StringDecoder.decode("xph_gs"), StringDecoder.decode("ssLui kt") + skuDetails.size)
            // Taken from the requested products, not from the details: ids ["a", "", null, "b"]
            // give ["a", "b"].
            val skuDetailsIds = products.mapNotNull { it.productId?.takeUnless(String::isEmpty) }
            val selected = PayManager.filterProducts(products, skuDetails)
            val size = selected.size
            val request = request
            // The last argument marks which parameters take their default values
            EventReporter.reportLongDefaults(
                StringDecoder.decode("g_ayp"),
                StringDecoder.decode("g_ydpeoa_tr_ruqpcyu"),
                null, null, null, null,
                StringDecoder.decode("sie=z") + size,
                null,
                request.anchorTag,
                null, null, null,
                request.enterFrom,
                null, null,
                request.liveId,
                null, null, null, null, null, null, null, null,
                16740028
            )
            // Cached before onResult runs, so the callback already sees the stored details.
            cache.skuDetailsCache.put(request.cacheKey, skuDetails)
            PayManager.testMode = true
            onResult(selected)
            Logger2.log(
                StringDecoder.decode("xph_gs"),
                StringDecoder.decode("sim:eaSze") + selected.size + StringDecoder.decode(" ik:esSzu") + skuDetails.size +
                    StringDecoder.decode(" id:eiSzs") + skuDetailsIds.size
            )
            if (skuDetailsIds.size != selected.size) {
                // productIdSet is a count (non-empty product ids) and requestSize is the matched
                // count, as the event keys below use them.
                val productIdSet = skuDetailsIds.size
                val skuSize = skuDetails.size
                val requestSize = selected.size
                // Product IDs that were requested but not matched
                val selectedIds = selected.map { it.productId }
                // Example: ids ["a", "b", "c"] with matched ids ["a", "c"] give missing ["b"];
                // contains scans the list, so this costs ids times matches.
                val missing = skuDetailsIds.filter { !selectedIds.contains(it) }
                val difference = missing.joinToString(StringDecoder.decode(","))
                val eventId = StringDecoder.decode("anpi_oypgat_c")
                val event = EventBuilder(eventId)
                event.put(StringDecoder.decode("scuia_tnbo"), StringDecoder.decode("dpc_toffruid"))
                event.put(StringDecoder.decode("si_usekz"), skuSize.toString())
                event.put(StringDecoder.decode("pc_r_ztedudiios"), productIdSet.toString())
                event.put(StringDecoder.decode("spcz_tadeueismo_r"), requestSize.toString())
                event.put(StringDecoder.decode("sii_sle_tzbsu"), missing.size.toString())
                event.put(StringDecoder.decode("isd"), difference)
                event.put(StringDecoder.decode("uaeehscc_"), isRetry.toString())
                Defaults.report(event, false, 3)
                if (!isRetry) {
                    // Launched in a new IO scope that no lifecycle cancels; skipped when isRetry
                    // is true, so a retry reports the mismatch but does not upload again.
                    CoroutineScope(Dispatchers.IO).launch(block = UploadDiffCoroutine(difference, null) as suspend CoroutineScope.() -> Unit)
                }
                Logger2.log(
                    StringDecoder.decode("xph_gs"),
                    StringDecoder.decode("dif:eiSzf") + missing.size +
                        StringDecoder.decode(",eLnonulotsitit sinaatDksc  ") + difference
                )
            }
        } else {
            // Success with an empty details list is logged as an error and onResult is not called.
            Logger2.e(StringDecoder.decode("xph_gs"), StringDecoder.decode("smkte p uy") + sequenceId)
        }
    }
}
