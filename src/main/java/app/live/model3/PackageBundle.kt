/*
 * Groups a nullable PackagePurchase list with a RoomTimer owner; both default to null, and
 * totalCount to -1L.
 */
package app.live.model3

import app.live.model.RoomTimer

data class PackageBundle (
    val owner: RoomTimer? = null,
    val packages: List<PackagePurchase>? = null,
    val totalCount: Long = -1L
)
