package app.live.audit

import androidx.fragment.app.Fragment
import app.game.actions.GameTabFragment

/** LiveWallFragment's page for the game tab: a new GameTabFragment on each call. */
object GameFragmentProvider : () -> Fragment {
    override fun invoke(): Fragment = GameTabFragment()
}
