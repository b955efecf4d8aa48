package app.im.model

/**
 * Where a message came from; value is the source tag that the intent handlers pass on (NotificationHelper
 * reads it as id), title and text what a push without an IM message shows.
 */
class Source(@JvmField val value: String?, @JvmField val title: String = "", @JvmField val text: String? = null) {
    val id: String? get() = value
}
