package app.chat.session2

import kotlinx.coroutines.flow.StateFlow

/** Reads whether a greeting was sent from the chat (the view model's greetingState). */
class GreetingStateReader(val state: StateFlow<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean = state.value
}
