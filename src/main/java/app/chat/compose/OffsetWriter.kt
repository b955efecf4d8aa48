package app.chat.compose

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp

/**
 * Passes x and y as Dp values to it.properties, labelled "x" and "y".
 */
internal fun offsetWriter(x: Float, y: Float): (InspectorInfo) -> Unit = {
    val bql: ValueElementSequence = it.properties
    bql["x"] = Dp(x)
    bql["y"] = Dp(y)
}
