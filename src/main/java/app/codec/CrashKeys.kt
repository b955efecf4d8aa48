package app.codec

import app.bridge4.Dictionary

/**
 * Both properties read the same shared service, resolved on first access only.
 */
object CrashKeys {
    // Lazily initialize the keys array and character map
    val keys: CharArray by lazy { Dictionary.lazyService.value.getKeys() }
    val charMap: HashMap<Char, String> by lazy { Dictionary.lazyService.value.getCharMap() }
}
