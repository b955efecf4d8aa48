package app.chat.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.captionBar
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.WindowInsetsCompat

/**
 * The composed body of a root modifier (ComposeHostActivity's Box): in composition, pads the
 * receiver by the window insets whose WindowInsetsCompat.Type bits [insetTypes] holds (3: the
 * status and navigation bars), so content stays clear of the system bars.
 */
fun ModifierFactory(insetTypes: Int): @Composable Modifier.() -> Modifier = {
    var insets = WindowInsets(0, 0, 0, 0)
    if (insetTypes and WindowInsetsCompat.Type.statusBars() != 0) insets = insets.union(WindowInsets.statusBars)
    if (insetTypes and WindowInsetsCompat.Type.navigationBars() != 0) insets = insets.union(WindowInsets.navigationBars)
    if (insetTypes and WindowInsetsCompat.Type.captionBar() != 0) insets = insets.union(WindowInsets.captionBar)
    if (insetTypes and WindowInsetsCompat.Type.ime() != 0) insets = insets.union(WindowInsets.ime)
    windowInsetsPadding(insets)
}
