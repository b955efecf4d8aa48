package app.model4

/** The payload of a game-center push: five texts in the order that PushPayload.parse reads them. */
data class FiveStringData(
    @JvmField val part1: String,
    @JvmField val part2: String,
    @JvmField val part3: String,
    @JvmField val part4: String,
    @JvmField val part5: String,
) : PushPayload()
