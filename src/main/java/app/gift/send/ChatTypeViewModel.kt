/*
 * Reads a chat id and a chat type from the saved navigation state, and exposes a
 * ChatSettingsService created through RemoteServiceFactory.
 */
package app.gift.send

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.live.model4.SourceInfo
import app.network3.RemoteServiceFactory
import app.service.ChatSettingsService
import app.util3.AppUtils

class ChatTypeViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val chatId: String? = savedStateHandle.get<String>(AppUtils.decode("kidvyi_ele_"))

    /**
     * Matches the saved string against each SourceInfo's value; a missing or unknown type falls
     * back to RECENT_CHAT.
     */
    val chatType: SourceInfo = savedStateHandle.get<String>(AppUtils.decode("type"))?.let { type ->
        SourceInfo.entries.firstOrNull { it.value == type }
    } ?: SourceInfo.RECENT_CHAT

    val settings: ChatSettingsService =
        RemoteServiceFactory.create(ChatSettingsService::class.java, true, true)
}
