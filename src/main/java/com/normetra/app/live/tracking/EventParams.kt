package com.normetra.app.live.tracking

import app.analytics2.EventBuilder
import app.util3.AppUtils

/** Puts two params into an event: each scrambled key is read through AppUtils.unscramble. */
object EventParams {
    /** A null value is put as null, which EventBuilder.put turns into its empty text. */
    @JvmStatic
    fun putTwoEntries(key: String, event: EventBuilder, value: Any?, nextKey: String, nextValue: Any?) {
        event.put(AppUtils.unscramble(key), value?.toString())
        event.put(AppUtils.unscramble(nextKey), nextValue?.toString())
    }

    /** putTwoEntries under the name that the group chat's history clearing calls (ClearChatHistoryAction). */
    @JvmStatic
    fun putParams(key: String, event: EventBuilder, value: Any?, nextKey: String, nextValue: Any?) =
        putTwoEntries(key, event, value, nextKey, nextValue)
}
