/*
 * Does nothing when invoked; ShowAlertAction passes it to the message dialog as a callback.
 */
package app.live.bag

internal object NoOpAction : Function0<Unit> {
  override fun invoke() {
  }
}
