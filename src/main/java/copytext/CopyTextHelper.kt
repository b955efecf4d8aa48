package copytext

/**
 * The copy helper whose instance MultiClickListener's save branch (kind 1) loads before it saves
 * the typed text; no file calls a member of it.
 */
object CopyTextHelper
