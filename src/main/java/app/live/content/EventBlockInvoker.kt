/*
 * Click listener that reports its message to the callback as an ItemUpdate event, ignoring the
 * view.
 */
package app.live.content

import android.view.View
import app.chat.message2.ChatMessage

class EventBlockInvoker(
    private val action: (ContentEvent) -> Unit,
    private val target: ChatMessage
) : (View) -> Unit {
    override fun invoke(view: View) {
        action(ContentEvent.ItemUpdate(target))
    }
}
