/*
 * Stateless callback object that ignores its Int argument and does nothing.
 */
package com.normetra.app.live.internal.dialog

object NoOpIntAction : (Int) -> Unit {
    override fun invoke(it: Int) {}
}
