package app.billing.sync

import com.android.billingclient.api.ProductDetails

/**
 * What PayManager.finishCallback is: told the request key, the store's product details and whether
 * the user started the load (ProductSyncHandler is one).
 */
typealias ProductDetailsCallback = (String, List<ProductDetails>, Boolean) -> Unit
