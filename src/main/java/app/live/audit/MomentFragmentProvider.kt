package app.live.audit

import androidx.fragment.app.Fragment

/**
 * LiveWallFragment's page for the moment tab. The app holds no moment page, so the tab gets what
 * a tab with no page gets (NoFragmentProvider: an empty fragment, new on each call).
 */
object MomentFragmentProvider : () -> Fragment {
    override fun invoke(): Fragment = NoFragmentProvider()
}
