package app.flow

import android.util.Log
import coroutines.CoroutineScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import provider.BooleanProvider
import app.util3.AppUtils

/**
 * Relays notifications to subscribers through a lazily created shared flow.
 */
abstract class NotifyHub<MODULE_NOTIFY, IN_NOTIFY, OUT_NOTIFY> constructor(
    private val replayCount: Int,
    val inMapper: (MODULE_NOTIFY) -> IN_NOTIFY,
    val outMapper: (IN_NOTIFY) -> OUT_NOTIFY,
) {
    /**
     * Created on first send or subscribe; emit suspends rather than dropping once the replayCount
     * replay slots and the one extra slot are full.
     */
    private val sharedFlow: Lazy<MutableSharedFlow<Notification2<OUT_NOTIFY>>?> = lazy { MutableSharedFlow(replayCount, 1, BufferOverflow.SUSPEND) }
    val cacheFactory = lazy { BooleanProvider<Any>(50) }
    /**
     * Method to send something to subscribers. See [subscribe]
     */
    fun sendNotification(
        notification: OUT_NOTIFY,
        timestamp: Long?,
        extra: String?,
        isImportant: Boolean,
    ) {
        val item = Notification2(notification, timestamp, extra, isImportant)
        Log.i(AppUtils.decode("SltivoEwnanelgF"), AppUtils.decode("eaersliaPhwcsmm rteoi=agkMlPa") + "false")
        // Emission runs in a launched coroutine, so this method returns before the item is
        // delivered and the caller never waits on a full buffer.
        CoroutineScopes.create().launch {
            sharedFlow.value?.emit(item)
        }
    }
    /**
     * Method to subscribe to messages. Collects in the given [scope]; cancelling the returned job
     * ends this subscription alone.
     */
    fun subscribe(scope: CoroutineScope, receiveCallback: (OUT_NOTIFY?, isImportant: Boolean) -> Unit): Job {
        Log.i(AppUtils.decode("SltivoEwnanelgF"), AppUtils.decode("cc ehollMaolaltrwimAlPelss=r") + "false")
        return scope.launch {
            // Collecting a shared flow never completes, so this subscription lasts until the given
            // scope or the returned job is cancelled.
            sharedFlow.value?.collect {
                receiveCallback(it.any, it.scheme)
            }
        }
    }
}
