/*
 * Empty singleton action that FormComposable passes as onRate.
 */
package com.normetra.app.live.internal.dialog

object VoidLambda : Function0<Unit> {
    override fun invoke() {
    }
}
