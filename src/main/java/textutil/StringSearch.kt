package textutil

/** Text search that treats a missing text as one that contains nothing. */
object StringSearch {
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        text != null && text.contains(other, ignoreCase)
}
