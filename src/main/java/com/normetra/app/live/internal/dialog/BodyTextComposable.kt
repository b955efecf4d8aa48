package com.normetra.app.live.internal.dialog

import androidx.compose.foundation.lazy.layout.iu
import androidx.compose.runtime.Composer
import app.colors.ColorTokens
import ftp.DeviceLocaleHelper
import com.normetra.app.live.R

object BodyTextComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bits 0-1 of changed equal to 2 mean no input changed. When the composer can also skip,
        // the whole group is reused without re-running this body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composer2 = composer
            val stringRes = kotlin.jvm.internal.kg_2.v3(R.string.nse, composer2)
            val colorAttr = ColorTokens.primary
            val textStyle = DeviceLocaleHelper.currentTheme(composer2).typography
            aud.eN_2.ab(
                stringRes,
                null,
                colorAttr,
                iu.kg(16, composer2),
                null,
                null,
                null,
                0L,
                null,
                null,
                iu.kg(19, composer2),
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer2,
                384,
                0,
                64498
            )
        }
    }
}
