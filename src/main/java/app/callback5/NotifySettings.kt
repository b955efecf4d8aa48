/*
 * Immutable value holding an enabled flag, a level defaulting to 0 and an optional control.
 */
package app.callback5

import com.normetra.lib.scommon.RspNotifyControl

data class NotifySettings(val enabled: Boolean, val level: Int = 0, val notifyControl: RspNotifyControl? = null)
