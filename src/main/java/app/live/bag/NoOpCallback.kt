/*
 * Does nothing when invoked; ShowAlertAction passes it as a second dialog callback next to
 * NoOpAction.
 */
package app.live.bag

internal object NoOpCallback : Function0<Unit> {
  override fun invoke() {
  }
}
