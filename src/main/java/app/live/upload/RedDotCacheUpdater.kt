package app.live.upload

import app.call.state.RedDotsUpdatedEvent
import app.events5.EventBus
import app.util3.RedDotStore
import com.normetra.app.live.lib_commons.model.reddot.RedDotData

internal object RedDotCacheUpdater : (List<RedDotData>?) -> Unit {
    // Under RedDotStore's lock, as putRedDot and removeRedDot change the map and set the flow, so
    // the flow's last value is never a copy made before another thread's change.
    override fun invoke(list: List<RedDotData>?) = synchronized(RedDotStore::class.java) {
        val old = RedDotStore.redDots
        // A null or empty list clears the store, then updates the flow and posts an event.
        if (list.isNullOrEmpty()) {
            old.clear()
            RedDotStore.redDotsFlow.value = old.toMap()
            EventBus.post(RedDotsUpdatedEvent(old))
        } else {
            list.forEachIndexed { index, data ->
                val uniqId = data.uniqId ?: return@forEachIndexed
                if (!uniqId.isBlank()) {
                    old[uniqId] = data
                }
            }
            // The flow gets a copied snapshot, while the event carries the live map.
            RedDotStore.redDotsFlow.value = old.toMap()
            EventBus.post(RedDotsUpdatedEvent(old))
        }
    }
}
