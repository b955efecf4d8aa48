/*
 * Posts a LiveRoomFlagEvent with a fixed code and a null second argument through EventBus.
 */
package com.normetra.app.live.internal.dialog

import app.events5.EventBus
import app.call.state.LiveRoomFlagEvent

object ClearDialogAction : () -> Unit {
    override fun invoke() {
        EventBus.postRequest(LiveRoomFlagEvent(16387, null))
    }
}
