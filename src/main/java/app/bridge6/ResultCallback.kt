package app.bridge6

/** The answer to a web game's native call: a result code and the data sent back to the page. */
fun interface ResultCallback {
    fun invoke(code: Int, data: Map<String, Any>)
}
