package app.text

/** Number texts of the gift reports. */
object TextFormatter {
    @JvmStatic
    fun toText(value: Int): String = value.toString()
}
