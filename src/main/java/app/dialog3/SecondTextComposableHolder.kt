/*
 * Holds one shared composable content lambda that draws a single text label from a string
 * resource, padded 16 dp on every side, in the app text colour at 16 sp with the theme's caption
 * style.
 */
package app.dialog3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colors.AppColors
import app.composable.RestartableLambda
import app.theme.AppTheme
import app.units.TextUnits
import app.widget.TextLabel
import com.normetra.app.live.R

object SecondTextComposableHolder {
    val content = RestartableLambda(
        -1613655383,
        { composer: Composer, _: Int ->
            val modifier = Modifier.padding(16.dp)
            // The arguments after the font size are left null, zero or false, and the caption
            // style is looked up through the same composer that renders the label.
            TextLabel(
                kotlin.jvm.internal.kg_2.v3(R.string.sa4, composer),
                modifier,
                AppColors.text, TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composer).caption, composer, 3504, 0, 65520
            )
        },
        false
    )
}
