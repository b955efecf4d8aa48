/*
 * A function object whose invoke does nothing, usable as an empty () -> Unit action.
 */
package app.chat.session2

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
