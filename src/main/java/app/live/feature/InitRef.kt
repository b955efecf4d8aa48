/*
 * Forwards each invocation to the fragment's withdraw click handler.
 */
package app.live.feature

internal class InitRef(private val receiver: MeFragment) : Function0<Unit> {
	override fun invoke() {
		receiver.onWithdrawClick()
	}
}
