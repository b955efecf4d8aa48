/*
 * Stamps lastResponseMillis, which ReportCallStatsAction subtracts from the current time, reports
 * the call event, shows the video once gift resources are ready, and posts an event.
 */
package app.call.ui2

import app.gift.GiftResource
import app.util3.AppUtils

class TimeUpdateAction(val callView: VideoCallView) : (Int) -> Unit {
  override fun invoke(seconds: Int) {
    callView.lastResponseMillis = System.currentTimeMillis()
    VideoCallView.reportCallEvent(callView, false)
    if (GiftResource.isReady()) callView.showVideo()
    callView.post(
      AppUtils.unscramble("arr_cesnouh"),
      AppUtils.unscramble("uioseeddJVronei"),
      true
    )
  }
}
