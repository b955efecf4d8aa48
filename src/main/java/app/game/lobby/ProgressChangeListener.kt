/*
 * Passes a progress callback value to the sign-in adapter as its current day; a null or
 * non-numeric argument makes the cast throw.
 */
package app.game.lobby

import app.adapter.signin.SignInItemAdapter

class ProgressChangeListener(
    private val fragment: SignInDialog
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val index = (p0 as Number).toInt()
        fragment.mAdapter.currentDay = index
    }
}
