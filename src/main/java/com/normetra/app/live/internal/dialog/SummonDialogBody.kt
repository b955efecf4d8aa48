/*
 * Chooses between two versions of the summon dialog by params.isBack, and null params count as
 * false. Each branch logs one show event through SummonTracker when the dialog is first displayed.
 * It then renders its content with callbacks remembered per dialog, so recomposition reuses the
 * same handler objects.
 */
package com.normetra.app.live.internal.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import strings.FinderSearch
import tracking.SummonTracker

@Composable
internal fun SummonDialogBody(dialog: SummonDialog, context: Context) {
    if (dialog.params?.isBack == true) {
        // Keyed on dialog, so it runs once per display rather than on every recomposition.
        LaunchedEffect(dialog) {
            // When params or its uid is null, the uid falls back to a FinderSearch value.
            SummonTracker.trackBell(FinderSearch.decode("show"), dialog.params?.uid ?: FinderSearch.decode(""))
        }
        SummonDialogContent(dialog.params,
            onClose = remember(dialog) { SummonDismissAction(dialog) },
            onSummon = remember(dialog, context) { SummonEventHandler(dialog, context) },)

    } else {
        LaunchedEffect(dialog) {
            SummonTracker.trackSummon(FinderSearch.decode("show"), dialog.params?.uid ?: FinderSearch.decode(""))
        }
        ComposeSummonDialogContent(
            onDeclineClick = remember(dialog) { SummonCloseAction(dialog) },
            onAcceptClick = remember(dialog) { SummonClickReference(dialog) }
        )
    }
}
