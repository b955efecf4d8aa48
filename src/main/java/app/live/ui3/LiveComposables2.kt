package app.live.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.util3.StringDecoder2
import com.normetra.app.live.R

/**
 * The button labels of the toolbox cards; titleSlot, subtitleSlot and descriptionSlot differ only
 * in their string and colour.
 */
val titleSlot: @Composable RowScope.() -> Unit = {
    SlotText(stringResource(R.string.s20), Color(0xFF161824))
}

val subtitleSlot: @Composable RowScope.() -> Unit = {
    // Same as titleSlot except for the string and the secondary text colour.
    SlotText(stringResource(R.string.nr9), Color(0xFF818791))
}

val descriptionSlot: @Composable RowScope.() -> Unit = {
    // Same as titleSlot except for the string resource.
    SlotText(stringResource(R.string.tlw), Color(0xFF161824))
}

@Composable
private fun SlotText(text: String, color: Color) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = color,
        fontSize = 16.sp,
        lineHeight = 19.sp,
        style = AppTheme.typography.body
    )
}

/**
 * placeholderContent and footerContent differ only in the boolean passed to the stateful card:
 * false here, true there.
 */
private val placeholderContent: @Composable () -> Unit = {
    // Each call builds a new ItemKey with the same fixed values.
    val itemKey = ItemKey(20, 20, StringDecoder2.unscramble(""))
    LiveComposables.StatefulCard({}, {}, itemKey, false)
}

private val footerContent: @Composable () -> Unit = {
    val itemKey = ItemKey(20, 20, StringDecoder2.unscramble(""))
    LiveComposables.StatefulCard({}, {}, itemKey, true)
}

private val loadingContent: @Composable () -> Unit = {
    val itemKey = ItemKey(20, 20, StringDecoder2.unscramble(""))
    // Uses the wrapped card, which takes no boolean, unlike the two stateful card lambdas above.
    LiveComposables.WrappedCard({}, {}, itemKey)
}
