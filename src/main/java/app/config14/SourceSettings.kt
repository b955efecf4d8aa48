/*
 * Plain mutable holder of settings; its default filter and comparator accept every input.
 */
package app.config14

import okhttp3.HttpUrl

class SourceSettings {
    @JvmField
    var enabled = false

    var urlFilter: (HttpUrl) -> Boolean = { true }

    val keyComparator: (String, String) -> Boolean = { _, _ -> true }

    @JvmField
    var maxCount = 10

    var batchSize = 5
}
