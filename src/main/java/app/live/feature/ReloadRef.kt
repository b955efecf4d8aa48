/*
 * Opens the same recharge dialog as the click handler, but from a no-argument callback.
 */
package app.live.feature

internal class ReloadRef(private val receiver: MeFragment) : Function0<Unit> {
	override fun invoke() {
		receiver.openRechargeDialog()
	}
}
