package app.compose.state

/**
 * The value that StateValueAction reads from its state and SequencedConsumer hands to its consumer.
 * Neither reads a member of it, so it declares none.
 */
interface StateEntry
