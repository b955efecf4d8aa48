package app.chat.session2

/** Fills a message's remote extension before the input panel sends it (ChatFragment.fillRemoteExtension). */
class ExtensionFiller(val fragment: ChatFragment) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) = ChatFragment.fillRemoteExtension(fragment, map)
}
