/*
 * Wraps a Boolean callback as a no-argument function that passes the fixed flag.
 */
package app.live.ui3

internal class BooleanCallbackInvoker(val callback: (Boolean) -> Unit, private val flag: Boolean) : () -> Unit {
    override fun invoke() { callback(flag) }
}
