/*
 * Second IMMessage callback object; its invoke does nothing with the message.
 */
package com.normetra.app.live.internal.dialog

import com.netease.nimlib.sdk.msg.model.IMMessage

object NoOpMessageAction2 : (IMMessage) -> Unit {
    override fun invoke(msg: IMMessage) {
    }
}
