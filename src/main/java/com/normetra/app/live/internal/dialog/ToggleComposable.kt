package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composer

object ToggleComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composer2 = composer
            // Every callback passed here is a no-op, so interacting with this content triggers no
            // work.
            DialogContent(
                true,
                3,
                NoOpAction4,
                NoOpStringAction2,
                NoOpIntAction2,
                NoOpAction5,
                NoOpAction6,
                null,
                composer2,
                1797558,
                128
            )
        }
    }
}
