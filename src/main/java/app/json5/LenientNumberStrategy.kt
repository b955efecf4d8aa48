package app.json5

import com.google.gson.ToNumberStrategy
import com.google.gson.stream.JsonReader

/**
 * Reads a JSON number into an Object-typed slot: a whole number as a Long, any other as a Double,
 * so that ids keep their digits instead of turning into doubles.
 */
class LenientNumberStrategy : ToNumberStrategy {
    override fun readNumber(reader: JsonReader): Number {
        val text = reader.nextString()
        return text.toLongOrNull() ?: text.toDouble()
    }
}
