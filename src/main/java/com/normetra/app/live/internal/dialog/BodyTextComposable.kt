/*
 * Composable body that shows the nse string as 16sp text with a 19sp line height, in
 * TextColors.Primary and the current theme's body style; TextDialogComposables wraps it as its
 * bodyText lambda.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import palette.TextColors
import ftp.DeviceLocaleHelper
import com.normetra.app.live.R

object BodyTextComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 and the composer is skipping, skipToGroupEnd
        // keeps the earlier output and the text is not recomposed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composer2 = composer
            val colorAttr = TextColors.Primary
            val textStyle = DeviceLocaleHelper.currentTheme(composer2).body
            val content: @Composable () -> Unit = {
                Text(
                    text = stringResource(R.string.nse),
                    color = colorAttr,
                    fontSize = 16.sp,
                    lineHeight = 19.sp,
                    style = textStyle
                )
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer2, 0)
        }
    }
}
