/*
 * Singleton action with an empty body, so invoking it does nothing.
 */
package com.normetra.app.live.internal.dialog

object UnitLambda : Function0<Unit> {
    override fun invoke() {
    }
}
