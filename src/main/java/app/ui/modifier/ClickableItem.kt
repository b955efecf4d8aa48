package app.ui.modifier

import androidx.compose.ui.Modifier
import modifiers.clickableArea

/** Makes an image button's area take taps, without a ripple (as the image buttons of clickableArea). */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickableArea(false, onClick)
