package app.call.privatecall

import app.meldelor.popup.GuideConfig
import app.meldelor.popup.GuideTip2
import app.live.model.Success
import app.lazy.jv.GuideTipRepository
import app.lazy.guide.GuideTipServiceHolder
import app.ui2.ViewHelper
import app.util3.CountdownTimers
import kotlinx.coroutines.CoroutineScope

class GuideTipCoroutine {
/**
 * Fires after the wait period. It shows the tip and starts a second ticker of show_sec seconds, for
 * example 5 becomes 5000 ms. When that ticker ends, CancelTimerAction hides the tip.
 */
class CountdownTickAction(
    private val host: MicUserInfoDialog,
    private val config: GuideConfig,
    private val scope: CoroutineScope
) : Function0<Unit> {
        override fun invoke() {
                ViewHelper.show(host.rootLayout)
                host.countdownText?.text = config.guide_content
                // The wait ticker is cancelled before being replaced, so host.job holds only one
                // ticker.
                host.job?.cancel(null)
                host.job = CountdownTimers.launchTicker(
                    config.show_sec * 1000L,
                    scope,
                    CancelTimerAction(host)
                )
            }
}

    /**
     * Does nothing unless the calling-scene config comes back as Success with showGuide set.
     * wait_sec is converted to milliseconds, for example 3 becomes 3000 ms.
     */
    suspend fun CoroutineScope.showGuideTip(host: MicUserInfoDialog) {
        (GuideTipServiceHolder.instance.value as GuideTipRepository)
            .fetchGuideConfig(GuideTip2.GUIDE_TIP_SCENE_CALLING)
            .let { result ->
                if (result !is Success) return@let
                val config = result.value as GuideConfig
                if (!config.show_guide) return@let
                host.job = CountdownTimers.launchTicker(
                    config.wait_sec * 1000L,
                    this,
                    CountdownTickAction(host, config, this)
                )
            }
    }
}
