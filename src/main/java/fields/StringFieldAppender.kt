package fields

// StringFieldAppender: the models' toString step "value, then the unscrambled tail",
// app.text.StringFieldAppender.appendField.
object StringFieldAppender {
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, tail: String) = app.text.StringFieldAppender.appendField(sb, value, tail)

    @JvmStatic
    fun appendString(sb: StringBuilder, value: Any?, tail: String) = appendField(sb, value, tail)

    @JvmStatic
    fun appendPair(sb: StringBuilder, value: Any?, tail: String) = appendField(sb, value, tail)
}
