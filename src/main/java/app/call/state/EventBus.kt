/*
 * Forwards items from one registry converter into a shared flow, and copies a boolean flag from
 * another converter's messages into ready.
 */
package app.call.state

import app.reward.RewardItem
import app.state.Dispatchers
import app.util3.AppUtils
import app.util3.Logger2
import app.events2.ChatMapperRegistry
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object EventBus {
    /**
     * Has the default zero replay, so collectors only get items emitted after they start
     * collecting.
     */
    @JvmField
    val events = MutableSharedFlow<RewardItem>()

    var current: RewardItem? = null

    var ready = false

    /**
     * Both subscriptions are registered once, when the object is first accessed.
     */
    init {
        val scope = Dispatchers.scope

        ChatMapperRegistry.roomConverter.subscribe(scope) { b, _ ->
            Logger2.instance.d(AppUtils.unscramble("BideETfraumtounarmmGalineerdeeGovsDn"), AppUtils.unscramble("rveceevi te ne") + b)

            // Because emit suspends, each item is emitted in a new coroutine on the shared scope.
            scope.launch {
                events.emit(b!!)
            }
        }

        ChatMapperRegistry.messageConverter.subscribe(scope) { m, _ ->
            Logger2.instance.d(AppUtils.unscramble("BideETfraumtounarmmGalineerdeeGovsDn"), AppUtils.unscramble("rvaumsbgenrerenw_xeegD u__iBdeh=thmunoceoale saclilg_") + m!!.show_blue_gems_exchange_url)

            val previous = current
            // ready always takes the show_blue_gems_exchange_url value of the latest message.
            ready = m.show_blue_gems_exchange_url
        }
    }
}
