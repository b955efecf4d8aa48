/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.normetra.app.live.internal.dialog

object EmptyAction : () -> Unit {
    override fun invoke() {
        // no action
    }
}
