/*
 * Supplies a DateFields for target, remembered at this call site inside a replaceable group so
 * that recompositions reuse it.
 */
package app.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.call.state.ContentComposable

class StateHolderFactory(
    val target: ContentComposable?
) : Function3<Modifier, Composer, Int, Any?> {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        int: Int
    ): Any? {
        composer.startReplaceableGroup(-1415685722)
        val changed = composer.changed(this@StateHolderFactory.target)
        var rememberedValue = composer.rememberedValue()
        // A new DateFields is built on the first composition, while the slot is still Empty, or
        // when target differs from the last value seen.
        if (changed || rememberedValue === Composer.Companion.Empty) {
            rememberedValue = DateFields(this@StateHolderFactory.target)
            composer.updateRememberedValue(rememberedValue)
        }
        val stateHolder = rememberedValue as DateFields?
        composer.endReplaceableGroup()
        return stateHolder
    }
}
