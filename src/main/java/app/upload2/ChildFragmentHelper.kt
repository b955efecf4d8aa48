package app.upload2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.live.gift.MeetMatchFragment
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.pay.EventScene

/**
 * Puts the match fragment into the match container (R.id.kp5) of the tab that hosts it
 * (LiveTabFragment, RandomMatchListFragment), once per host, under the tag that the hosts look it
 * up by; childShown records whether that match page is the one on screen.
 */
object ChildFragmentHelper {
    /** The same tag that ExperienceCallActivity adds the match fragment under. */
    @JvmField
    val FRAGMENT_TAG: String = AppUtils.unscramble("MFecmhtgantra")

    @JvmField
    var childShown = false

    /**
     * Adds nothing when the host already holds the match fragment. The scene goes under the key that
     * the hosts use for it; the source key is the parameter's name.
     */
    @JvmStatic
    fun showChildFragment(host: Fragment, source: String, scene: EventScene) {
        val manager = host.childFragmentManager
        if (manager.findFragmentByTag(FRAGMENT_TAG) != null) return
        val fragment = MeetMatchFragment()
        fragment.arguments = Bundle().apply {
            putSerializable(AppUtils.unscramble("peSycean"), scene)
            putString("source", source)
        }
        manager.beginTransaction()
            .add(R.id.kp5, fragment, FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }
}
