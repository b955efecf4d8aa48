package app.picture

import analytics2.EventReporter

/**
 * Records a named log entry with its values as a technology event (analytics2.EventReporter):
 * ConfigHolder's install and source logs, DeviceIdentity's device and attribution change logs.
 */
object EventStore {
    @JvmStatic
    fun putMapToStore(key: String, values: Map<String, *>) {
        EventReporter.report(key, values)
    }

    /** The same with a single value. */
    @JvmStatic
    fun putPairToStore(key: String, name: String, value: String) {
        EventReporter.report(key, mapOf(name to value))
    }
}
