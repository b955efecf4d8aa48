package input

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The chat input's session: [initialized] turns true once the session is ready for the input panels
 * (until then VoiceChatPanel.showPanel first asks its owner for it). A setting that stays off unless set.
 */
class InputSession private constructor() {
    val initialized = AtomicBoolean(false)

    companion object {
        private val session = InputSession()

        @JvmStatic
        fun instance(): InputSession = session
    }
}
