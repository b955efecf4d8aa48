/*
 * Turns off the sign-in adapter's night mode and redraws all of its items.
 */
package app.game.lobby

import app.adapter.signin.SignInItemAdapter

class AdapterResetAction(private val adapter: SignInItemAdapter) : () -> Unit {
    override fun invoke() {
        adapter.nightMode = false
        adapter.notifyDataSetChanged()
    }
}
