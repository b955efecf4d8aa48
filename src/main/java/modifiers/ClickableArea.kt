package modifiers

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Makes the area (as far as the modifiers before it give it) take taps. The flag is read as
 * whether a press shows the theme's indication; the summon dialog passes false, for its image
 * buttons, which take taps without a ripple.
 */
fun Modifier.clickableArea(showIndication: Boolean, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = if (showIndication) LocalIndication.current else null,
        onClick = onClick
    )
}
