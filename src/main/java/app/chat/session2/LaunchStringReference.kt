package app.chat.session2

import kotlin.jvm.internal.kg_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Function reference that launches [TabRegistry] with the given string on the immediate main dispatcher.
 */
class LaunchStringReference(private val receiver: ChatFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        val fragment = receiver
        // Nothing is launched when this gives null. Main.immediate runs the block at once when
        // already on the main thread.
        kg_2.pX(fragment)?.let { scope ->
            scope
                .launch(Dispatchers.Main.immediate, block = TabRegistry(fragment, text, null))
        }
    }
}
