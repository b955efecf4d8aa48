package chars

/** A fixed table of characters read by position. */
class CharTable(private val chars: CharArray) {
    fun charAt(index: Int): Char = chars[index]
}
