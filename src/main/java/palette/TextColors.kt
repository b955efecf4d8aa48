package palette

import androidx.compose.ui.graphics.Color

/** Text colours of the room's Compose cards, which sit on the dark card colour crv. */
object TextColors {
    val Primary = Color.White
}
