/*
 * Starts the in-app review prompt from the review info and manager cached on ReviewHolder. run
 * first reports an open event and logs whether review info exists. If there is no info, the store
 * page opens at once. A finishing or destroyed activity runs ReviewFallbackAction right away.
 * Otherwise launchReviewFlow is called, and a TabRegistry built from that fallback is registered
 * as its completion listener.
 */
package app.upload2

import androidx.fragment.app.FragmentActivity
import app.analytics2.EventBuilder
import app.storage.ActivityUtils
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Launches the review flow when review info is present. Otherwise, or when the activity is
 * finishing or destroyed, the store page opens instead.
 */
class ReviewPromptCoroutine(private val activity: FragmentActivity) {
    fun run() {
        val hasReviewInfo = ReviewHolder.reviewInfo != null

        val eventBuilder = EventBuilder(AppUtils.unscramble("anrg_tiaon_pitgc"))
        eventBuilder.putParam(AppUtils.unscramble("scuia_tnbo"), AppUtils.unscramble("open"))
        eventBuilder.putParam(AppUtils.unscramble("ch_nswao"), hasReviewInfo.toString())
        eventBuilder.flush()

        Logger2.log(
            AppUtils.unscramble("GeRweleeoynPegCaorlitv"),
            AppUtils.unscramble("rgSacw :nniaoth") + hasReviewInfo
        )

        val startReviewFlow = activity

        if (hasReviewInfo) {
            val onFlowCompleteCallback = ReviewFallbackAction(startReviewFlow)

            if (ActivityUtils.isFinishingOrDestroyed(startReviewFlow)) {
                val callback = onFlowCompleteCallback
                callback.invoke()
            } else {
                // The value is read again from the shared holder instead of reusing the earlier
                // check, and a null here skips the launch without opening anything.
                val reviewInfo = ReviewHolder.reviewInfo

                if (reviewInfo != null) {
                    try {
                        val manager = ReviewHolder.manager
                        // A null manager yields no task and no listener, so neither the review nor
                        // the store page appears.
                        val task = if (manager != null) {
                            manager.launchReviewFlow(startReviewFlow, reviewInfo)
                        } else null

                        task?.addOnCompleteListener(TabRegistry(onFlowCompleteCallback))
                    } catch (e: Exception) {
                        // Launch failures are only logged, and the fallback is not run.
                        Logger2.d(
                            AppUtils.unscramble("GeRweleeoynPegCaorlitv"),
                            AppUtils.unscramble("rgoirn rert a") + e
                        )
                    }
                }
            }
        } else {
            StoreLauncher.openStorePage(startReviewFlow)
        }
    }
}
