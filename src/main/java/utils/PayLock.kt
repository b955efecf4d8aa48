package utils

import app.util3.AppConfig

/**
 * Whether paying is locked for this user: the pay-function lock of the client pay settings in the
 * user configuration last loaded (the value FollowGirlFragment's config-update handler applies);
 * false before a configuration has arrived.
 */
object PayLock {
    @JvmStatic
    fun isLocked(): Boolean = AppConfig.getUserConfig()?.clientPayConfig?.payFunctionLock == true
}
