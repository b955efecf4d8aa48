package com.normetra.app.live.lib_commons.model

/**
 * The callback info that a gift message carries as JSON (read with Gson); its reader uses only the
 * recording duration.
 */
data class GiftCbInfo(
    var recordDuration: Int = 0
)
