/*
 * Reusable no-argument action that writes a fixed Boolean into a Holder each time it is invoked.
 */
package app.flag

import app.holder.Holder

class FlagSetter(
    val target: Holder<Boolean>,
    val value: Boolean
) : () -> Unit {
    override fun invoke() {
        target.v = value
    }
}
