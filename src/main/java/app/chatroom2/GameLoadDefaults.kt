package app.chatroom2

/**
 * GameWebHost's default load delay: the seconds that pass before a game's offline resources are
 * checked for an update again (ResourceConfigManager.requestOfflineResource's interval). No file
 * gives the game's own value: 7200, the interval that OfflineResourceUtils gives the resources it
 * requests, is taken.
 */
object GameLoadDefaults {
    @JvmField
    val loadDelay: Lazy<Any> = lazy { 7200L }
}
