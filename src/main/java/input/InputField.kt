package input

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * A plain text input for Compose screens. Text past maxLength characters is cut off; maxLines 0
 * means no line limit.
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    options: KeyboardOptions,
    fontSize: TextUnit,
    cursorColor: Color,
    maxLength: Int,
    maxLines: Int,
    textStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(if (it.length > maxLength) it.take(maxLength) else it) },
        modifier = modifier,
        textStyle = textStyle.copy(fontSize = fontSize),
        keyboardOptions = options,
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        cursorBrush = SolidColor(cursorColor)
    )
}
