/*
 * Stateless supplier that builds a fresh PlayerController on every call.
 */
package app.live.content

import app.player2.PlayerController

object NewEntryFactory : () -> PlayerController {
    override fun invoke() = PlayerController()
}
