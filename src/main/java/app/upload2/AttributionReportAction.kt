/*
 * Forwards a ReportEvent to analytics: events with a blank name are logged as errors and dropped,
 * and the rest have their params copied into a map and sent through an EventBuilder whose targets
 * follow the platforms the event lists.
 */
package app.upload2

import app.analytics2.EventBuilder
import app.live.proto.ReportEvent
import app.live.proto.ReportPlatform
import app.util3.AppUtils
import app.util3.Logger2

object AttributionReportAction : (ReportEvent, Boolean) -> Unit {
    override fun invoke(event: ReportEvent, flag: Boolean) {
        Logger2.info(AppUtils.unscramble("xuhms-mnso"), AppUtils.unscramble("cnrmoo=petmRo") + event)

        val eventName = event.event_name
        if (eventName.isBlank()) {
            Logger2.error(
                AppUtils.unscramble("xuhms-mnso"),
                AppUtils.unscramble("cnovniampembmrtsotaneeonk_rl  e  "))
            return
        }

        val params = HashMap<String?, String?>()

        for ((key, value) in event.params) {
            params.put(key, value)
        }

        val platforms = event.platforms

        val eventBuilder = EventBuilder(eventName)
        eventBuilder.putAllParams(params)
        // The first three flags are each true only when event.platforms contains that platform; an
        // event listing none is still sent, with all three false.
        eventBuilder.sendWithOptions(
            platforms.contains(ReportPlatform.REPORT_PLATFORM_KOCHAVA),
            platforms.contains(ReportPlatform.REPORT_PLATFORM_FACEBOOK),
            platforms.contains(ReportPlatform.REPORT_PLATFORM_FIREBASE),
            true
        )

        Logger2.info(AppUtils.unscramble("xuhms-mnso"), AppUtils.unscramble("cnovor =eeoe ttrnmpm") +
                event.event_name +
                AppUtils.unscramble(",tsa=olpfm r")+
                event.platforms)
    }
}
