/*
 * Reports the view's call event, shows the video and posts an event. It then logs and reports two
 * timings: dur, measured from startTimeMillis, and resp, measured from lastResponseMillis.
 */
package app.call.ui2

import app.events4.EventReporter
import app.analytics2.EventBuilder
import app.share.util.Formatter
import app.util3.AppUtils
import app.util3.Logger2

class ReportCallStatsAction(val callView: VideoCallView) : () -> Unit {
  override fun invoke() {
    VideoCallView.reportCallEvent(callView, true)
    callView.showVideo()
    callView.post(
      AppUtils.unscramble("arr_cesnouh"),
      AppUtils.unscramble("fVFidmieotsearr"),
      true
    )

    val now = System.currentTimeMillis()
    val dur = now - callView.startTimeMillis
    // For example, with startTimeMillis 1000, lastResponseMillis 4000 and now 4500, dur is 3500
    // and resp is 500.
    val resp = now - callView.lastResponseMillis
    val builder = StringBuilder()
    Formatter.appendLong("osodauoimeetFtFrnemne,ro=rRiatidV", builder, dur, ",rtounD=aehroti")
    Logger2.i(VideoCallView.TAG, builder.append(resp).toString())

    EventReporter.report(
      EventBuilder(AppUtils.unscramble("cf_eirlf_mtsalra")).apply {
        putParam(
          AppUtils.unscramble("ctdali_a_gl"),
          callView.viewModel?.callExtraInfo?.callTagId.toString()
        )
        putParam(
          AppUtils.unscramble("ci_dath"),
          callView.viewModel?.channelName
        )
        putParam(
          AppUtils.unscramble("ttaueg_dri"),
          callView.viewModel?.peerUserId
        )
        putParam(
          AppUtils.unscramble("icgo_nisnmi"),
          callView.viewModel?.isInitiator?.not().toString()
        )
        putParam(
          app.live.dispatch.DiagnosticsInitializer.putLongAndDecode(
            dur, this, AppUtils.unscramble("gif_ttteifaardem_rr_unso"), "jtndineun__odtroro_eair"
          ),
          resp.toString()
        )
      }, false, 3
    )
  }
}
