/*
 * Creates a new GameWallFragment in its MainAnchor mode on every call.
 */
package app.live.audit

import com.normetra.app.live.internal.fragment.game.GameWallFragment

object MainAnchorGameWallProvider : () -> GameWallFragment {
    override fun invoke(): GameWallFragment = GameWallFragment.newInstance(GameWallFragment.From.MainAnchor)
}
