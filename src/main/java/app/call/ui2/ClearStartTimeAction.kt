/*
 * Resets the call view's startTimeMillis to zero, then logs whether the view is transitioning.
 */
package app.call.ui2

import logging.LogHelper
import app.util3.AppUtils

class ClearStartTimeAction(val callView: VideoCallView) : () -> Unit {
  override fun invoke() {
    callView.startTimeMillis = 0L
    val tag = VideoCallView.TAG
    LogHelper.logWithSuffix(
      StringBuilder().append(AppUtils.unscramble("ovnieReeas uLneenerdhiat=nCmseLsl")),
      callView.isTransitioning.get(),
      tag
    )
  }
}
