package app.upload2

import androidx.fragment.app.FragmentActivity
import app.analytics2.EventBuilder
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Reports the fallback event, opens the store page with the activity and then logs. It is used
 * when the review flow cannot run, and on task completion.
 */
class ReviewFallbackAction(private val activity: FragmentActivity) : () -> Unit {

    override fun invoke() {
        val reporter = EventBuilder(AppUtils.unscramble("anrg_tiaon_pitgc"))
        reporter.putParam(AppUtils.unscramble("scuia_tnbo"), AppUtils.unscramble("orglafn__iniaetp"))
        reporter.flush()

        StoreLauncher.openStorePage(activity)

        Logger2.log(
            AppUtils.unscramble("GeRweleeoynPegCaorlitv"),
            AppUtils.unscramble("rgl tiaanfi")
        )
    }
}
