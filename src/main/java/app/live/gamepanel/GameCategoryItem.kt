package app.live.gamepanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.room5.RoomMode

/**
 * One room mode of the game panel's category row: its label, 13 sp, on an amber chip when it is
 * the state's selected category and on a faint one otherwise (the row item GameItemsContent draws).
 * It is selectable: a tap runs HiddenToastAction, remembered for the selected state as
 * GameItemsContent remembers it.
 */
@Composable
fun GameCategoryItem(item: RoomMode, state: GameListState) {
    val isSelected = state.selectedCategory == item
    val onClick = remember(isSelected) { HiddenToastAction(isSelected) }
    BasicText(
        text = stringResource(item.labelResId),
        modifier = Modifier
            .selectable(selected = isSelected, onClick = onClick)
            .background(if (isSelected) Color(0xFFFFB300) else Color(0x33FFFFFF), RoundedCornerShape(12.dp))
            .padding(horizontal = 10.dp, vertical = 8.dp),
        style = TextStyle(color = if (isSelected) Color.Black else Color.White, fontSize = 13.sp),
    )
}
