package com.netease.nim.uikit.business.session.module.list

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Stand-in for the IM UI kit's message list panel (the UI kit is not served): it holds a session's
 * messages, shows each one in the given RecyclerView through the view holder registered for it
 * (NimUIKit.registerMsgItemViewHolder), loads the session's history from the IM message service
 * when there is one, appends incoming messages, follows the send status of its session's messages,
 * and reports the first load to its FirstLoadCallback. The kit's other options (config, style,
 * view holder factory, callbacks, user info provider) are taken as the caller passes them and kept;
 * the screen type goes to the holders' adapter.
 */
class MessageListPanelEx(
    val container: Container,
    val recyclerView: RecyclerView,
    val anchor: IMMessage?,
    val remote: Boolean,
    val recordOnly: Boolean,
    val config: Any?,
    val style: Any?,
    val screenType: Any?,
    val viewHolderFactory: Any?,
    val fragmentCallback: Any?,
    val optionCallback: Any?,
    val userInfoProvider: Any?,
    val persistClear: Boolean,
) {
    /** Told of the first page of history (onLoad) and of earlier pages (onLoadPre). */
    interface FirstLoadCallback {
        fun onLoad(list: @JvmSuppressWildcards List<IMMessage>)

        fun onLoadPre(list: @JvmSuppressWildcards List<IMMessage>)
    }

    /** Drops from newMessages what should not be shown next to shownMessages. */
    interface MessageFilter {
        fun onFilter(shownMessages: MutableList<IMMessage>?, newMessages: MutableList<IMMessage>?)
    }

    @get:JvmName("messages")
    val msgList: MutableList<IMMessage> = ArrayList()

    internal val listFlow = MutableStateFlow<List<IMMessage>>(emptyList())

    private var firstLoadCallback: FirstLoadCallback? = null
    private var loaded = false

    /** The kit's adapter that the message view holders are built with; it carries the screen type. */
    private val holderAdapter = object : BaseMultiItemFetchLoadAdapter<IMMessage, Any>() {}.apply {
        chatScreenType = screenType
    }

    /** The view holder classes in the order they were first needed; a row's view type is the index. */
    private val holderTypes = ArrayList<Class<*>>()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int): Int {
            val type = NimUIKitImpl.getViewHolder(msgList[position])
            if (type !in holderTypes) holderTypes.add(type)
            return holderTypes.indexOf(type)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = holderTypes[viewType].getConstructor(BaseMultiItemFetchLoadAdapter::class.java)
                .newInstance(holderAdapter) as MsgViewHolderBase
            val row = FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(24, 12, 24, 12)
                tag = holder
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as FrameLayout
            val view = (row.tag as MsgViewHolderBase).convert(row, msgList[position])
            if (view.parent == null) row.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        override fun getItemCount(): Int = msgList.size
    }

    /** A message of this session whose send status changed takes the shown one's place. */
    private val statusObserver = Observer<IMMessage> { message ->
        if (message.sessionId == container.account && message.sessionType == container.sessionType) onMsgUpdate(message)
    }

    init {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = adapter
        MessageListPanelHelper.getInstance().register(this)
        NIMClient.getService(MsgServiceObserve::class.java)?.observeMsgStatus(statusObserver, true)
        loadHistory()
    }

    /** The newest message shown, or null while the list is empty. */
    val latestMessage: IMMessage?
        get() = msgList.lastOrNull()

    fun getMsgList(): MutableList<IMMessage>? = msgList

    fun setFirstLoadCallBack(callback: FirstLoadCallback?) {
        firstLoadCallback = callback
        if (loaded) callback?.onLoad(msgList.toList())
    }

    /** Loads the session's history again (ChatFragment's SyncWaitTask, once the IM sync has completed): the loaded page replaces what the list held. */
    fun loadMessage() {
        msgList.clear()
        loadHistory()
    }

    private fun loadHistory() {
        val account = container.account
        val service = NIMClient.getService(MsgService::class.java)
        if (account == null || service == null) {
            onLoaded(if (anchor != null) listOf(anchor) else emptyList())
            return
        }
        service.queryMessageList(account, container.sessionType, 0L, PAGE_SIZE)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(result: List<IMMessage>?) = onLoaded(result ?: emptyList())

                override fun onFailed(code: Int) = onLoaded(emptyList())

                override fun onException(exception: Throwable?) = onLoaded(emptyList())
            })
    }

    private fun onLoaded(list: List<IMMessage>) {
        msgList.addAll(0, list)
        loaded = true
        changed()
        scrollToBottom()
        firstLoadCallback?.onLoad(list)
    }

    /** Appends the messages of this session that are not shown yet. */
    fun onIncomingMessage(messages: List<IMMessage>) {
        val fresh = messages.filter { m ->
            m.sessionId == container.account && msgList.none { it.uuid != null && it.uuid == m.uuid }
        }
        if (fresh.isEmpty()) return
        msgList.addAll(fresh)
        changed()
        scrollToBottom()
    }

    /** Shows a message this side just sent, once. */
    fun onMsgSend(message: IMMessage) {
        if (msgList.any { it.uuid != null && it.uuid == message.uuid }) return
        msgList.add(message)
        changed()
        scrollToBottom()
    }

    /** Puts the updated message in place of the shown one with its uuid. */
    fun onMsgUpdate(message: IMMessage) {
        val index = msgList.indexOfFirst { it.uuid != null && it.uuid == message.uuid }
        if (index < 0) return
        msgList[index] = message
        changed()
    }

    /** Removes the given messages; with deleteLocal they are also deleted from the local history. */
    fun deleteItems(messages: List<IMMessage?>, deleteLocal: Boolean) {
        val uuids = messages.mapNotNull { it?.uuid }.toSet()
        msgList.removeAll { it.uuid in uuids }
        if (deleteLocal) {
            val service = NIMClient.getService(MsgService::class.java)
            messages.filterNotNull().forEach { service?.deleteChattingHistory(it) }
        }
        changed()
    }

    fun scrollToBottom() {
        if (msgList.isNotEmpty()) recyclerView.scrollToPosition(msgList.size - 1)
    }

    fun onPause() {
        recyclerView.stopScroll()
    }

    /** Nothing of the panel handles back; the screen does. */
    fun onBackPressed(): Boolean = false

    fun onDestroy() {
        MessageListPanelHelper.getInstance().unregister(this)
        NIMClient.getService(MsgServiceObserve::class.java)?.observeMsgStatus(statusObserver, false)
        recyclerView.adapter = null
    }

    /** Empties the list, once the conversation's history was cleared (MessageListPanelHelper). */
    internal fun clearMessages() {
        msgList.clear()
        changed()
    }

    @Suppress("NotifyDataSetChanged")
    private fun changed() {
        adapter.notifyDataSetChanged()
        listFlow.value = msgList.toList()
    }

    private companion object {
        const val PAGE_SIZE = 100
    }
}

/** The shown messages, a new list on every change. */
fun MessageListPanelEx.getMessageListFlow(): Flow<List<IMMessage>> = listFlow as StateFlow<List<IMMessage>>
