package app.chat.compose

import a5U.aMj
import a5U.bqL
import androidx.compose.ui.unit.Dp

/**
 * Passes x and y as Dp values to it.y.ab, labelled "x" and "y".
 */
internal fun offsetWriter(x: Float, y: Float): (aMj) -> Unit = {
    val bql: bqL = it.y
    bql.ab(Dp(x), "x")
    bql.ab(Dp(y), "y")
}
