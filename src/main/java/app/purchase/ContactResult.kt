package app.purchase

import android.util.Base64
import app.billing.PurchaseManager
import app.identity.BooleanCallback
import app.identity.Logger
import app.storage.KvStore
import app.storage.dao.CacheRow
import app.util3.AppUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.normetra.lib.pay.maintainer.OrderId
import com.normetra.lib.pay.maintainer.PurchaseRecord
import com.normetra.lib.pay.maintainer.PurchaseRecordList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The purchase snapshot store behind PurchaseSyncService. Before a Play purchase is consumed or
 * acknowledged its snapshot (token, JSON, signature, product type, pay order) is saved
 * (checkPurchase); once the pay server has it, it is marked uploaded (recordPurchase);
 * uploadSuspend sends the owned purchases whose snapshot is not uploaded again. The records are one
 * Wire PurchaseRecordList, kept as Base64 text under the key that InitDataCoroutine reads.
 */
class ContactResult : PurchaseUploader {

    @JvmField
    val purchaseCheckRecords = ArrayList<PurchaseRecord>()
    private var loaded = false

    /** Reads the saved records once; unreadable text is logged and leaves the list empty. */
    private fun load() {
        if (loaded) return
        loaded = true
        val text = KvStore.getString(AppUtils.unscramble("paecichoteeucLCsRshkdrr"))
        if (!text.isNullOrBlank()) {
            try {
                purchaseCheckRecords.addAll(PurchaseRecordList.ADAPTER.decode(Base64.decode(text, Base64.NO_WRAP)).list)
            } catch (e: Exception) {
                Logger.error(PurchaseManager.logTag, "initData error: " + e.message)
            }
        }
    }

    private fun save() {
        val bytes = PurchaseRecordList.ADAPTER.encode(PurchaseRecordList(ArrayList(purchaseCheckRecords)))
        KvStore.put(Base64.encodeToString(bytes, Base64.NO_WRAP), AppUtils.unscramble("paecichoteeucLCsRshkdrr"))
    }

    /** Saves the purchase's snapshot; false when it could not be stored. */
    @Synchronized
    override fun checkPurchase(
        purchase: Purchase, productType: String?, orderId: String?, channel: String?, isSubscription: Boolean,
    ): Boolean {
        return try {
            load()
            val old = purchaseCheckRecords.firstOrNull { it.id == purchase.purchaseToken }
            val record = PurchaseRecord(
                id = purchase.purchaseToken,
                last_check_time = System.currentTimeMillis(),
                is_uploaded = old?.is_uploaded ?: false,
                orderId = orderId?.let { OrderId(it) } ?: old?.orderId,
                checksum = old?.checksum,
                purchase_json_info = purchase.originalJson,
                purchase_json_signature = purchase.signature,
                product_type = productType ?: AppUtils.unscramble(""),
            )
            if (old != null) purchaseCheckRecords.remove(old)
            purchaseCheckRecords.add(record)
            save()
            true
        } catch (e: Exception) {
            Logger.error(PurchaseManager.logTag, "checkPurchase error: " + e.message)
            false
        }
    }

    /** Marks the snapshot of the token as uploaded or not; a token without one is left alone. */
    @Synchronized
    override fun recordPurchase(purchaseToken: String?, orderId: String?, channel: String?, isUploaded: Boolean) {
        load()
        val index = purchaseCheckRecords.indexOfFirst { it.id == purchaseToken }
        if (index < 0) return
        val old = purchaseCheckRecords[index]
        purchaseCheckRecords[index] = old.copy(
            last_check_time = System.currentTimeMillis(),
            is_uploaded = isUploaded,
            orderId = orderId?.let { OrderId(it) } ?: old.orderId,
        )
        save()
    }

    /**
     * Sends each owned purchase of the product type whose snapshot is not uploaded to the pay server
     * again (PurchaseManager.syncPurchaseToServer, as UploadOrderCoroutine does), and records the
     * outcome.
     */
    override suspend fun uploadSuspend(orderInfo: BillingClient, orderId: String) {
        val params = QueryPurchasesParams.newBuilder().setProductType(orderId).build()
        val purchases = suspendCancellableCoroutine<List<Purchase>> { cont ->
            orderInfo.queryPurchasesAsync(params) { result, list ->
                cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
            }
        }
        val manager = PurchaseManager.Holder.instance
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.products.isEmpty()) continue
            val record = synchronized(this) {
                load()
                purchaseCheckRecords.firstOrNull { it.id == purchase.purchaseToken }
            } ?: continue
            if (record.is_uploaded) continue
            val payOrderId = record.orderId?.value_ ?: AppUtils.unscramble("")
            val order = CacheRow(purchase.purchaseToken, purchase.products[0], manager.userId, payOrderId)
            val uploaded = suspendCancellableCoroutine<Boolean> { cont ->
                manager.syncPurchaseToServer(order, null, purchase, BooleanCallback<Any> { cont.resume(it == true) })
            }
            Logger.debug(PurchaseManager.logTag, "uploadOrder: tokenSuffix=" + purchase.purchaseToken.takeLast(6) + " result=" + uploaded)
            recordPurchase(purchase.purchaseToken, payOrderId, null, uploaded)
        }
    }
}
