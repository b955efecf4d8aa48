package eventqueue

/**
 * The change that EventQueue records and hands to its QueueListener.
 */
enum class QueueOp {
    Add,
    Remove,
    RemoveAll,
    Update,
    UpdateAll,
}
