/*
 * A shared no-op that can be passed where a () -> Unit is required.
 */
package com.normetra.app.live.internal.dialog

object UnitLambda2 : Function0<Unit> {
    override fun invoke() {}
}
