package block

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners to block-list changes. Screens add themselves while shown and remove every entry of
 * themselves with a SameListenerPredicate when they go.
 */
object BlockListManager {
    @JvmField
    val listeners: MutableList<BlockListListener> = CopyOnWriteArrayList()

    @JvmStatic
    fun addListener(listener: BlockListListener) {
        listeners.add(listener)
    }
}
