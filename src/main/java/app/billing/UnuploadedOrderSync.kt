/*
 * Sends cached order rows for the current user to the server again. The method reads every row
 * from the manager's database and keeps CacheRow entries whose type is non-empty and equal to
 * manager.userId. It calls syncPurchaseToServer for each with no Purchase. Each row's
 * UploadResultCallback passes its key, its note and the boolean outcome to
 * PurchaseSyncService.recordPurchase.
 */
package app.billing

import app.identity.BooleanCallback
import app.identity.Logger
import app.purchase.PurchaseSyncService
import app.storage.dao.CacheRow

class UnuploadedOrderSync(val manager: PurchaseManager, val uid: String) {

    fun syncUnuploadedOrders() {

        // A null database or DAO leaves orders null, so the size logs as null and nothing is sent.
        val orderDao = manager.database?.getDao()
        val orders = orderDao?.getAll()?.filterIsInstance<CacheRow>()
        Logger.debug(PurchaseManager.logTag, "handleUnUploadOrder size = ${orders?.size}")
        orders?.forEach {
            Logger.debug(PurchaseManager.logTag, "handleUnUploadOrder uid = ${it.type}  mUid = ${manager.userId} condition = ${it.type?.isNotEmpty() == true && it.type == manager.userId}")
            // Rows with a null or empty type, or another user's id, are skipped.
            if (it.type?.isNotEmpty() == true && it.type.equals(manager.userId)) {
                Logger.debug(PurchaseManager.logTag, "handleUnUploadOrder id = ${it.value}  token = ${it.key}")
                val callback = UploadResultCallback(it)
                manager.syncPurchaseToServer(it, uid, null, callback)
            }
        }
    }

    class UploadResultCallback(val order: CacheRow) : BooleanCallback<Boolean> {
        override fun onResult(result: Boolean) {
            val suc = result
            PurchaseSyncService.getInstance().recordPurchase(order.key, order.note, null, suc)
        }
    }
}
