/*
 * Passes the held fragment and the map, cast unchecked to `MutableMap<String, Any?>`, to
 * `ChatFragment.fillRemoteExtension`.
 */
package app.chat.session2

/**
 * Reference to [ChatFragment.fillRemoteExtension].
 */
class MapFunctionReference(private val receiver: ChatFragment) : (Map<*, *>) -> Unit {
    override fun invoke(extension: Map<*, *>) {
        ChatFragment.fillRemoteExtension(receiver, extension as MutableMap<String, Any?>)
    }
}
