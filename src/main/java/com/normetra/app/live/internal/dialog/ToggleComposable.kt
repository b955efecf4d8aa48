/*
 * Composable body that renders RatingDialogContent with feedback shown and a rating of 3, using
 * NoOpAction for both onRate and onClose; FormComposable is the variant with feedback hidden and a
 * rating of 4.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ToggleComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 and the composer is skipping, the content is
        // skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composer2 = composer
            val content: @Composable () -> Unit = {
                RatingDialogContent(
                    showFeedback = true,
                    currentRating = 3,
                    onRatingChange = NoOpIntAction2.INSTANCE,
                    onDismiss = NoOpAction4.INSTANCE,
                    onRate = NoOpAction,
                    onFeedbackSubmit = NoOpStringAction2.INSTANCE,
                    onClose = NoOpAction
                )
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer2, 1797558)
        }
    }
}
