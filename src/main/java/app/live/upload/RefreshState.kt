/*
 * Immutable refresh state whose defaults mean not cached, not refreshing, no refresh info and no
 * error.
 */
package app.live.upload

import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.UserInfo

internal data class RefreshState(
    val cached: Boolean = false,
    val refreshing: Boolean = false,
    val refresh: RefreshInfo<UserInfo>? = null,
    val error: String? = null,
)
