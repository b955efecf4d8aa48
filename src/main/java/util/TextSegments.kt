package util

/**
 * A text with markup tags (`<...>`, such as the rich text of a message's digest) cut into its
 * segments of plain text, in order, the tags left out (RecentListCollector shows a session's digest
 * as these segments' text).
 */
object TextSegments {
    class Segment(val text: String)

    @JvmStatic
    fun parse(text: String): List<Segment> {
        val segments = ArrayList<Segment>()
        var start = 0
        while (start < text.length) {
            val open = text.indexOf('<', start)
            val close = if (open < 0) -1 else text.indexOf('>', open)
            val end = if (close < 0) text.length else open
            if (end > start) segments.add(Segment(text.substring(start, end)))
            start = if (close < 0) text.length else close + 1
        }
        return segments
    }
}
