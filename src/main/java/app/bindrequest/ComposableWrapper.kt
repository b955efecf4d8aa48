/*
 * Bundles a chip's modifier, text, click handler and selected flag into one object, and draws them
 * through typeChip when invoked inside a composable.
 */
package app.bindrequest

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableWrapper(
    val modifier: Modifier,
    val text: String,
    val onClick: () -> Unit,
    val selected: Boolean
) {
    @Composable
    operator fun invoke() {
        typeChip(
            modifier = modifier,
            text = text,
            onClick = onClick,
            selected = selected
        )
    }
}
