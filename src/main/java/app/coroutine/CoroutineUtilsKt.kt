package app.coroutine

import download.DownloadItem
import download.Downloader
import download.ItemState
import job.isJobActive
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Runs [block] again and again for the scoped item while the caller's coroutine is active.
 *
 * After each run, and after a [CancellationException] caught while the caller is still
 * active, it waits until no item is available any more before the next run.
 * A [CancellationException] is rethrown once the caller is no longer active.
 */
suspend fun Downloader.runCancellableBlock(block: suspend (DownloadItem) -> Unit) {
    // Context of the caller, checked before every run.
    val context = coroutineContext
    // The whole loop runs inside one item scope, so every run of block gets the same item.
    awaitItemScope { item ->
        while (context.isJobActive) {
            try {
                block(item)
                // Waiting until no item is available any more
                item.awaitIfAvailable(ItemState.Final)
            } catch (cancellation: CancellationException) {
                // A cancellation is swallowed only while the caller is still active; once the
                // caller is cancelled it is rethrown and the loop ends.
                if (!context.isJobActive) throw cancellation
                item.awaitIfAvailable(ItemState.Final)
            }
        }
    }
}

/**
 * Returns at once when no item of the current item set is available.
 * Otherwise keeps awaiting the next item set in [itemState] until none of its items is available.
 */
suspend fun DownloadItem.awaitIfAvailable(itemState: ItemState) {
    // Checking the current set first lets the call return without suspending when nothing is
    // available.
    if (!itemSet().items.any { item -> item.available }) return
    var items = awaitNextItem(itemState)
    do {
        if (!items.items.any { item -> item.available }) return
        items = awaitNextItem(itemState)
    } while (true)
}
