/*
 * Snapshot of an optional user, its scene status and an active flag.
 */
package app.session

import app.currency2.UserSceneStatus
import com.normetra.app.live.data.model.user.UserInfo

data class UserState(val user: UserInfo?, val state: UserSceneStatus, val active: Boolean)
