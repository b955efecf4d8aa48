package app.bindrequest

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One choosable type: its text on a rounded chip, filled when selected; a tap calls onClick.
 */
@Composable
fun typeChip(modifier: Modifier, text: String, onClick: () -> Unit, selected: Boolean) {
    Text(
        text = text,
        color = if (selected) Color.White else Color.DarkGray,
        modifier = modifier
            .background(if (selected) Color(0xFF7B5CFF) else Color(0xFFEDEDED), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp)
    )
}
