/*
 * Click listener that reports its message to the callback as an ItemOpen event, ignoring the
 * clicked view.
 */
package app.live.content

import android.view.View
import app.chat.message2.ChatMessage

class ClickEventInvoker(
    private val action: (ContentEvent) -> Unit,
    private val target: ChatMessage
) : (View) -> Unit {
    override fun invoke(view: View) {
        action(ContentEvent.ItemOpen(target))
    }
}
