/*
 * Log file predicate: logs each checked file's name, then accepts the file only if its name is in
 * allowedNames, or accepts every file when that list is null or empty.
 */
package app.logfiles

import app.feedback.Logger
import java.io.File

internal class LogFileFilter(
    private val task: FeedbackWorker,
    seen: LinkedHashSet<*>,
    private val allowedNames: List<String>?
): (File) -> Boolean {
    private var seenNames: Set<*>? = null

    override operator fun invoke(value: File): Boolean {
        val file = value
        Logger.instance.i(task.getTag2(), "7349955fa" + file.name)
        // 未指定文件名列表时接受所有文件
        return if (allowedNames.isNullOrEmpty()) {
            true
        } else {
            allowedNames.contains(file.name)
        }
    }
}
