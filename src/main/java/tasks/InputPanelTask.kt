package tasks

import inputpanel.ChatInputPanel

/**
 * Posted to the chat's text box once the input panel is made (ChatFragment, kind 7): a chat opened
 * at a message ([anchorId], the screen's anchor argument) opens the text input for the answer; one
 * opened without leaves the panel as it is.
 */
class InputPanelTask(val kind: Int, val panel: ChatInputPanel, val anchorId: String) : Runnable {
    override fun run() {
        if (anchorId.isNotEmpty()) panel.openChatInput()
    }
}
