package block

/**
 * Matches the entries of a listener list that are the given listener itself.
 */
class SameListenerPredicate(private val listener: BlockListListener) : (BlockListListener) -> Boolean {
    override fun invoke(entry: BlockListListener): Boolean = entry === listener
}
