package live.ui.report

/** A report's message, for the user it is about: SetUidAction stores the uid of each UidEvent here. */
class BaseMessage {
    var uid: String? = null
}
