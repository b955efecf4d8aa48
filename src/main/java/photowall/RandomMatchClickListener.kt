package photowall

import android.view.View
import com.normetra.app.live.lib_commons.model.pay.EventScene

/**
 * RandomMatchListFragment's random-match button: fades the activity's content out and opens the
 * match panel with the RandomMatch scene.
 */
class RandomMatchClickListener(private val view: View, private val owner: RandomMatchListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.eventScene = EventScene.RandomMatch
        owner.fadeAnimator.start()
        owner.toggleFragmentView(true)
    }
}
