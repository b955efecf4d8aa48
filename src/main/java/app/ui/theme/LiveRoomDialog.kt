package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The theme's composition local of the live-room settings, as ColorPalette holds the colours. */
object LiveRoomDialog {
    // Has no default value: reading it outside a provider throws, as ColorPalette.PaletteLocal does.
    @JvmField
    val localState = staticCompositionLocalOf<LiveRoomState> {
        throw IllegalStateException("LiveRoomState is not provided")
    }
}
