package app.live.audit

import androidx.fragment.app.Fragment

/** LiveWallFragment's page for a tab whose tag matches no page: an empty fragment, new on each call. */
object NoFragmentProvider : () -> Fragment {
    override fun invoke(): Fragment = Fragment()
}
