/*
 * Shared singleton action that does nothing; ActionComposable passes it to DialogBody.
 */
package com.normetra.app.live.internal.dialog

object NoOpLambda : Function0<Unit> {
    override fun invoke() {
    }
}
