package app.live.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util3.StringDecoder2
import com.normetra.app.live.R
import composables.ComposableLambda
import composables.LambdaRegistry
import palette.AppColors
import textui.TextComponent
import ftp.DeviceLocaleHelper

private val lambdaRegistry = LambdaRegistry.instance

/**
 * The integer is this slot's key; titleSlot, subtitleSlot and descriptionSlot each use a different
 * one.
 */
val titleSlot = ComposableLambda(-273049596, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        TextComponent.text(
            kotlin.jvm.internal.kg_2.v3(R.string.s20, composer),
            androidx.compose.foundation.layout.fy.bD(Modifier, 16f),
            AppColors.textPrimary,
            androidx.compose.foundation.lazy.layout.iu.kg(16f, composer),
            null, null, null, 0L, null, null,
            androidx.compose.foundation.lazy.layout.iu.kg(19f, composer),
            0, false, 0, 0, null,
            DeviceLocaleHelper.currentTheme(composer).textStyle,
            composer, 432, 0, 64496
        )
    }
}, false)

val subtitleSlot = ComposableLambda(1122213120, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Same call as titleSlot except for the string and the secondary text colour.
        TextComponent.text(
            kotlin.jvm.internal.kg_2.v3(R.string.nr9, composer),
            androidx.compose.foundation.layout.fy.bD(Modifier, 16f),
            AppColors.textSecondary,
            androidx.compose.foundation.lazy.layout.iu.kg(16f, composer),
            null, null, null, 0L, null, null,
            androidx.compose.foundation.lazy.layout.iu.kg(19f, composer),
            0, false, 0, 0, null,
            DeviceLocaleHelper.currentTheme(composer).textStyle,
            composer, 432, 0, 64496
        )
    }
}, false)

val descriptionSlot = ComposableLambda(696417591, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Same call as titleSlot except for the string resource.
        TextComponent.text(
            kotlin.jvm.internal.kg_2.v3(R.string.tlw, composer),
            androidx.compose.foundation.layout.fy.bD(Modifier, 16f),
            AppColors.textPrimary,
            androidx.compose.foundation.lazy.layout.iu.kg(16f, composer),
            null, null, null, 0L, null, null,
            androidx.compose.foundation.lazy.layout.iu.kg(19f, composer),
            0, false, 0, 0, null,
            DeviceLocaleHelper.currentTheme(composer).textStyle,
            composer, 432, 0, 64496
        )
    }
}, false)

/**
 * placeholderContent and footerContent differ only in the boolean passed to showStatefulCard:
 * false here, true there.
 */
private val placeholderContent: (Composer, Int) -> Unit = { composer, changed ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Each call builds a new ItemKey with the same fixed values.
        val itemKey = ItemKey(20, 20, StringDecoder2.unscramble(""))
        LiveComposables.showStatefulCard({}, {}, itemKey, false, composer, 3510)
    }
}

private val footerContent: (Composer, Int) -> Unit = { composer, changed ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val itemKey = ItemKey(20, 20, StringDecoder2.unscramble(""))
        LiveComposables.showStatefulCard({}, {}, itemKey, true, composer, 3510)
    }
}

private val loadingContent: (Composer, Int) -> Unit = { composer, changed ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val itemKey = ItemKey(20, 20, StringDecoder2.unscramble(""))
        // Uses showWrappedContent, which takes no boolean, unlike the two stateful card lambdas
        // above.
        LiveComposables.showWrappedContent({}, {}, itemKey, composer, 438)
    }
}
