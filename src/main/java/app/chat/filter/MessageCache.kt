package app.chat.filter

import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.NimMessageInfo
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Shared state for NimMessageFilter: seen uuids, load flag and outgoing flows.
 */
object MessageCache {
    @Volatile
    var syncing: Boolean = false

    /** Single-threaded dispatcher for message work. */
    val dispatcher: Lazy<CoroutineDispatcher> = lazy {
        // At most one task runs at a time on this IO view.
        Dispatchers.IO.limitedParallelism(1)
    }
    @JvmField
    val database = lazy {
        // The ChatMessageDao, which its readers (PendingMessageDrainer, FetchRemoteMessages) cast to.
        DatingDataBase.getInstance()?.getChatMessageDao()
    }
    @JvmField
    val messageFlow: Lazy<MutableSharedFlow<NimMessageInfo>> = lazy {
        // No replay and 50 buffer slots: emits with no subscriber are discarded, and tryEmit fails
        // once 50 are pending.
        MutableSharedFlow<NimMessageInfo>(0, 50)
    }

    val historyLoaded = AtomicBoolean(false)

    @JvmField
    val pendingMessages: LinkedBlockingQueue<NimMessageInfo> = LinkedBlockingQueue()

    /** Uuids of messages already seen, used to drop duplicates. */
    private val messageList: Lazy<MutableList<String>> = lazy {
        // First access starts a background job and then blocks the caller on FetchMessagesWithTimeout.
        CoroutineScope(Dispatchers.Default).launch(block = DebouncedMessageCollector(2, null) as suspend CoroutineScope.() -> Unit)
        historyLoaded.set(true)
        // The query result becomes the list, and historyLoaded is already true.
        runBlocking(EmptyCoroutineContext, FetchMessagesWithTimeout(2, null) as suspend CoroutineScope.() -> MutableList<String>)
    }

    fun getMessageList(): MutableList<String> = messageList.value
}
