package app.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One pickable entry of the room panel's lists (room modes, games): its content on a rounded
 * box, lit and outlined while selected; a tap calls onClick.
 */
object SelectableItem {
    private val shape = RoundedCornerShape(8.dp)

    @Composable
    fun show(modifier: Modifier, onClick: () -> Unit, selected: Boolean, content: @Composable BoxScope.() -> Unit) {
        Box(
            modifier = modifier
                .background(if (selected) Color(0x66FF8A3D) else Color(0x1AFFFFFF), shape)
                .border(1.dp, if (selected) Color(0xFFFF8A3D) else Color.Transparent, shape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
            content = content,
        )
    }
}
