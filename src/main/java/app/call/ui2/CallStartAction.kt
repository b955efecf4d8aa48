/*
 * Runs when the call view signals a start. If the view is transitioning, it stamps the start time
 * and marks the view model started. For an initiator it also starts the engine, joins at most
 * once, and raises invalidScene for call type 1 outside the CallBack scene. Afterwards it reports
 * an analytics event when RtcEventHandler.joinCount is at least 2.
 */
package app.call.ui2

import app.events4.EventReporter
import app.analytics2.EventBuilder
import app.rtc2.RtcEventHandler
import app.config2.CallScene
import app.coroutine.BooleanAppender
import app.analytics2.ListAppender
import app.rtc2.RtcCode
import logging.LogHelper
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2

class CallStartAction(val callView: VideoCallView) : () -> Unit {
  override fun invoke() {
    val tag = VideoCallView.TAG
    LogHelper.logWithSuffix(
      StringBuilder().append(AppUtils.unscramble("onncLnsmJauirsnneeeolsRic =sueiSdetehsC")),
      callView.isTransitioning.get(),
      tag
    )

    // When video has started and a view model exists, the join count is reset to 0, so the report
    // below is skipped.
    if (callView.isTransitioning.get()) {
      // ReportCallStatsAction measures call duration from this stamp.
      callView.startTimeMillis = System.currentTimeMillis()
      callView.viewModel?.let { vm ->
        RtcEventHandler.joinCount = 0
        vm.hasStarted.set(true)
        if (vm.isInitiator) {
          Logger2.d("aB", AppUtils.unscramble("oilmrnRtoouaelGnEtCog"))
          vm.engine?.start()
          // hasJoined prevents a second join when this runs again.
          if (!vm.hasJoined()) vm.join()
          if (vm.callType?.value == 1 && vm.callExtraInfo?.callScene?.code() != CallScene.CallBack.code()) {
            Logger2.e("aB", AppUtils.unscramble("dlPf oaoealetCmqofGlt cnEltl-ERnicgyrnauoo"))
            vm.engine?.onError(RtcCode.invalidScene, -1)
          }
        }
      }
    }

    // Reported once the join count reaches 2 or more.
    if (RtcEventHandler.joinCount >= 2) {
      EventReporter.report(
        EventBuilder(AppUtils.unscramble("anlro_caylieutcq_")).apply {
          // Each appender gets the builder and returns the key for the next putParam, so these
          // calls must stay in this order.
          val channelKey = ListAppender.append("jcanb_kllciao", this, AppUtils.unscramble("scuia_tnbo"), "cenlanh")
          putParam(
            channelKey,
            callView.viewModel?.channelName.toString()
          )
          val countKey = AppUtils.unscramble("contu")
          val startedKey = BooleanAppender.append(RtcEventHandler.joinCount, this, countKey, "is_emseur")
          val activityKey = BooleanAppender.append(callView.isTransitioning.get(), this, startedKey, "atc")
          putParam(
            activityKey,
            ActivityStack.topActivity()?.localClassName.toString()
          )
        },
        false, 3
      )
    }
  }
}
