/*
 * Loads the guide-tip settings for the IM scene and, when they enable the tip, schedules it in two
 * timed stages. The first timer waits wait_sec seconds and then runs GuideTipCountdown. That
 * action shows the hint unless another overlay is showing, then replaces the timer with one
 * lasting show_sec seconds. Both timers are stored in fragment.pendingTask, so the fragment holds
 * one handle for whichever stage is active.
 */
package app.chat.session2

import android.view.View
import app.live.voicechat.VoiceChatPanel
import app.chat2.LockState
import app.meldelor.popup.GuideConfig
import app.meldelor.popup.GuideTip2
import app.lazy.guide.GuideTipServiceHolder
import app.live.model.Success
import app.ui2.ViewHelper
import app.util3.CountdownTimers
import kotlinx.coroutines.CoroutineScope

class GuideTipLoader(
    private val fragment: ChatFragment
) {
    suspend fun load(scope: CoroutineScope) {
        // Any result other than Success is ignored, so a failed fetch schedules nothing and leaves
        // pendingTask untouched.
        when (val result = GuideTipServiceHolder.instance.value.fetchGuideConfig(GuideTip2.GUIDE_TIP_SCENE_IM)) {
            is Success<GuideConfig> -> {
                val config = result.value
                if (config.show_guide) {
                    val action = GuideTipCountdown(fragment, config, scope)
                    // Seconds are converted to milliseconds, so wait_sec = 3 gives a 3000L delay.
                    fragment.pendingTask = CountdownTimers.launchTicker(config.wait_sec * 1000L, scope, action)
                }
            }
            else -> {}
        }
    }

    private class GuideTipCountdown(
        private val fragment: ChatFragment,
        private val config: GuideConfig,
        private val scope: CoroutineScope
    ) : () -> Unit {
        override fun invoke() {
            // The tip is skipped for good, not postponed, while the voice panel container, the
            // greeting popup button or the lock screen is visible, because no new timer is
            // scheduled on this path.
            if ((fragment.inputPanel as? VoiceChatPanel)?.fragmentContainer?.visibility == View.VISIBLE
                || fragment.greetingPopup?.button?.visibility == View.VISIBLE
                || fragment.chatViewModel.uiState.value.mode == LockState.ShowLock) {
                return
            }
            ViewHelper.show(fragment.giftHintLayout)
            fragment.titleText?.text = config.guide_content
            // The wait ticker is cancelled first so that pendingTask only holds the timer that hides
            // the tip after showSec seconds.
            fragment.pendingTask?.cancel()
            fragment.pendingTask = CountdownTimers.launchTicker(config.show_sec * 1000L, scope, JobCancelAction(fragment))
        }
    }
}
