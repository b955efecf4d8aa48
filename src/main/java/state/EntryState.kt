package state

/** Where the private room was entered from; the room empties it once it has been read. */
object EntryState {
    var source: String = ""
}
