/*
 * Composable body that renders RatingDialogContent with feedback hidden and a rating of 4; onRate
 * is VoidLambda, which does nothing. ToggleComposable builds the same content with feedback shown
 * and a rating of 3.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object FormComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the other bodies: the low bits of changed equal 2 and the composer is
        // skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composer2 = composer
            val content: @Composable () -> Unit = {
                RatingDialogContent(
                    showFeedback = false,
                    currentRating = 4,
                    onRatingChange = NoOpIntAction,
                    onDismiss = NoOpAction2.INSTANCE,
                    onRate = VoidLambda,
                    onFeedbackSubmit = NoOpStringAction,
                    onClose = NoOpAction3.INSTANCE
                )
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer2, 1797558)
        }
    }
}
