package player

/**
 * A source that the player's list sorts with SortComparator.
 */
open class BaseProvider
