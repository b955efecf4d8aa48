/*
 * Builds a fresh RecoVideoTabFragment on every invocation, with no condition.
 */
package app.live.tabs

import app.video.feed.RecoVideoTabFragment

internal object ProfileTabFactory : Function0<RecoVideoTabFragment> {
    override fun invoke(): RecoVideoTabFragment {
        return RecoVideoTabFragment()
    }
}
