package eyeblockcfg

/**
 * The block monitor's settings: a main-thread message running longer than [threshold] ms is a
 * block; [interval] ms is the least time between two reports. [Builder] holds one config.
 */
class BlockConfig {
    var threshold = 0L
    var interval = 0L

    class Builder {
        val config = BlockConfig()
    }
}
