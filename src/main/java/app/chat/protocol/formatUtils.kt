package app.chat.protocol

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The time stamp that RequestLogger puts at the head of each request and response line. */
object formatUtils {
    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
}
