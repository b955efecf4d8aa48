package com.normetra.app.live.lib_commons.model

import app.analytics2.EventBuilder

/**
 * Tracking params of where a payment may start from (like LiveStatParamModel, a tracking param
 * entity): the video tab puts the item that was on screen when it hides, and upload sends them as
 * one analytics event, "pay_from", the field name that the order requests give the same thing.
 */
class PayFromParamModel {
    private val event = EventBuilder("pay_from")

    fun put(key: String, value: String?): PayFromParamModel {
        event.put(key, value)
        return this
    }

    fun upload() = event.flush()
}
