/*
 * Calls the stored callback with PlainActionC.INSTANCE whenever it is invoked.
 */
package app.live.ui2

import app.live.model4.PlainActionC

internal class ActionInvoker(
    val callback: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke(PlainActionC.INSTANCE)
    }
}
