/*
 * Single shared no-argument action that does nothing, for places that require a callback.
 */
package app.live.ui3

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
