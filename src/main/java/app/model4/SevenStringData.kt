package app.model4

/** The payload of a recommended-live push: seven texts in the order that PushPayload.parse reads them. */
data class SevenStringData(
    @JvmField val part1: String,
    @JvmField val part2: String,
    @JvmField val part3: String,
    @JvmField val part4: String,
    @JvmField val part5: String,
    @JvmField val part6: String,
    @JvmField val part7: String,
) : PushPayload()
