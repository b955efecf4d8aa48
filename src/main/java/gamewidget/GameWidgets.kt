package gamewidget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.state.CountFlag
import com.normetra.app.live.lib_commons.model.live.GameInfo

/*
 * The widgets of the party room's game panel (GamePanel): a section
 * title, the list of games with the selected one marked, and the two round selectors under the
 * card (the banner flags and the options). Selected items are drawn in amber on a dark card,
 * the others in white, so the two states are told apart.
 */

private val SelectedColor = Color(0xFFFFB300)
private val ItemBackground = Color(0x33FFFFFF)

/** A card's section title: white, bold, 15 sp. */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    BasicText(
        text = text,
        modifier = modifier,
        style = TextStyle(color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold),
    )
}

/** The games in a row; a click hands the game to onClick, and the selected game is outlined. */
@Composable
fun GameList(games: List<GameInfo>, selected: GameInfo?, onClick: (GameInfo) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(games) { game ->
            val isSelected = game == selected
            Box(
                modifier = Modifier
                    .background(ItemBackground, RoundedCornerShape(8.dp))
                    .border(1.dp, if (isSelected) SelectedColor else Color.Transparent, RoundedCornerShape(8.dp))
                    .clickable { onClick(game) }
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                BasicText(
                    text = game.gameName.orEmpty(),
                    style = TextStyle(color = if (isSelected) SelectedColor else Color.White, fontSize = 12.sp),
                )
            }
        }
    }
}

/**
 * A round button showing the chosen banner flag's level; a click steps to the next enabled flag of
 * the list and hands it to onSelect. initial picks the flag shown first from the list.
 */
@Composable
fun BannerSelector(
    modifier: Modifier,
    banners: () -> List<CountFlag>,
    initial: (List<CountFlag>) -> CountFlag?,
    onSelect: (CountFlag) -> Unit,
) {
    var current by remember { mutableStateOf(initial(banners())) }
    RoundSelector(modifier, current?.level?.toString().orEmpty()) {
        val enabled = banners().filter { it.enabled }
        if (enabled.isNotEmpty()) {
            val next = enabled[(enabled.indexOf(current) + 1) % enabled.size]
            current = next
            onSelect(next)
        }
    }
}

/** A round button showing the chosen option; a click steps to the next option and hands it on. */
@Composable
fun OptionSelector(
    modifier: Modifier,
    options: () -> List<String>,
    onSelect: (String) -> Unit,
) {
    var current by remember { mutableStateOf(options().firstOrNull()) }
    RoundSelector(modifier, current.orEmpty()) {
        val all = options()
        if (all.isNotEmpty()) {
            val next = all[(all.indexOf(current) + 1) % all.size]
            current = next
            onSelect(next)
        }
    }
}

@Composable
private fun RoundSelector(modifier: Modifier, label: String, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .background(ItemBackground, CircleShape)
            .border(1.dp, SelectedColor, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        BasicText(text = label, style = TextStyle(color = Color.White, fontSize = 12.sp))
    }
}
