package output

import app.util3.AppUtils

/**
 * Builds the text of a model's toString one field at a time: each call appends a field's value, then the
 * scrambled label of the next field (or the closing character, which ends the text).
 */
object StringFieldPrinter {
    @JvmStatic
    fun appendString(builder: StringBuilder, value: Any?, label: String) {
        builder.append(value)
        builder.append(AppUtils.unscramble(label))
    }

    @JvmStatic
    fun appendLast(builder: StringBuilder, value: Any?, close: Char): String {
        builder.append(value)
        builder.append(close)
        return builder.toString()
    }
}
