/*
 * Pairs an optional UserInfo with an optional PackageItem, and both default to null.
 */
package app.model

import com.normetra.app.live.data.model.user.PackageItem
import com.normetra.app.live.data.model.user.UserInfo

data class UserPackage(
    val user: UserInfo? = null,
    val packageItem: PackageItem? = null,
)
