/*
 * Composable body that shows the ttl string as 14sp text with a 17sp line height, colored from
 * R.color.cot and styled by the current theme's title style; TitleDialogComposables wraps it as
 * its title lambda.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ftp.DeviceLocaleHelper
import com.normetra.app.live.R

object TitleComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposition is skipped only when the low two bits of changed are 2 and the composer
        // reports skipping; otherwise the text is emitted again.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composer2 = composer
            // Unlike the body text, the color comes from a resource, and the theme's title style is
            // used instead of its typography.
            val style = DeviceLocaleHelper.currentTheme(composer2).title
            val content: @Composable () -> Unit = {
                Text(
                    text = stringResource(R.string.ttl),
                    color = colorResource(R.color.cot),
                    fontSize = 14.sp,
                    lineHeight = 17.sp,
                    style = style
                )
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer2, 0)
        }
    }
}
