/*
 * Composable body that renders DialogBody with NoOpLambda as its action, skipping the group when
 * changed has low bits 2 and the composer is skipping.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ActionComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composer2 = composer
            val content: @Composable () -> Unit = { DialogBody(NoOpLambda) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer2, 0)
        }
    }
}
