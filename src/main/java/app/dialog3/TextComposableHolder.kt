/*
 * Holds one shared composable content lambda that draws a text label from a string resource with
 * 18 dp of vertical padding, in the app text colour at 16 sp with the theme's body style.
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

/**
 * Has no horizontal padding, unlike the caption label holder, which pads 16 dp on all sides.
 */
object TextComposableHolder {
    val content = RestartableLambda(
        -1994906109,
        { composer: Composer, _: Int ->
            TextLabel(
                kotlin.jvm.internal.kg_2.v3(R.string.s43, composer),
                Modifier.padding(vertical = 18.dp),
                AppColors.text, TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composer).body, composer, 3504, 0, 65520
            )
        },
        false
    )
}
