/*
 * Stateless callback object that ignores its String argument and does nothing.
 */
package com.normetra.app.live.internal.dialog

object NoOpStringAction : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
