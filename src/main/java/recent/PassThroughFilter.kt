/*
 * A message filter that accepts every chat message.
 */
package recent

import app.chat.message2.ChatMessage

internal object PassThroughFilter : (ChatMessage) -> Boolean {
    override fun invoke(message: ChatMessage): Boolean {
        return true
    }
}
