/*
 * Fetches promote-activity data for a pair of Ints and turns a successful level-1 response into a
 * PromoteState.Loaded event. The fetch block runs through ModeHandlerWithValue in viewModelScope
 * with LaunchMode.IgnoreNew. It receives its argument untyped and casts it. Failures are logged
 * unless they are cancellations, and they never produce an event.
 */
package app.live.signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ServiceHolder
import app.gift.Inventory
import app.gift.UserInventoryInfo
import app.live.model.Failure
import app.live.model.Success
import app.state.LaunchMode
import app.state.ModeHandlerWithValue
import app.state.ProviderInit
import app.util3.AppUtils
import app.util3.Logger2
import collections.MapAppender
import com.normetra.app.live.lib_commons.model.gift.PromoteActivityGiftItemData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class PromoteViewModel : ViewModel() {

    /**
     * With default settings there is no replay and no buffer. emit suspends until every active
     * collector takes the value, and a state emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<PromoteState>()
    val eventFlow: SharedFlow<PromoteState> = events.asSharedFlow()
    val collector = ModeHandlerWithValue(
        LaunchMode.IgnoreNew,
        Ref.ObjectRef<Any>(),
        viewModelScope,
        { value: Any? ->
            @Suppress("UNCHECKED_CAST")
            val pair = value as Pair<Int, Int>
            // A value that is not a Pair throws at the cast above. A Pair holding other element
            // types passes that cast and instead throws ClassCastException here, when first and
            // second are read as Int.
            val result = ServiceHolder.serviceLazy.value.fetchPromoteActivity(pair.first, pair.second)
            if (result is Success<*>) {
                val data = result.value as UserInventoryInfo?
                Logger2.d(
                    AppUtils.unscramble(
                        "PtiGidmtiwrcfoeyeveAMtooiVlt"
                    ),
                    AppUtils.unscramble(
                        "rsmcttcePei setyuqoGervsAsocitutf i"
                    ) + data,
                )
                val inventory: Inventory? = data?.inventory
                // Only a non-null response at level 1 that has an inventory produces a state. Any
                // other level, or a missing inventory, ends the block with no event.
                if (data != null && data.level == 1 && inventory != null) {
                    val giftList = inventory.gifts.map { item ->
                        PromoteActivityGiftItemData(item.giftIcon, item.giftName, item.amount.toInt())
                    }

                    // Decorations carry no amount, so each gets 0. Gifts pass their amount through
                    // toInt().
                    val decorationList = inventory.decorations.map { item ->
                        PromoteActivityGiftItemData(item.itemDisplayUrl, item.itemName, 0)
                    }

                    // Decorations come first and gifts follow. For example, 2 decorations and 3
                    // gifts give five entries, with the decorations at indexes 0 and 1.
                    val joined = decorationList + giftList
                    // Arguments are positional: rank fills giftCount, description fills imageUrl
                    // and score fills durationSeconds.
                    val loaded = PromoteState.Loaded(
                        joined,
                        data.title,
                        data.rank,
                        data.subtitle,
                        data.description,
                        data.score
                    )
                    events.emit(loaded)
                }

            }
            if (result is Failure<*>) {
                val error16 = result.cause
                // A cancellation comes from the job being stopped, for example when viewModelScope
                // is cleared. It is therefore not logged as an error.
                if (error16 !is CancellationException) {
                    MapAppender.logThrowable(
                        "rsmctteoiiutieoyttqvr fPAGe",
                        StringBuilder(),
                        error16,
                        Logger2,
                        AppUtils.unscramble(
                            "PtiGidmtiwrcfoeyeveAMtooiVlt"
                        ),
                    )
                }
            }

        },
        lazy(ProviderInit),
    )
}
