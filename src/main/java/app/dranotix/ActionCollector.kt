/*
 * Consumes every value from the view model's state flow and turns it into UI feedback. Each value
 * resets the button's enabled state, and most event types then show a toast or open the pay or VIP
 * flow. collect() suspends for as long as the flow keeps emitting, so it has to run in a coroutine
 * scoped to the view.
 */
package app.dranotix

import app.torraren.reward.PayLauncher
import app.chat2.ChatEvent
import app.chat2.ClearEvent
import app.chat2.LoadedEvent
import app.chat2.NoticeEvent
import app.chat2.RetryEvent
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.pay.EventScene
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(private val viewModel: StateButtonView) {

    suspend fun collect() {
        viewModel.stateFlow.collect(ActionEmitter(viewModel))
    }

    class ActionEmitter(private val viewModel: StateButtonView) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // This runs before the type checks on every emission. Only ChatEvent.ShowEvent leaves
            // the button disabled, and any other value enables it again.
            viewModel.button?.isEnabled = value !is ChatEvent.ShowEvent

            // HideEvent and NoticeEvent show the same message, and ClearEvent and LoadedEvent
            // share another. A value of any other type only affects the button.
            if (value is ChatEvent.HideEvent) {
                ToastUtils.showLong(R.string.tsx)
            } else if (value is NoticeEvent) {
                ToastUtils.showLong(R.string.tsx)
            } else if (value is RetryEvent) {
                //充值
                PayLauncher.launchVipOrPay(
                    viewModel.context2,
                    AppUtils.unscramble("2"),
                    EventScene.InfoGreeting,
                    viewModel.label
                )
            } else if (value is ClearEvent) {
                ToastUtils.showLong(R.string.tmm)
            } else if (value is LoadedEvent) {
                ToastUtils.showLong(R.string.tmm)
            } else if (value is ChatEvent.ShowEvent) {
            }
        }
    }
}
