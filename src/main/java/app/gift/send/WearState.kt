/*
 * The states of a bag-items load: loading, loaded with its list of items, and idle.
 */
package app.gift.send

import app.strings.TextBuilder
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.bag.BagPropertyItem

sealed class WearState {
    object LoadingState : WearState()
    data class LoadedState(val items: List<BagPropertyItem>) : WearState() {
        /**
         * The text is a fixed prefix, then the items, then a closing parenthesis.
         */
        override fun toString(): String =
            TextBuilder.appendClosed(StringBuilder().append(AppUtils.unscramble("Sstcae=d(acsu")), items, ')')
    }
    object IdleState : WearState()
}
