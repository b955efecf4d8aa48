package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composer

object FormComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composer2 = composer
            // Same content as ToggleComposable, but with false and 4 and a different set of no-op
            // callbacks.
            DialogContent(
                false,
                4,
                NoOpAction2,
                VoidLambda,
                NoOpStringAction,
                NoOpIntAction,
                NoOpAction3,
                null,
                composer2,
                1797558,
                128
            )
        }
    }
}
