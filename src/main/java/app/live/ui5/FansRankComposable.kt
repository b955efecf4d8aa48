package app.live.ui5

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

internal class FansRankComposable(private val state: HourlyRankingDialog) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes unless the low two bits mark the argument unchanged and the composer allows
        // skipping.
        if (changed and 3 != 2 || !composer.skipping) {
            composer.startReplaceableGroup(89802193)
            val key = state
            val handlerChanged = composer.changed(key)
            var handlerSlot = composer.rememberedValue()
            // The hide lambda is remembered and rebuilt only when state changes, which keeps
            // ContentWrapper's argument stable.
            if (handlerChanged || handlerSlot == Composer.Empty) {
                handlerSlot = HideComposeAction(key)
                composer.updateRememberedValue(handlerSlot)
            }
            val hideHandler = handlerSlot as () -> Unit
            composer.endReplaceableGroup()
            GiftRankRulesContent.ContentWrapper(hideHandler, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
