/*
 * Public entry point that forwards to the internal SummonDialogContent, with Modifier as the
 * default so callers may omit it.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ComposeSummonDialogContent(
    modifier: Modifier = Modifier,
    onDeclineClick: () -> Unit,
    onAcceptClick: () -> Unit
) {
    SummonDialogContent(modifier, onDeclineClick, onAcceptClick)
}
