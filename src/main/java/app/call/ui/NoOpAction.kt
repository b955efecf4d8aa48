/*
 * A Function0 that does nothing, for places needing a callback.
 */
package app.call.ui

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
