/*
 * Sends each CacheSpan to a per-key queue stored in DownloadCache.entries. It creates and
 * registers the queue the first time a key appears, logs the span's key and type, then enqueues
 * the span.
 */
package app.download4

import app.util3.AppUtils

object SpanRecorder : (CacheSpan) -> Unit {
    override fun invoke(span: CacheSpan) {
        // Lookup and creation happen under the entries monitor, so spans with the same new key
        // share one queue; enqueue runs after the monitor is released.
        val queue = synchronized(DownloadCache.entries) {
            val key = span.key
            val existing = DownloadCache.entries[key]
            if (existing != null) {
                existing as TaskQueue
            } else {
                val created = TaskQueue(
                    key,
                    DownloadCache.config.file,
                    DownloadCache.config.length,
                    DownloadCache.database
                )
                // The new queue gets DownloadCache.sizeListener before it is placed in entries.
                created.addListener(DownloadCache.sizeListener)
                DownloadCache.entries[key] = created
                created
            }
        }

        val message = StringBuilder()
        message.append(AppUtils.unscramble("CMenlcSkcaiicnagt ah-zpeih=i re>yaeenaa"))
        StringFieldHelper.StringFieldAppender.appendStringAndText(message, span.key, " ep=ty ")
        message.append(span.type)
        app.device.AppUtils.logDebug(message.toString())

        queue.enqueue(span)
    }
}
