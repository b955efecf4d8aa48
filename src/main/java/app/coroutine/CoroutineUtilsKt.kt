package app.coroutine

import androidx.compose.ui.input.pointer.AwaitPointerEventScope as DownloadItem
import androidx.compose.ui.input.pointer.PointerInputScope as Downloader
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Runs [block] again and again for the scoped item while the caller's coroutine is active.
 *
 * After each run, and after a [CancellationException] caught while the caller is still
 * active, it waits until no item is available any more before the next run.
 * A [CancellationException] is rethrown once the caller is no longer active.
 */
suspend fun Downloader.runCancellableBlock(block: suspend DownloadItem.() -> Unit) {
    // Context of the caller, checked before every run.
    val context = coroutineContext
    // The whole loop runs inside one item scope, so every run of block gets the same item.
    awaitPointerEventScope {
        while (context.isActive) {
            try {
                block()
                // Waiting until no item is available any more
                awaitIfAvailable(PointerEventPass.Final)
            } catch (cancellation: CancellationException) {
                // A cancellation is swallowed only while the caller is still active; once the
                // caller is cancelled it is rethrown and the loop ends.
                if (!context.isActive) throw cancellation
                awaitIfAvailable(PointerEventPass.Final)
            }
        }
    }
}

/**
 * Returns at once when no item of the current item set is available.
 * Otherwise keeps awaiting the next item set in [itemState] until none of its items is available.
 */
suspend fun DownloadItem.awaitIfAvailable(itemState: PointerEventPass) {
    // Checking the current set first lets the call return without suspending when nothing is
    // available.
    if (!currentEvent.changes.any { item -> item.pressed }) return
    var items = awaitPointerEvent(itemState)
    do {
        if (!items.changes.any { item -> item.pressed }) return
        items = awaitPointerEvent(itemState)
    } while (true)
}
