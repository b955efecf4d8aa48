package app.live.ui5

/**
 * A shared no-op callback; as a singleton, every caller gets the same instance.
 */
object EmptyAction : () -> Unit {
	override fun invoke() {
		// Does nothing.
	}
}
