/*
 * Records a message UUID and call action, stamping creation time and the saved session uid at
 * construction.
 */
package com.normetra.app.live.lib_commons.model

import app.util3.AppUtils
import app.data.UserSession

class NimMessageInfo(
    var msgUUID: String = AppUtils.unscramble(""),
    var callAction: Int = 0
) {

    var ts: Long = System.currentTimeMillis()
    var uid: String = UserSession.getSavedUid()

    companion object {
        const val TABLE_NIM_MESSAGE_INFO = "nim_message_info"
    }
}
