package app.engine

/** The billing callbacks' error text: label, code, separator and message, joined in that order. */
object MessageBuilder {
    @JvmStatic
    fun build(label: String, code: Any?, separator: String, message: Any?): String =
        StringBuilder(label).append(code).append(separator).append(message).toString()
}
