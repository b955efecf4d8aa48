/*
 * Hands a gift message to the chat fragment attached to an activity and launches that fragment's
 * send block in the fragment's lifecycle scope.
 */
package app.torraren.reward

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.chat.session2.ChatFragment
import app.chat.session2.MessageExtensionSender
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun GiftDialogCoroutine(
    provider: FragmentActivity,
    message: IMMessage?
) {
    val chatFragment = ChatFragment.Finder.find(
        provider.getSupportFragmentManager()
    )
    // With no fragment or a null message, nothing happens. When it does run, launch returns at
    // once, so callers don't wait for delivery.
    if (chatFragment != null && message != null) {
        @Suppress("UNCHECKED_CAST")
        chatFragment.lifecycleScope.launch(
            Dispatchers.Main.immediate,
            block = MessageExtensionSender(chatFragment, message, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
