package com.netease.nim.uikit.business.session.helper

import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx

/**
 * Stand-in for the IM UI kit's message list helper (the UI kit is not served): the message list
 * panels on screen register here, and a conversation whose history was cleared is emptied in each
 * panel that shows it.
 */
class MessageListPanelHelper private constructor() {
    private val panels = LinkedHashSet<MessageListPanelEx>()

    internal fun register(panel: MessageListPanelEx) {
        panels.add(panel)
    }

    internal fun unregister(panel: MessageListPanelEx) {
        panels.remove(panel)
    }

    /** Empties every registered panel that shows the conversation with this id. */
    fun notifyClearMessages(account: String) {
        panels.filter { it.container.account == account }.forEach { it.clearMessages() }
    }

    companion object {
        private val instance = MessageListPanelHelper()

        @JvmStatic
        fun getInstance(): MessageListPanelHelper = instance
    }
}
