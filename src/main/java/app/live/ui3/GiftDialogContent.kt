/*
 * Composable body for the gift detail dialog that reads the fragment's current gift, derives a
 * total price and a count into an ItemKey, and hands that key with two callbacks to
 * LiveComposables.showWrappedContent. Each callback is remembered in its own replaceable group
 * keyed on the fragment, so recompositions reuse the same instances until the fragment changes.
 */
package app.live.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.util3.StringDecoder2

/** 弹窗内容：按当前礼物计算总价与数量，并提供关闭与另一回调。 */
class GiftDialogContent(
    val fragment: GiftDetailFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the low two bits of changed equal 2 and the composer reports
        // that it can skip.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val gift = fragment.gift
            // A missing gift or a null field counts as 0, so the price is 0 then; an amount of 3
            // at 50 display coins gives 150.
            val price = (gift?.amount ?: 0) * (gift?.giftDisplayCoins ?: 0)
            val amount = fragment.gift?.amount ?: 0
            val key =
                ItemKey(
                    price,
                    amount,
                    (fragment.gift?.giftIcon ?: StringDecoder2.decode("")),
                )
            composer.startReplaceableGroup(1462242762)
            val invalid1 = composer.changed(fragment)
            var rememberedValue = composer.rememberedValue()
            val empty = Composer.Empty
            // The callback is rebuilt only when the fragment has changed or the slot is still
            // empty.
            if (invalid1 || rememberedValue == empty) {
                rememberedValue =
                    DismissAction2(
                        fragment
                    )
                composer.updateRememberedValue(rememberedValue)
            }
            val onDismiss = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1462229170)
            val invalid2 = composer.changed(fragment)
            var rememberedValue2 = composer.rememberedValue()
            if (invalid2 || rememberedValue2 == empty) {
                rememberedValue2 =
                    UserProfile(
                        fragment
                    )
                composer.updateRememberedValue(rememberedValue2)
            }
            val onBack = rememberedValue2 as Function0<Unit>
            composer.endReplaceableGroup()
            LiveComposables.showWrappedContent(onDismiss, onBack, key, composer, 0)
        }
    }
}
