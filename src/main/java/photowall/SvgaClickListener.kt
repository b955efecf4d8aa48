package photowall

import android.view.View
import com.normetra.app.live.lib_commons.model.pay.EventScene

/**
 * The free-call-card SVGA entry of RandomMatchListFragment: opens the match panel with the
 * ExperienceCall scene, so the match uses the free card (as LiveTabFragment's flag 16387 does).
 */
class SvgaClickListener(private val view: View, private val owner: RandomMatchListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.eventScene = EventScene.ExperienceCall
        owner.fadeAnimator.start()
        owner.toggleFragmentView(true)
    }
}
