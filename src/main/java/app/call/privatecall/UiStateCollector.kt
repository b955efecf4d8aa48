package app.call.privatecall

import app.live.model3.PackagePurchase
import kotlin.coroutines.Continuation

/**
 * The collector of the call's intimacy state that StateFlowCollector hands to collectLatest: each
 * state is bound to the fragment's intimacy row. (The continuation parameter is that of the
 * coroutine form the caller uses.)
 */
class UiStateCollector(
    private val fragment: PrivateCallFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (PackagePurchase?) -> Unit {
    override suspend fun invoke(purchase: PackagePurchase?) = fragment.bindChatState(purchase)
}
