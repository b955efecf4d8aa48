package app.imageload

import app.util3.AppUtils

/**
 * Builds the text of a model's toString one field at a time: each call appends a field's value, then the
 * scrambled label of the next field.
 */
object FieldPrinter {
    @JvmStatic
    fun appendField(builder: StringBuilder, value: Any?, label: String) {
        builder.append(value)
        builder.append(AppUtils.unscramble(label))
    }

    @JvmStatic
    fun appendInt(builder: StringBuilder, value: Any?, label: String) = appendField(builder, value, label)

    @JvmStatic
    fun appendIntField(builder: StringBuilder, value: Any?, label: String) = appendField(builder, value, label)

    @JvmStatic
    fun appendIntAndText(builder: StringBuilder, value: Any?, label: String) = appendField(builder, value, label)

    @JvmStatic
    fun appendLongField(builder: StringBuilder, value: Any?, label: String) = appendField(builder, value, label)

    /** Appends the unscrambled text to builder, and returns the whole text. */
    @JvmStatic
    fun appendDecoded(encoded: String, builder: StringBuilder): String = builder.append(AppUtils.unscramble(encoded)).toString()

    /** Joins three parts of a path or text in their order. */
    @JvmStatic
    fun concatThree(first: String?, second: String?, third: String?): String = first + second + third
}
