/*
 * IMMessage callback object that ignores each message passed to it.
 */
package com.normetra.app.live.internal.dialog

import com.netease.nimlib.sdk.msg.model.IMMessage

object NoOpMessageAction : (IMMessage) -> Unit {
    override fun invoke(msg: IMMessage) {
    }
}
