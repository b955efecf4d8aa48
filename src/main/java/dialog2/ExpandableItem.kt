package dialog2

/**
 * An item that a click expands or collapses; the callback runs before the flag flips.
 */
class ExpandableItem {
    var expanded: Boolean = false
    var callback: (() -> Unit)? = null
}
