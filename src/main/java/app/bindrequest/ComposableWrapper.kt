package app.bindrequest

import androidx.compose.runtime.Composable
import androidx.compose.ui.aZ_2

/**
 * Forwards all four fields unchanged to typeChip.
 */
class ComposableWrapper(
    val modifier: aZ_2,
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
