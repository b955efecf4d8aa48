/*
 * A shared no-argument function whose invoke does nothing.
 */
package app.ui.layout

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
