package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composer

object ActionComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composer2 = composer
            // Passes NoOpLambda, so the callback given to DialogBody does nothing.
            DialogBody(NoOpLambda, composer2, 6)
        }
    }
}
