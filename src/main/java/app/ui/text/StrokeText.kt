package app.ui.text

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Outlined text: the text drawn first as an outline in [strokeStyle] (its colour or brush) with
 * [stroke]'s width, then filled in [color] with [style] on top, both at [fontSize].
 */
@Composable
fun StrokeText(
    text: String,
    color: Color,
    fontSize: TextUnit,
    strokeStyle: TextStyle,
    style: TextStyle,
    stroke: Stroke,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        Text(text = text, fontSize = fontSize, style = strokeStyle.copy(drawStyle = stroke))
        Text(text = text, color = color, fontSize = fontSize, style = style)
    }
}
