package app.billing

import app.identity.LogCallback
import app.identity.Logger
import app.purchase.PurchaseSyncService
import app.storage.dao.UnfinishedOrder

/**
 * Re-sends stored orders. If there is no database, no dao or no order list, nothing happens.
 */
class UnuploadedOrderSync(val manager: PurchaseManager, val uid: String) {

    fun syncUnuploadedOrders() {

        val orderDao = manager.database?.getDao()
        val orders = orderDao?.getAll()
        Logger.debug(PurchaseManager.logTag, "handleUnUploadOrder size = ${orders?.size}")
        orders?.forEach {
            Logger.debug(PurchaseManager.logTag, "handleUnUploadOrder uid = ${it.uid}  mUid = ${manager.userId} condition = ${it.uid?.isNotEmpty() == true && it.uid == manager.userId}")
            // Sends only orders whose uid is non-empty and equals manager.userId, and skips the
            // rest.
            if (it.uid?.isNotEmpty() == true && it.uid.equals(manager.userId)) {
                Logger.debug(PurchaseManager.logTag, "handleUnUploadOrder id = ${it.sku}  token = ${it.token}")
                val callback = UploadResultCallback(it)
                // There is no Purchase for a stored order, so null is passed.
                manager.syncPurchaseToServer(it, uid, null, callback)
            }
        }
    }

    class UploadResultCallback(val order: UnfinishedOrder) : LogCallback<Boolean> {
        override fun onResult(result: Boolean) {
            val suc = result
            // The outcome is recorded under the order's token and note whether the upload
            // succeeded or not.
            PurchaseSyncService.getInstance().recordPurchase(order.token, order.note, null, suc)
        }
    }
}
