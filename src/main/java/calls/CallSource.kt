package calls

/** Where the next call is started from, as call reports carry it: a page name or a sender's id. */
object CallSource {
    @JvmField
    var source = ""

    fun update(remoteAccountId: String) {
        source = remoteAccountId
    }

    fun current(): String = source
}
