/*
 * Describes one package purchase with its time window, status, price, count and display text.
 */
package app.live.model3

import app.session.UserState
import com.normetra.app.live.data.model.user.PackageItem

/**
 * paid is the only var and defaults to false; it takes part in equals and hashCode, so changing it
 * changes equality.
 */
data class PackagePurchase (
    val order: UserState?,
    val startTime: Long,
    val endTime: Long,
    val status: PurchaseStatus,
    val price: Long,
    val count: Long,
    val title: String?,
    val description: String?,
    val iconUrl: String?,
    val `package`: PackageItem?,
    var paid: Boolean = false
)
