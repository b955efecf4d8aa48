package app.logging

object FieldAppenders {
    /** prefix followed by the builder's text. */
    @JvmStatic
    fun concat(prefix: String, sb: StringBuilder): String = prefix + sb
}
