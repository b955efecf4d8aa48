/*
 * Stateless callback object that does nothing when invoked, for no-argument slots.
 */
package com.normetra.app.live.internal.dialog

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
