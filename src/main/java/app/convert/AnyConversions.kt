package app.convert

/**
 * The float a raw JSON value stands for: a number as it is, a string when it parses as a float;
 * anything else (null, booleans, objects, unparsable text) gives null.
 */
fun anyToFloatOrNull(value: Any?): Float? {
    return when (value) {
        is Number -> value.toFloat()
        is String -> value.trim().toFloatOrNull()
        else -> null
    }
}
