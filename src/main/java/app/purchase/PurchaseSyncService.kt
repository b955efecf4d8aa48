package app.purchase

/**
 * Holds the one purchase snapshot store (ContactResult) that PurchaseManager,
 * PurchaseUpdateListener and UnuploadedOrderSync use.
 */
object PurchaseSyncService {
    val inst: PurchaseUploader by lazy { ContactResult() }

    fun getInstance(): PurchaseUploader = inst
}
