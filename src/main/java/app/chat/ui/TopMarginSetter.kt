/*
 * Applies a pixel top margin to the host's tab layout; a null tab layout is skipped, and missing
 * layout params throw NullPointerException.
 */
package app.chat.ui

import android.view.ViewGroup
import app.util3.AppUtils

class TopMarginSetter(val host: LiveTabsFragment) : (Int) -> Unit {
    override fun invoke(px: Int) {
        val tabs = host.tabLayout ?: return
        val lp = (tabs.layoutParams ?: throw NullPointerException(
            AppUtils.unscramble("nctctnlervVrMnualoa upoew.LPunsotdwogtlbo iiao  nneimel.prt Ga da isyyanrua-.n")
        )) as ViewGroup.MarginLayoutParams
        lp.topMargin = px
        // Reassigning the params requests a new layout, so the margin takes effect.
        tabs.layoutParams = lp
    }
}
