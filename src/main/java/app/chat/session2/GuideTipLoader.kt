package app.chat.session2

import android.view.View
import app.chat.input.FragmentInputPanel
import app.chat2.LockState
import app.meldelor.popup.GuideConfig
import app.meldelor.popup.GuideTip2
import app.lazy.guide.guideTipRepository
import app.live.model.Success
import app.ui2.ViewHelper
import app.util3.CountdownTimers
import kotlinx.coroutines.CoroutineScope

class GuideTipLoader(
    private val fragment: ChatFragment
) {
    /**
     * A failed fetch shows no tip. With showGuide set, the tip appears after waitSec seconds, for
     * example 5 becomes 5000 ms.
     */
    suspend fun load(scope: CoroutineScope) {
        when (val result = guideTipRepository.fetchGuideTip(GuideTip2.GUIDE_TIP_SCENE_IM)) {
            is Success -> {
                val config = result.value
                if (config.showGuide) {
                    val action = GuideTipCountdown(fragment, config, scope)
                    fragment.presenter = CountdownTimers.launchTicker(config.waitSec * 1000L, scope, action)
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
            // If any of these is visible or locked, the tip is skipped and is not scheduled again.
            if ((fragment.inputPanel as? FragmentInputPanel)?.fragmentContainer?.visibility == View.VISIBLE
                || fragment.greetingPopup?.button?.visibility == View.VISIBLE
                || fragment.chatViewModel.liveId.value.lockState == LockState.ShowLock) {
                return
            }
            ViewHelper.show(fragment.giftPanelLayout)
            fragment.titleText?.text = config.guideContent
            // The wait ticker is cancelled first so that presenter only holds the timer that hides
            // the tip after showSec seconds.
            fragment.presenter?.cancel()
            fragment.presenter = CountdownTimers.launchTicker(config.showSec * 1000L, scope, JobCancelAction(fragment))
        }
    }
}
