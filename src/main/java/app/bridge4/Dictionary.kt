/*
 * Declares a source of a key array and a character map, resolved once through a shared lazy
 * service.
 */
package app.bridge4

import app.chat.compose.ChatUtils
import java.util.HashMap

interface Dictionary {
    fun getKeys(): CharArray;

    fun getCharMap(): HashMap<Char, String>;

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first reads resolve the service only once.
         */
        val lazyService: Lazy<Dictionary> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ChatUtils.getJointService(Dictionary::class.java)
        }
    }
}
