package com.normetra.app.live.internal.dialog

import androidx.compose.foundation.lazy.layout.iu
import androidx.compose.runtime.Composer
import ftp.DeviceLocaleHelper
import com.normetra.app.live.R

object TitleComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips re-running the body when no input changed and the composer allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composer2 = composer
            // Unlike the body text, the color comes from a resource, and the theme's style is used
            // instead of its typography.
            aud.eN_2.ab(
                kotlin.jvm.internal.kg_2.v3(R.string.ttl, composer2),
                null,
                a5r.aB.y(R.color.cot, composer2),
                iu.kg(14, composer2),
                null,
                null,
                null,
                0L,
                null,
                null,
                iu.kg(17, composer2),
                0,
                false,
                0,
                0,
                null,
                DeviceLocaleHelper.currentTheme(composer2).style,
                composer2,
                0,
                0,
                64498
            )
        }
    }
}
