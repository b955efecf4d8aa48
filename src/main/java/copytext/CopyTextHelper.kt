package copytext

/**
 * The copy helper whose instance MultiClickListener's save branch (kind 1) loads before it saves
 * the typed text; it has no members.
 */
object CopyTextHelper
