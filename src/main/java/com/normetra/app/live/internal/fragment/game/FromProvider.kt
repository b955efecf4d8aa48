/*
 * Supplier that returns the GameGroup source on every call.
 */
package com.normetra.app.live.internal.fragment.game

object FromProvider : () -> GameWallFragment.From {
    override fun invoke(): GameWallFragment.From {
        return GameWallFragment.From.GameGroup
    }
}
