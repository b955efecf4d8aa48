/*
 * A stateless singleton function that fetches the RecordCallback implementation through ChatUtils.
 */
package com.normetra.app.live.internal.dialog

import app.chat.compose.ChatUtils
import app.live.audit2.RecordCallback

/**
 * Looks up the [RecordCallback] service.
 */
internal object LazyServiceGetterLambda : () -> RecordCallback {
    override fun invoke(): RecordCallback {
        // The lookup runs on every invoke, as nothing is cached here.
        return ChatUtils.getJointService(RecordCallback::class.java)
    }
}
