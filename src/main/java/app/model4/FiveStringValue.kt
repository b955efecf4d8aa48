package app.model4

/** The payload of a chat push: five texts in the order that PushPayload.parse reads them. */
data class FiveStringValue(
    @JvmField val part1: String,
    @JvmField val part2: String,
    @JvmField val part3: String,
    @JvmField val part4: String,
    @JvmField val part5: String,
) : PushPayload()
