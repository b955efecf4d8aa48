/*
 * Posts a ValueResult with code 4099 and no payload on the EventBus, then reports the countdown
 * view's room type, live id and mode type through EventReporter.
 */
package com.normetra.app.live.live.view

import app.events4.EventReporter
import app.events5.EventBus
import app.userdata.ValueResult
import app.util3.AppUtils

/**
 * 事件报告 Action
 * 先发布事件，然后上报房间信息
 */
class MelraRaReportAction(
    val view: MelraRaCountdownView
) : Function0<Unit> {

    override fun invoke() {
        EventBus.post(ValueResult(4099, null))

        EventReporter.reportPublish(
            AppUtils.unscramble("reets"),
            view.roomType.toString(),
            view.liveId,
            view.modeType
        )
    }
}
